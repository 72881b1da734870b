<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>Saved</title></head>
<body>
<h1>Saved</h1>
<p>The staff record was saved.</p>
<a href="${pageContext.request.contextPath}/sysback/trainplan/toList">training plans</a>
</body></html>
