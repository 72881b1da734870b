<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>Saved</title></head>
<body>
<h1>Saved</h1>
<p>The freight template was saved.</p>
<a href="${pageContext.request.contextPath}/transfertemplate/toList">list</a>
</body></html>
