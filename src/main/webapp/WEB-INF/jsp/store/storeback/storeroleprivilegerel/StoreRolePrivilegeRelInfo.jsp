<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>角色权限</title></head>
<body>
<h1>角色权限</h1>
<p>角色 <c:out value="${m.roleUuid}"/> 权限 <c:out value="${m.privilegeUuid}"/></p>
<p><a href="${pageContext.request.contextPath}/storeback/storeroleprivilegerel/toList">角色权限列表</a></p>
</body></html>
