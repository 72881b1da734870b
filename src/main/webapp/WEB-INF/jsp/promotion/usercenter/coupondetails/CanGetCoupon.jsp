<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Coupons to claim</title></head>
<body>
<h1>Coupons to claim</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${ctx}/usercenter/coupondetails/canGetCoupon">coupons to claim</a>
<a href="${ctx}/usercenter/coupondetails/searchCouponDetails?state=1&amp;couponId=&amp;nowPage=1&amp;showPage=10">unused</a>
<a href="${ctx}/usercenter/coupondetails/searchCouponDetails?state=2&amp;couponId=&amp;nowPage=1&amp;showPage=10">used</a>
<a href="${ctx}/usercenter/coupondetails/searchCouponDetails?state=3&amp;couponId=&amp;nowPage=1&amp;showPage=10">expired or cancelled</a></p>
<table border="1">
<thead><tr><th>couponTypeName</th><th>storeName</th><th>denomination</th><th>couCondition</th><th>endTime</th><th>canIssuedNum</th><th>convertIntegral</th><th></th></tr></thead>
<tbody>
<c:forEach items="${list}" var="t">
<tr><td><c:out value="${t.couponTypeName}"/></td><td><c:out value="${t.storeName}"/></td><td>${t.denomination}</td><td>${t.couCondition}</td><td>${t.endTime}</td><td>${t.canIssuedNum}</td><td>${t.convertIntegral}</td>
<td><button onclick="claim('${t.uuid}', this)">claim</button></td></tr>
</c:forEach>
</tbody>
</table>
<script>
function claim(id, b) {
    fetch('${ctx}/usercenter/coupondetails/getCoupon?id=' + id, {credentials: 'same-origin'}).then(function (r) { return r.json(); }).then(function (a) { b.parentNode.textContent = a; });
}
</script>
</body></html>
