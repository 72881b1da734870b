<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Gift card logs</title></head>
<body>
<h1>Gift card logs</h1>
<table border="1">
<tr><th>opeTime</th><td><c:out value="${m.opeTime}"/></td></tr>
<tr><th>giftCardNo</th><td><c:out value="${m.giftCardNo}"/></td></tr>
<tr><th>operType</th><td><c:out value="${m.operType}"/></td></tr>
<tr><th>operAmount</th><td><c:out value="${m.operAmount}"/></td></tr>
<tr><th>nowBalance</th><td><c:out value="${m.nowBalance}"/></td></tr>
<tr><th>customerUuid</th><td><c:out value="${m.customerUuid}"/></td></tr>
<tr><th>orderMainUuid</th><td><c:out value="${m.orderMainUuid}"/></td></tr>
<tr><th>description</th><td><c:out value="${m.description}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/giftcardlog/toList">list</a>
</body></html>
