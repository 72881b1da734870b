<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>分店</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>分店</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/storeback/substore/toAdd">添加分店</a> <span id="subState"></span></p>
<script>
function subStore(action, uuid) {
    fetch('${pageContext.request.contextPath}/storeback/substore/' + action + '?uuid=' + uuid, {credentials: 'same-origin'})
        .then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('subState').textContent = action + ' ' + t; });
    return false;
}
</script>
<table id="rows" border="1">
<thead><tr><th>分店编号</th><th>名称</th><th>类型</th><th>地址</th><th>状态(1正常)</th><th>冻结(1冻结)</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r"><tr><td><c:out value="${r.subStoreUuid}"/></td><td><c:out value="${r.name}"/></td><td><c:out value="${r.typeName}"/></td><td><c:out value="${r.totalAddress}"/></td><td><c:out value="${r.state}"/></td><td><c:out value="${r.frozenType}"/></td><td><a href="${pageContext.request.contextPath}/storeback/substore/toInfo/${r.uuid}">查看</a> <a href="#" onclick="return subStore('stopSubStore', '${r.uuid}')">停用</a> <a href="#" onclick="return subStore('recoverSubStore', '${r.uuid}')">恢复</a></td></tr></c:forEach>
</tbody>
</table>
<c:if test="${wm == null}">
<p id="rowsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('rows', ctx + '/storeback/substore/queryList', ['subStoreUuid', 'name', 'typeName', 'totalAddress', 'state', 'frozenType'], function (r) {
    return '<a href=\"' + ctx + '/storeback/substore/toInfo/' + r.uuid + '\">查看</a> <a href=\"#\" onclick=\"return subStore(\'stopSubStore\', \'' + r.uuid + '\')\">停用</a> <a href=\"#\" onclick=\"return subStore(\'recoverSubStore\', \'' + r.uuid + '\')\">恢复</a>';
});
</script>
</c:if>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
