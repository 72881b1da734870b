<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>stock-out record</title></head>
<body>
<h1>stock-out record</h1>
<table border="1">
<tr><th>uuid</th><td><c:out value="${m.uuid}"/></td></tr>
<tr><th>productUuid</th><td><c:out value="${m.productUuid}"/></td></tr>
<tr><th>count</th><td><c:out value="${m.inCount}"/></td></tr>
<tr><th>description</th><td><c:out value="${m.indesc}"/></td></tr>
<tr><th>orderUuid</th><td><c:out value="${m.orderUuid}"/></td></tr>
<tr><th>oper</th><td><c:out value="${m.oper}"/></td></tr>
<tr><th>opeTime</th><td><c:out value="${m.opeTime}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/productoutofwarehous/toUpdate/${m.uuid}">update</a>
<a href="${pageContext.request.contextPath}/productoutofwarehous/toList">records</a>
</body></html>
