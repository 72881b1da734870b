<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Gift card bindings</title></head>
<body>
<h1>Gift card bindings</h1>
<table border="1">
<tr><th>opeTime</th><td><c:out value="${m.opeTime}"/></td></tr>
<tr><th>giftCardNo</th><td><c:out value="${m.giftCardNo}"/></td></tr>
<tr><th>customerUuid</th><td><c:out value="${m.customerUuid}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/giftcardcustomerbind/toList">list</a>
</body></html>
