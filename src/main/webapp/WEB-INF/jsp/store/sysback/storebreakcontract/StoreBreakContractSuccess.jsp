<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>违约记录</title></head>
<body>
<h1>违约记录已保存</h1>
<p><a href="${pageContext.request.contextPath}/sysback/storebreakcontract/toList">违约记录</a></p>
</body></html>
