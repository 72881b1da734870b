<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>角色</title></head>
<body>
<h1>角色</h1>
<p><c:out value="${m.roleName}"/> <c:out value="${m.deptName}"/></p>
<p><a href="${pageContext.request.contextPath}/storeback/storerole/toList">角色列表</a></p>
</body></html>
