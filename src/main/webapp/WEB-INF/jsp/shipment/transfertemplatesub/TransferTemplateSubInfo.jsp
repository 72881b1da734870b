<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Freight template destination</title></head>
<body>
<h1>Freight template destination</h1>
<table border="1">
<tr><th>uuid</th><td><c:out value="${m.uuid}"/></td></tr>
<tr><th>tempUuid</th><td><c:out value="${m.tempUuid}"/></td></tr>
<tr><th>city</th><td><c:out value="${m.city}"/></td></tr>
<tr><th>destination</th><td><c:out value="${m.destination}"/></td></tr>
<tr><th>province</th><td><c:out value="${m.province}"/></td></tr>
<tr><th>region</th><td><c:out value="${m.region}"/></td></tr>
<tr><th>firstUnit</th><td><c:out value="${m.firstUnit}"/></td></tr>
<tr><th>firstUnitFee</th><td><c:out value="${m.firstUnitFee}"/></td></tr>
<tr><th>addUnit</th><td><c:out value="${m.addUnit}"/></td></tr>
<tr><th>addUnitFee</th><td><c:out value="${m.addUnitFee}"/></td></tr>
<tr><th>opeTime</th><td><c:out value="${m.opeTime}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/transfertemplatesub/toUpdate/${m.uuid}">update</a>
<a href="${pageContext.request.contextPath}/transfertemplatesub/toList">list</a>
</body></html>
