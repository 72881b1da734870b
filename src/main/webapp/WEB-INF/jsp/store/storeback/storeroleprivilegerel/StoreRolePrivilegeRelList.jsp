<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>角色权限</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>角色权限</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/storeback/storeroleprivilegerel/toAdd">添加角色权限</a></p>
<table id="rows" border="1">
<thead><tr><th>角色</th><th>权限</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r"><tr><td><c:out value="${r.roleUuid}"/></td><td><c:out value="${r.privilegeUuid}"/></td><td><a href="${pageContext.request.contextPath}/storeback/storeroleprivilegerel/toInfo/${r.uuid}">查看</a> <a href="${pageContext.request.contextPath}/storeback/storeroleprivilegerel/toUpdate/${r.uuid}">修改</a></td></tr></c:forEach>
</tbody>
</table>
<c:if test="${wm == null}">
<p id="rowsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('rows', ctx + '/storeback/storeroleprivilegerel/queryList', ['roleUuid', 'privilegeUuid'], function (r) {
    return '<a href=\"' + ctx + '/storeback/storeroleprivilegerel/toInfo/' + r.uuid + '\">查看</a> <a href=\"' + ctx + '/storeback/storeroleprivilegerel/toUpdate/' + r.uuid + '\">修改</a>';
});
</script>
</c:if>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
