<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>Ship order</title></head>
<body>
<h1>Ship order</h1>
<p><a href="${pageContext.request.contextPath}/store/deliveryorder/toView/${uuid}">choose the lines to ship</a></p>
<a href="${pageContext.request.contextPath}/store/deliveryorder/toWatingList">orders waiting</a>
</body></html>
