<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>Saved</title></head>
<body>
<h1>Saved</h1>
<p>The delivery order was saved.</p>
<a href="${pageContext.request.contextPath}/store/deliveryorder/toList">delivery orders</a>
<a href="${pageContext.request.contextPath}/store/deliveryorder/toWatingList">orders waiting</a>
</body></html>
