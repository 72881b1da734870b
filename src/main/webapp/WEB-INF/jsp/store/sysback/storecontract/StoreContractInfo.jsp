<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>合同详情</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>合同 <c:out value="${m.contractUuid}"/></h1>
<table border="1">
<tr><th>店铺</th><td><c:out value="${m.storeName}"/> (<c:out value="${m.accountUuid}"/>)</td><th>状态</th><td><c:out value="${m.stateName}"/></td></tr>
<tr><th>期限</th><td><c:out value="${m.startTime}"/> ~ <c:out value="${m.endTime}"/></td><th>签订日期</th><td><c:out value="${m.signTime}"/></td></tr>
<tr><th>服务费</th><td>${m.serviceCharge} (支付 ${m.isPay}，已生成 ${m.createService})</td><th>保证金</th><td>${m.bondCharge} (支付 ${m.isBondPay}，已生成 ${m.createBond})</td></tr>
<tr><th>跟进人</th><td><c:out value="${m.trackManName}"/></td><th>联系人</th><td><c:out value="${m.contractMan}"/> <c:out value="${m.contractMobile}"/></td></tr>
<tr><th>地址</th><td><c:out value="${m.addressName}"/> <c:out value="${m.contractAddress}"/></td><th>电子档</th><td><c:if test="${not empty m.annex}"><a href="${ctx}/sysback/storecontract/download?annex=${m.annex}"><c:out value="${m.annex}"/></a></c:if></td></tr>
</table>
<p><a href="${ctx}/sysback/storecontract/toUpdate/${m.uuid}">修改</a></p>
<form onsubmit="location = '${ctx}/sysback/storecontract/createServiceCharge/${m.accountUuid}/${m.uuid}/' + this.amount.value; return false;">
<label>生成服务费（未支付） <input name="amount" value="${m.serviceCharge}"/></label> <button type="submit">生成</button></form>
<form onsubmit="location = '${ctx}/sysback/storecontract/createBondCharge/${m.accountUuid}/${m.uuid}/' + this.amount.value; return false;">
<label>生成保证金（未支付） <input name="amount" value="${m.bondCharge}"/></label> <button type="submit">生成</button></form>
<p><a href="${ctx}/sysback/storecontract/toList">合同列表</a></p>
</body></html>
