<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>Saved</title></head>
<body>
<h1>Saved</h1>
<p>The delivery order line was saved.</p>
<a href="${pageContext.request.contextPath}/deliveryorderdetail/toList">list</a>
</body></html>
