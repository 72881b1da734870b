<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Marketing privileges</title><script src="${ctx}/static/list.js"></script></head>
<body>
<h1>Marketing privileges</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${ctx}/storeback/promotionprivilege/toList">marketing privileges</a> <a href="${ctx}/storeback/promotionprivilegeorder/toList">privilege orders</a>
<a href="${ctx}/storeback/promotionusedefine/toList">use definitions</a> <a href="${ctx}/storeback/promotiondefine/toAttendList/store">own promotions</a>
<a href="${ctx}/storeback/promotiondefine/toAttendList/bg">platform promotions open to enrol</a> <a href="${ctx}/storeback/promotionstoreattend/toList">enrolments</a>
<a href="${ctx}/storeback/coupontype/toList">coupon types</a> <a href="${ctx}/storeback/coupondetails/toList">issued coupons</a></p>
<h2>to buy</h2>
<table id="all" border="1"><thead><tr><th>privilegeName</th><th>privilegeTypeName</th><th>unitPrice</th><th>buyMonth</th><th>promotionMonth</th><th></th></tr></thead><tbody></tbody></table>
<p id="allPager"></p>
<h2>owned (until overdueDate)</h2>
<table id="owned" border="1"><thead><tr><th>privilegeName</th><th>privilegeTypeName</th><th>unitPrice</th><th>buyMonth</th><th>promotionMonth</th><th>overdueDate</th></tr></thead><tbody></tbody></table>
<p id="ownedPager"></p>
<script>
var ctx = '${ctx}';
loadList('all', ctx + '/storeback/promotionprivilege/queryList', ['privilegeName', 'privilegeTypeName', 'unitPrice', 'buyMonth', 'promotionMonth'], function (r) { return '<a href="' + ctx + '/storeback/promotionprivilege/toUpdate/' + r.uuid + '">buy</a>'; });
loadList('owned', ctx + '/storeback/promotionprivilege/queryList', ['privilegeName', 'privilegeTypeName', 'unitPrice', 'buyMonth', 'promotionMonth', 'overdueDate'], null, 0, 10, [{name: 'canUse', value: '2'}]);
</script>
</body></html>
