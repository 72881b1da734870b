<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>stock-in records</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>stock-in records</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/productattrstock/toList">stock list</a></p>
<form method="post" action="${pageContext.request.contextPath}/productwarehousing/query">
  <label>productUuid <input name="productUuid" value="${qm.productUuid}"/></label>
  <input type="hidden" name="productUuid_q" value="EQ"/>
  <label>description <input name="indesc" value="${qm.indesc}"/></label>
  <input type="hidden" name="indesc_q" value="Like"/>
  <input type="hidden" name="pageShow" value="10"/>
  <button type="submit">query</button>
</form>
<table id="records" border="1">
<thead><tr><th>productUuid</th><th>count</th><th>description</th><th>oper</th><th>opeTime</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.productUuid}"/></td><td><c:out value="${r.inCount}"/></td><td><c:out value="${r.indesc}"/></td><td><c:out value="${r.oper}"/></td><td><c:out value="${r.opeTime}"/></td>
<td><a href="${pageContext.request.contextPath}/productwarehousing/toInfo/${r.uuid}">info</a> <a href="${pageContext.request.contextPath}/productwarehousing/toUpdate/${r.uuid}">update</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${pageContext.request.contextPath}/productwarehousing/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${pageContext.request.contextPath}/productwarehousing/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="recordsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('records', ctx + '/productwarehousing/queryList', ['productUuid', 'inCount', 'indesc', 'oper', 'opeTime'], function (r) {
    return '<a href="' + ctx + '/productwarehousing/toInfo/' + r.uuid + '">info</a> <a href="' + ctx + '/productwarehousing/toUpdate/' + r.uuid + '">update</a>';
});
</script>
</c:otherwise>
</c:choose>
</body></html>
