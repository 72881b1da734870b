<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Coupon types</title><script src="${ctx}/static/list.js"></script></head>
<body>
<h1>Coupon types</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${ctx}/storeback/promotionprivilege/toList">marketing privileges</a> <a href="${ctx}/storeback/promotionprivilegeorder/toList">privilege orders</a>
<a href="${ctx}/storeback/promotionusedefine/toList">use definitions</a> <a href="${ctx}/storeback/promotiondefine/toAttendList/store">own promotions</a>
<a href="${ctx}/storeback/promotiondefine/toAttendList/bg">platform promotions open to enrol</a> <a href="${ctx}/storeback/promotionstoreattend/toList">enrolments</a>
<a href="${ctx}/storeback/coupontype/toList">coupon types</a> <a href="${ctx}/storeback/coupondetails/toList">issued coupons</a></p>
<p><a href="${ctx}/storeback/coupontype/toAdd">add</a></p>
<form id="make" onsubmit="fetch('${ctx}/storeback/coupontype/createCoupon?selectOne=' + encodeURIComponent(this.selectOne.value), {credentials: 'same-origin'}).then(function (r) { return r.text(); }).then(function (t) { document.getElementById('made').textContent = t; }); return false;">
<label>make the coupons of types (uuids, comma separated) <input name="selectOne"/></label> <button type="submit">make</button> <span id="made"></span></form>
<table id="rows" border="1">
<thead><tr><th>couponTypeName</th><th>denomination</th><th>startTime</th><th>endTime</th><th>issuedNum</th><th>canIssuedNum</th><th>limitNum</th><th>couCondition</th><th>collectType</th><th>scope</th><th>convertIntegral</th><th>makeFlag</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.couponTypeName}"/></td><td><c:out value="${r.denomination}"/></td><td><c:out value="${r.startTime}"/></td><td><c:out value="${r.endTime}"/></td><td><c:out value="${r.issuedNum}"/></td><td><c:out value="${r.canIssuedNum}"/></td><td><c:out value="${r.limitNum}"/></td><td><c:out value="${r.couCondition}"/></td><td><c:out value="${r.collectType}"/></td><td><c:out value="${r.scope}"/></td><td><c:out value="${r.convertIntegral}"/></td><td><c:out value="${r.makeFlag}"/></td><td><a href="${ctx}/storeback/coupontype/toInfo/${r.uuid}">info</a> <a href="${ctx}/storeback/coupontype/toUpdate/${r.uuid}">update</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${ctx}/storeback/coupontype/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${ctx}/storeback/coupontype/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="rowsPager"></p>
<script>
var ctx = '${ctx}';
loadList('rows', ctx + '/storeback/coupontype/queryList', ['couponTypeName', 'denomination', 'startTime', 'endTime', 'issuedNum', 'canIssuedNum', 'limitNum', 'couCondition', 'collectType', 'scope', 'convertIntegral', 'makeFlag'], function (r) {
    return '<a href="' + ctx + '/storeback/coupontype/toInfo/' + r.uuid + '' + '">info</a>' + ' ' + '<a href="' + ctx + '/storeback/coupontype/toUpdate/' + r.uuid + '' + '">update</a>';
}, 0, 10);
</script>
</c:otherwise>
</c:choose>
</body></html>
