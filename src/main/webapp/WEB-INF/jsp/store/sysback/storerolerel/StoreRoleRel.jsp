<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>店铺角色</title></head>
<body>
<h1>店铺 <c:out value="${m.storeName}"/> 的平台角色</h1>
<c:if test="${state == 'success'}"><p>已保存。</p></c:if>
<c:if test="${state == 'onlyOne'}"><ul class="errors"><li>只能关联一个角色</li></ul></c:if>
<form method="get" action="${pageContext.request.contextPath}/sysback/storerolerel/saveRelatedRole/${m.uuid}">
<c:forEach items="${allRoles}" var="r">
<p><label><input type="checkbox" name="roleUuids" value="${r.uuid}" ${r.checked == '1' ? 'checked' : ''}/> <c:out value="${r.roleName}"/></label></p>
</c:forEach>
<button type="submit">保存</button>
</form>
<p><a href="${pageContext.request.contextPath}/sysback/storecomplex/toInfo/${m.uuid}">店铺详情</a></p>
</body></html>
