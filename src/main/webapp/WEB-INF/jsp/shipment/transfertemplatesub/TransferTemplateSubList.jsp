<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Freight template destinations</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Freight template destinations</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/transfertemplatesub/toAdd">add</a></p>
<form method="post" action="${pageContext.request.contextPath}/transfertemplatesub/query">
  <input type="hidden" name="delFlag" value="1"/>
  <input type="hidden" name="delFlag_q" value="EQ"/>
  <label>tempUuid <input name="tempUuid" value="${qm.tempUuid}"/></label>
  <input type="hidden" name="tempUuid_q" value="EQ"/>
  <input type="hidden" name="pageShow" value="10"/>
  <button type="submit">query</button>
</form>
<table id="transferTemplateSubs" border="1">
<thead><tr><th>tempUuid</th><th>destination</th><th>city</th><th>firstUnit</th><th>firstUnitFee</th><th>addUnit</th><th>addUnitFee</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.tempUuid}"/></td><td><c:out value="${r.destination}"/></td><td><c:out value="${r.city}"/></td><td><c:out value="${r.firstUnit}"/></td><td><c:out value="${r.firstUnitFee}"/></td><td><c:out value="${r.addUnit}"/></td><td><c:out value="${r.addUnitFee}"/></td>
<td><a href="${pageContext.request.contextPath}/transfertemplatesub/toInfo/${r.uuid}">info</a> <a href="${pageContext.request.contextPath}/transfertemplatesub/toUpdate/${r.uuid}">update</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${pageContext.request.contextPath}/transfertemplatesub/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${pageContext.request.contextPath}/transfertemplatesub/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="transferTemplateSubsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('transferTemplateSubs', ctx + '/transfertemplatesub/queryList', ['tempUuid', 'destination', 'city', 'firstUnit', 'firstUnitFee', 'addUnit', 'addUnitFee'], function (r) {
    return '<a href="' + ctx + '/transfertemplatesub/toInfo/' + r.uuid + '">info</a> <a href="' + ctx + '/transfertemplatesub/toUpdate/' + r.uuid + '">update</a>';
}, 0, 10, [{name: 'delFlag', value: '1'}, {name: 'delFlag_q', value: 'EQ'}]);
</script>
</c:otherwise>
</c:choose>
</body></html>
