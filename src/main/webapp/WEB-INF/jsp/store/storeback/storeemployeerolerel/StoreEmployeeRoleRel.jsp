<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>员工角色</title></head>
<body>
<h1>员工 <c:out value="${m.loginName}"/> 的角色</h1>
<form method="get" action="${pageContext.request.contextPath}/storeback/storeemployeerolerel/saveRelatedRole/${m.uuid}">
<c:forEach items="${allRoles}" var="r">
<p><label><input type="checkbox" name="roleUuids" value="${r.uuid}" ${r.checked == '1' ? 'checked' : ''}/> <c:out value="${r.roleName}"/></label></p>
</c:forEach>
<button type="submit">保存</button>
</form>
<p><a href="${pageContext.request.contextPath}/storeback/storeemployee/toList">员工列表</a></p>
</body></html>
