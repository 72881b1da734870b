<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>waybill sent</title></head>
<body>
<h1>waybill sent</h1>
<p>The store has your return waybill and confirms when the goods arrive.</p>
<a href="${pageContext.request.contextPath}/ucenterAfterSale/list/1/10">my after-sales</a>
</body></html>
