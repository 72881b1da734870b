<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>角色</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>角色</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/storeback/storerole/toAdd">添加角色</a></p>
<table id="rows" border="1">
<thead><tr><th>角色</th><th>部门</th><th>创建时间</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r"><tr><td><c:out value="${r.roleName}"/></td><td><c:out value="${r.deptName}"/></td><td><c:out value="${r.createTime}"/></td><td><a href="${pageContext.request.contextPath}/storeback/storerole/toUpdate/${r.uuid}">修改</a> <a href="${pageContext.request.contextPath}/storeback/storerolemenurel/toChoosePermit/${r.uuid}">菜单与权限</a></td></tr></c:forEach>
</tbody>
</table>
<c:if test="${wm == null}">
<p id="rowsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('rows', ctx + '/storeback/storerole/queryList', ['roleName', 'deptName', 'createTime'], function (r) {
    return '<a href=\"' + ctx + '/storeback/storerole/toUpdate/' + r.uuid + '\">修改</a> <a href=\"' + ctx + '/storeback/storerolemenurel/toChoosePermit/' + r.uuid + '\">菜单与权限</a>';
});
</script>
</c:if>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
