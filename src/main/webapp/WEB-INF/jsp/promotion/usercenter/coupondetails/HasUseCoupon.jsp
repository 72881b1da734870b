<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>My used coupons</title></head>
<body>
<h1>My used coupons</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${ctx}/usercenter/coupondetails/canGetCoupon">coupons to claim</a>
<a href="${ctx}/usercenter/coupondetails/searchCouponDetails?state=1&amp;couponId=&amp;nowPage=1&amp;showPage=10">unused</a>
<a href="${ctx}/usercenter/coupondetails/searchCouponDetails?state=2&amp;couponId=&amp;nowPage=1&amp;showPage=10">used</a>
<a href="${ctx}/usercenter/coupondetails/searchCouponDetails?state=3&amp;couponId=&amp;nowPage=1&amp;showPage=10">expired or cancelled</a></p>
<form method="get" action="${ctx}/usercenter/coupondetails/searchCouponDetails"><input type="hidden" name="state" value="2"/>
<input type="hidden" name="nowPage" value="1"/><input type="hidden" name="showPage" value="10"/>
<label>couponDetailNo <input name="couponId" value="<c:out value='${param.couponId}'/>"/></label> <button type="submit">search</button></form>
<table border="1">
<thead><tr><th>couponDetailNo</th><th>couponTypeName</th><th>money</th><th>minConsumeMoney</th><th>beginTime</th><th>endTime</th><th>state</th><th>useTime</th></tr></thead>
<tbody>
<c:forEach items="${list}" var="r">
<tr><td><c:out value="${r.couponDetailNo}"/></td><td><c:out value="${r.couponTypeName}"/></td><td>${r.money}</td><td>${r.minConsumeMoney}</td><td>${r.beginTime}</td><td>${r.endTime}</td><td>${r.state}</td><td>${r.useTime}</td></tr>
</c:forEach>
</tbody>
</table>
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${ctx}/usercenter/coupondetails/searchCouponDetails?state=2&amp;couponId=${param.couponId}&amp;nowPage=${wm.nowPage - 1}&amp;showPage=${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${ctx}/usercenter/coupondetails/searchCouponDetails?state=2&amp;couponId=${param.couponId}&amp;nowPage=${wm.nowPage + 1}&amp;showPage=${wm.pageShow}">next</a></c:if></p>
</body></html>
