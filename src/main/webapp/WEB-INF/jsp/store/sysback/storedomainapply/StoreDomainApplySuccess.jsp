<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>域名申请</title></head>
<body>
<h1>域名申请已审核</h1>
<p><a href="${pageContext.request.contextPath}/sysback/storedomainapply/toList">域名申请</a></p>
</body></html>
