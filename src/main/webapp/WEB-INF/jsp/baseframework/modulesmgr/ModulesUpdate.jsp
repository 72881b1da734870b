<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Update module</title></head>
<body>
<h1>Update module</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/modules/update">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<p><label>moduleId <input name="moduleId" value="${m.moduleId}"/></label></p>
<p><label>moduleName <input name="moduleName" value="${m.moduleName}"/></label></p>
<p><label>description <input name="description" value="${m.description}"/></label></p>
<p><label>deployIp <input name="deployIp" value="${m.deployIp}"/></label></p>
<p><label>deployPort <input name="deployPort" value="${m.deployPort}"/></label></p>
<p><label>interactiveUrl <input name="interactiveUrl" value="${m.interactiveUrl}"/></label></p>
<p><label>state <input name="state" value="${m.state}"/></label></p>
<p><label>dependsModules <input name="dependsModules" value="${m.dependsModules}"/></label></p>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/modules/toList">list</a>
</body></html>
