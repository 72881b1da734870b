<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Module</title></head>
<body>
<h1>Module</h1>
<table border="1">
<tr><th>uuid</th><td><c:out value="${m.uuid}"/></td></tr>
<tr><th>moduleId</th><td><c:out value="${m.moduleId}"/></td></tr>
<tr><th>moduleName</th><td><c:out value="${m.moduleName}"/></td></tr>
<tr><th>description</th><td><c:out value="${m.description}"/></td></tr>
<tr><th>deployIp</th><td><c:out value="${m.deployIp}"/></td></tr>
<tr><th>deployPort</th><td><c:out value="${m.deployPort}"/></td></tr>
<tr><th>interactiveUrl</th><td><c:out value="${m.interactiveUrl}"/></td></tr>
<tr><th>state</th><td><c:out value="${m.state}"/></td></tr>
<tr><th>dependsModules</th><td><c:out value="${m.dependsModules}"/></td></tr>
<tr><th>opeTime</th><td><c:out value="${m.opeTime}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/modules/toUpdate/${m.uuid}">update</a>
<a href="${pageContext.request.contextPath}/modules/toList">list</a>
</body></html>
