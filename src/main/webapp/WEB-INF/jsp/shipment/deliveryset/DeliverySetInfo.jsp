<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Delivery setting</title></head>
<body>
<h1>Delivery setting</h1>
<table border="1">
<tr><th>uuid</th><td><c:out value="${m.uuid}"/></td></tr>
<tr><th>storeUuid</th><td><c:out value="${m.storeUuid}"/></td></tr>
<tr><th>storeChargeType</th><td><c:out value="${m.storeChargeType}"/></td></tr>
<tr><th>productChargeType</th><td><c:out value="${m.productChargeType}"/></td></tr>
<tr><th>opeTime</th><td><c:out value="${m.opeTime}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/deliveryset/toUpdate/${m.uuid}">update</a>
<a href="${pageContext.request.contextPath}/deliveryset/toList">list</a>
</body></html>
