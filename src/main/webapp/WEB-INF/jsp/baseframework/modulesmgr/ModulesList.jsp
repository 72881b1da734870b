<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Modules</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Modules</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/modules/toAdd">add</a></p>
<form method="post" action="${pageContext.request.contextPath}/modules/query">
  <label>moduleId <input name="moduleId" value="${qm.moduleId}"/></label>
  <select name="moduleId_q"><option value="EQ">=</option><option value="Like">like</option></select>
  <label>moduleName <input name="moduleName" value="${qm.moduleName}"/></label>
  <input type="hidden" name="moduleName_q" value="Like"/>
  <input type="hidden" name="pageShow" value="10"/>
  <button type="submit">query</button>
</form>
<table id="modules" border="1">
<thead><tr><th>moduleId</th><th>moduleName</th><th>deployIp</th><th>deployPort</th><th>interactiveUrl</th><th>state</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.moduleId}"/></td><td><c:out value="${r.moduleName}"/></td><td><c:out value="${r.deployIp}"/></td><td><c:out value="${r.deployPort}"/></td><td><c:out value="${r.interactiveUrl}"/></td><td><c:out value="${r.state}"/></td>
<td><a href="${pageContext.request.contextPath}/modules/toInfo/${r.uuid}">info</a> <a href="${pageContext.request.contextPath}/modules/toUpdate/${r.uuid}">update</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${pageContext.request.contextPath}/modules/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${pageContext.request.contextPath}/modules/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="modulesPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('modules', ctx + '/modules/queryList', ['moduleId', 'moduleName', 'deployIp', 'deployPort', 'interactiveUrl', 'state'], function (r) {
    return '<a href="' + ctx + '/modules/toInfo/' + r.uuid + '">info</a> <a href="' + ctx + '/modules/toUpdate/' + r.uuid + '">update</a>';
});
</script>
</c:otherwise>
</c:choose>
</body></html>
