<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Delivery order line</title></head>
<body>
<h1>Delivery order line</h1>
<table border="1">
<tr><th>uuid</th><td><c:out value="${m.uuid}"/></td></tr>
<tr><th>sendUuid</th><td><c:out value="${m.sendUuid}"/></td></tr>
<tr><th>orderMainUuid</th><td><c:out value="${m.orderMainUuid}"/></td></tr>
<tr><th>productUuid</th><td><c:out value="${m.productUuid}"/></td></tr>
<tr><th>productName</th><td><c:out value="${m.productName}"/></td></tr>
<tr><th>productPrice</th><td><c:out value="${m.productPrice}"/></td></tr>
<tr><th>count</th><td><c:out value="${m.count}"/></td></tr>
<tr><th>detailTotalPrice</th><td><c:out value="${m.detailTotalPrice}"/></td></tr>
<tr><th>opeTime</th><td><c:out value="${m.opeTime}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/deliveryorderdetail/toUpdate/${m.uuid}">update</a>
<a href="${pageContext.request.contextPath}/store/deliveryorder/toInfo/${m.sendUuid}">delivery order</a>
<a href="${pageContext.request.contextPath}/deliveryorderdetail/toList">list</a>
</body></html>
