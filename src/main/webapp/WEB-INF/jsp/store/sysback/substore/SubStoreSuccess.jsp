<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>分店</title></head>
<body>
<h1>分店已保存</h1>
<p><a href="${pageContext.request.contextPath}/sysback/substore/toList">分店</a></p>
</body></html>
