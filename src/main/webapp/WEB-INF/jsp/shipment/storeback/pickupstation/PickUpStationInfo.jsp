<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Pick-up station</title></head>
<body>
<h1>Pick-up station</h1>
<table border="1">
<tr><th>uuid</th><td><c:out value="${m.uuid}"/></td></tr>
<tr><th>stationUuid</th><td><c:out value="${m.stationUuid}"/></td></tr>
<tr><th>stationName</th><td><c:out value="${m.stationName}"/></td></tr>
<tr><th>stationAddress</th><td><c:out value="${m.stationAddress}"/></td></tr>
<tr><th>area</th><td><c:out value="${m.area}"/></td></tr>
<tr><th>stationLeader</th><td><c:out value="${m.stationLeader}"/></td></tr>
<tr><th>stationTel</th><td><c:out value="${m.stationTel}"/></td></tr>
<tr><th>openTime</th><td><c:out value="${m.openTime}"/></td></tr>
<tr><th>state</th><td><c:out value="${m.state}"/></td></tr>
<tr><th>storeUuid</th><td><c:out value="${m.storeUuid}"/></td></tr>
<tr><th>delFlag</th><td><c:out value="${m.delFlag}"/></td></tr>
<tr><th>opeTime</th><td><c:out value="${m.opeTime}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/pickupstation/toUpdate/${m.uuid}">update</a>
<form method="post" action="${pageContext.request.contextPath}/pickupstation/delete/${m.uuid}"><button type="submit">delete</button></form>
<a href="${pageContext.request.contextPath}/pickupstation/toList">list</a>
</body></html>
