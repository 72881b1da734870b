<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Order</title></head>
<body>
<h1>Order <c:out value="${webModel.mainModel.orderId}"/></h1>
<table border="1">
<tr><th>orderTime</th><td><c:out value="${webModel.mainModel.orderTime}"/></td></tr>
<tr><th>state</th><td><c:out value="${webModel.mainModel.state}"/></td></tr>
<tr><th>shipTypeName</th><td><c:out value="${webModel.mainModel.shipTypeName}"/></td></tr>
<tr><th>totalMoney</th><td><c:out value="${webModel.mainModel.totalMoney}"/></td></tr>
<tr><th>consignee</th><td><c:out value="${webModel.addressModel.name}"/> <c:out value="${webModel.addressModel.mobile}"/></td></tr>
<tr><th>address</th><td><c:out value="${webModel.addressModel.address}"/></td></tr>
</table>
<h2>Lines to ship</h2>
<form method="get" action="${pageContext.request.contextPath}/store/deliveryorder/addDelivery">
<input type="hidden" name="orderUuid" value="${webModel.mainModel.uuid}"/>
<table border="1">
<thead><tr><th></th><th>productName</th><th>finalPrice</th><th>buyNum</th></tr></thead>
<tbody>
<c:forEach items="${webModel.detailModels}" var="d">
<tr><td><input type="checkbox" name="selectOne" value="${d.uuid}" checked/></td><td><c:out value="${d.productName}"/></td><td><c:out value="${d.finalPrice}"/></td><td><c:out value="${d.buyNum}"/></td></tr>
</c:forEach>
</tbody>
</table>
<button type="submit">create delivery order</button>
</form>
<a href="${pageContext.request.contextPath}/store/deliveryorder/toWatingList">orders waiting</a>
<a href="${pageContext.request.contextPath}/store/deliveryorder/toList">delivery orders</a>
</body></html>
