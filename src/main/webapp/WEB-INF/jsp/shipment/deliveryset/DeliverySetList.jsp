<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Delivery settings</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Delivery settings</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/deliveryset/toAdd">add</a></p>
<form method="post" action="${pageContext.request.contextPath}/deliveryset/query">
  <input type="hidden" name="delFlag" value="1"/>
  <input type="hidden" name="delFlag_q" value="EQ"/>
  <label>storeUuid <input name="storeUuid" value="${qm.storeUuid}"/></label>
  <input type="hidden" name="storeUuid_q" value="EQ"/>
  <input type="hidden" name="pageShow" value="10"/>
  <button type="submit">query</button>
</form>
<table id="deliverySets" border="1">
<thead><tr><th>storeUuid</th><th>storeChargeType</th><th>productChargeType</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.storeUuid}"/></td><td><c:out value="${r.storeChargeType}"/></td><td><c:out value="${r.productChargeType}"/></td>
<td><a href="${pageContext.request.contextPath}/deliveryset/toInfo/${r.uuid}">info</a> <a href="${pageContext.request.contextPath}/deliveryset/toUpdate/${r.uuid}">update</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${pageContext.request.contextPath}/deliveryset/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${pageContext.request.contextPath}/deliveryset/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="deliverySetsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('deliverySets', ctx + '/deliveryset/queryList', ['storeUuid', 'storeChargeType', 'productChargeType'], function (r) {
    return '<a href="' + ctx + '/deliveryset/toInfo/' + r.uuid + '">info</a> <a href="' + ctx + '/deliveryset/toUpdate/' + r.uuid + '">update</a>';
}, 0, 10, [{name: 'delFlag', value: '1'}, {name: 'delFlag_q', value: 'EQ'}]);
</script>
</c:otherwise>
</c:choose>
</body></html>
