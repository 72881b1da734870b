<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Delivery order</title></head>
<body>
<h1>Delivery order <c:out value="${m.deliveryUuid}"/></h1>
<table border="1">
<tr><th>order</th><td><c:out value="${webModel.mainModel.orderId}"/> (<c:out value="${m.orderUuid}"/>), <c:out value="${m.orderTime}"/></td></tr>
<tr><th>consignee</th><td><c:out value="${m.receiveMan}"/> <c:out value="${m.mobile}"/></td></tr>
<tr><th>address</th><td><c:out value="${m.receiveAddress}"/></td></tr>
<tr><th>logisState</th><td><c:out value="${m.logisState}"/> (0 not sent, 1 sent)</td></tr>
<tr><th>logisType</th><td><c:out value="${m.logisTypename}"/></td></tr>
<tr><th>logisCompany</th><td><c:out value="${m.logisCompany}"/></td></tr>
<tr><th>logicNo</th><td><c:out value="${m.logicNo}"/></td></tr>
<tr><th>sendTime</th><td><c:out value="${m.sendTime}"/></td></tr>
</table>
<h2>Lines</h2>
<table border="1">
<thead><tr><th>productName</th><th>productPrice</th><th>count</th><th>total</th></tr></thead>
<tbody>
<c:forEach items="${webModel.deliveryOrderDetailModels}" var="d">
<tr><td><c:out value="${d.productName}"/></td><td><c:out value="${d.productPrice}"/></td><td><c:out value="${d.count}"/></td><td><c:out value="${d.detailTotalPrice}"/></td></tr>
</c:forEach>
</tbody>
</table>
<h2>Ship</h2>
<form method="post" action="${pageContext.request.contextPath}/store/deliveryorder/update">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<p><label>logisType <select name="logisType"><c:forEach items="${webModel.logistypeList}" var="t"><option value="${t.value}" ${t.value == m.logisType ? 'selected' : ''}><c:out value="${t.name}"/></option></c:forEach></select></label></p>
<p><label>logisCompany <select name="logisCompany"><option value=""></option><c:forEach items="${webModel.logisticsCompanyModels}" var="l"><option value="${l.uuid},<c:out value="${l.name}"/>" ${l.uuid == m.logisCompanyUuid ? 'selected' : ''}><c:out value="${l.name}"/></option></c:forEach></select></label></p>
<p><label>logicNo (waybill) <input name="logicNo" value="<c:out value="${m.logicNo}"/>"/></label></p>
<p><label>vilidateCode (pick-up code) <input name="vilidateCode" value="<c:out value="${m.vilidateCode}"/>"/></label></p>
<button type="submit">ship</button>
</form>
<a href="${pageContext.request.contextPath}/store/deliveryorder/toList">delivery orders</a>
</body></html>
