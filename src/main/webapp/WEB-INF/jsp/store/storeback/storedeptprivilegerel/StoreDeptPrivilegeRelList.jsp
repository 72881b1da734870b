<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>部门权限</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>部门权限</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/storeback/storedeptprivilegerel/toAdd">添加部门权限</a></p>
<table id="rows" border="1">
<thead><tr><th>部门</th><th>权限</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r"><tr><td><c:out value="${r.deptUuid}"/></td><td><c:out value="${r.privilegeUuid}"/></td><td><a href="${pageContext.request.contextPath}/storeback/storedeptprivilegerel/toInfo/${r.uuid}">查看</a> <a href="${pageContext.request.contextPath}/storeback/storedeptprivilegerel/toUpdate/${r.uuid}">修改</a></td></tr></c:forEach>
</tbody>
</table>
<c:if test="${wm == null}">
<p id="rowsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('rows', ctx + '/storeback/storedeptprivilegerel/queryList', ['deptUuid', 'privilegeUuid'], function (r) {
    return '<a href=\"' + ctx + '/storeback/storedeptprivilegerel/toInfo/' + r.uuid + '\">查看</a> <a href=\"' + ctx + '/storeback/storedeptprivilegerel/toUpdate/' + r.uuid + '\">修改</a>';
});
</script>
</c:if>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
