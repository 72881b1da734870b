<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Delivery orders</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Delivery orders</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/store/deliveryorder/toWatingList">orders waiting for shipment</a></p>
<form method="post" action="${pageContext.request.contextPath}/store/deliveryorder/query">
  <label>orderUuid <input name="orderUuid" value="${qm.orderUuid}"/></label>
  <input type="hidden" name="orderUuid_q" value="EQ"/>
  <label>logisState (0 not sent, 1 sent) <input name="logisState" value="${qm.logisState}"/></label>
  <input type="hidden" name="logisState_q" value="EQ"/>
  <input type="hidden" name="pageShow" value="10"/>
  <button type="submit">query</button>
</form>
<table id="deliveries" border="1">
<thead><tr><th>deliveryUuid</th><th>orderUuid</th><th>orderTime</th><th>receiveMan</th><th>receiveAddress</th><th>logisState</th><th>logisType</th><th>logisCompany</th><th>logicNo</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.deliveryUuid}"/></td><td><c:out value="${r.orderUuid}"/></td><td><c:out value="${r.orderTime}"/></td><td><c:out value="${r.receiveMan}"/></td><td><c:out value="${r.receiveAddress}"/></td>
<td><c:out value="${r.logisState}"/></td><td><c:out value="${r.logisTypename}"/></td><td><c:out value="${r.logisCompany}"/></td><td><c:out value="${r.logicNo}"/></td>
<td><a href="${pageContext.request.contextPath}/store/deliveryorder/toInfo/${r.uuid}">info / ship</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${pageContext.request.contextPath}/store/deliveryorder/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${pageContext.request.contextPath}/store/deliveryorder/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="deliveriesPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('deliveries', ctx + '/store/deliveryorder/queryList', ['deliveryUuid', 'orderUuid', 'orderTime', 'receiveMan', 'receiveAddress', 'logisState', 'logisTypename', 'logisCompany', 'logicNo'], function (r) {
    return '<a href="' + ctx + '/store/deliveryorder/toInfo/' + r.uuid + '">info / ship</a>';
}, 0, 10, [{name: 'delFlag', value: '1'}, {name: 'delFlag_q', value: 'EQ'}]);
</script>
</c:otherwise>
</c:choose>
</body></html>
