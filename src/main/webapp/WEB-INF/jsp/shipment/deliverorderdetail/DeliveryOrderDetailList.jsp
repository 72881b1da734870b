<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Delivery order lines</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Delivery order lines</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/deliveryorderdetail/toAdd">add</a></p>
<form method="post" action="${pageContext.request.contextPath}/deliveryorderdetail/query">
  <label>sendUuid (delivery order) <input name="sendUuid" value="${qm.sendUuid}"/></label>
  <input type="hidden" name="sendUuid_q" value="EQ"/>
  <label>productName <input name="productName" value="${qm.productName}"/></label>
  <input type="hidden" name="productName_q" value="Like"/>
  <input type="hidden" name="pageShow" value="10"/>
  <button type="submit">query</button>
</form>
<table id="lines" border="1">
<thead><tr><th>sendUuid</th><th>orderMainUuid</th><th>productName</th><th>productPrice</th><th>count</th><th>total</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.sendUuid}"/></td><td><c:out value="${r.orderMainUuid}"/></td><td><c:out value="${r.productName}"/></td><td><c:out value="${r.productPrice}"/></td><td><c:out value="${r.count}"/></td><td><c:out value="${r.detailTotalPrice}"/></td>
<td><a href="${pageContext.request.contextPath}/deliveryorderdetail/toInfo/${r.uuid}">info</a> <a href="${pageContext.request.contextPath}/deliveryorderdetail/toUpdate/${r.uuid}">update</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${pageContext.request.contextPath}/deliveryorderdetail/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${pageContext.request.contextPath}/deliveryorderdetail/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="linesPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('lines', ctx + '/deliveryorderdetail/queryList', ['sendUuid', 'orderMainUuid', 'productName', 'productPrice', 'count', 'detailTotalPrice'], function (r) {
    return '<a href="' + ctx + '/deliveryorderdetail/toInfo/' + r.uuid + '">info</a> <a href="' + ctx + '/deliveryorderdetail/toUpdate/' + r.uuid + '">update</a>';
}, 0, 10, [{name: 'delFlag', value: '1'}, {name: 'delFlag_q', value: 'EQ'}]);
</script>
</c:otherwise>
</c:choose>
</body></html>
