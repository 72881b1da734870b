<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>handled</title></head>
<body>
<h1>handled</h1>
<p>The after-sale service has been updated.</p>
<a href="${pageContext.request.contextPath}/storeAfterSale/toList">after-sale services</a>
</body></html>
