<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>arbitration requested</title></head>
<body>
<h1>arbitration requested</h1>
<p>The platform will arbitrate between you and the store.</p>
<a href="${pageContext.request.contextPath}/ucenterAfterSale/view/${m.afterServiceUuid}">view the after-sale service</a>
</body></html>
