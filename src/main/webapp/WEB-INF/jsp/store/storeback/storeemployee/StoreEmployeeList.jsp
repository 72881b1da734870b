<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>员工</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>员工</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/storeback/storeemployee/toAdd">添加员工</a></p>
<table id="rows" border="1">
<thead><tr><th>登录名</th><th>姓名</th><th>手机</th><th>邮箱</th><th>部门</th><th>状态(1冻结)</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r"><tr><td><c:out value="${r.loginName}"/></td><td><c:out value="${r.employeeName}"/></td><td><c:out value="${r.mobile}"/></td><td><c:out value="${r.email}"/></td><td><c:out value="${r.deptName}"/></td><td><c:out value="${r.state}"/></td><td><a href="${pageContext.request.contextPath}/storeback/storeemployee/toInfo/${r.uuid}">查看</a> <a href="${pageContext.request.contextPath}/storeback/storeemployee/toUpdate/${r.uuid}">修改</a> <a href="${pageContext.request.contextPath}/storeback/storeemployeerolerel/toEmployeeRoleRel/${r.uuid}">角色</a></td></tr></c:forEach>
</tbody>
</table>
<c:if test="${wm == null}">
<p id="rowsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('rows', ctx + '/storeback/storeemployee/queryList', ['loginName', 'employeeName', 'mobile', 'email', 'deptName', 'state'], function (r) {
    return '<a href=\"' + ctx + '/storeback/storeemployee/toInfo/' + r.uuid + '\">查看</a> <a href=\"' + ctx + '/storeback/storeemployee/toUpdate/' + r.uuid + '\">修改</a> <a href=\"' + ctx + '/storeback/storeemployeerolerel/toEmployeeRoleRel/' + r.uuid + '\">角色</a>';
});
</script>
</c:if>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
