<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Own promotions</title><script src="${ctx}/static/list.js"></script></head>
<body>
<h1>Own promotions</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${ctx}/storeback/promotionprivilege/toList">marketing privileges</a> <a href="${ctx}/storeback/promotionprivilegeorder/toList">privilege orders</a>
<a href="${ctx}/storeback/promotionusedefine/toList">use definitions</a> <a href="${ctx}/storeback/promotiondefine/toAttendList/store">own promotions</a>
<a href="${ctx}/storeback/promotiondefine/toAttendList/bg">platform promotions open to enrol</a> <a href="${ctx}/storeback/promotionstoreattend/toList">enrolments</a>
<a href="${ctx}/storeback/coupontype/toList">coupon types</a> <a href="${ctx}/storeback/coupondetails/toList">issued coupons</a></p>
<p><a href="${ctx}/storeback/promotiondefine/toAdd/1">add a product promotion</a> <a href="${ctx}/storeback/promotiondefine/toAdd/2">add an order promotion</a></p>
<table id="rows" border="1">
<thead><tr><th>promotionName</th><th>type</th><th>beginTime</th><th>endTime</th><th>reviewState</th><th>allState</th><th>isGiftPromotion</th><th></th></tr></thead>
<tbody>
</tbody>
</table>
<p id="rowsPager"></p>
<script>
var ctx = '${ctx}';
loadList('rows', ctx + '/storeback/promotiondefine/queryList', ['promotionName', 'type', 'beginTime', 'endTime', 'reviewState', 'allState', 'isGiftPromotion'], function (r) {
    return '<a href="' + ctx + '/storeback/promotiondefine/toUpdate/' + r.uuid + '' + '">update</a>' + ' ' + '<a href="' + ctx + '/storeback/promotiondefine/toProductList/' + r.uuid + '' + '">products</a>' + ' ' + '<a href="' + ctx + '/storeback/promotiondefine/toGiftList/' + r.uuid + '/1' + '">gifts</a>';
}, 0, 10, [{name: 'promotionAttendType', value: 'store'}]);
</script>
</body></html>
