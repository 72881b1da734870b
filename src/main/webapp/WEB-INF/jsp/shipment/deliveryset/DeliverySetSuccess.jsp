<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>Saved</title></head>
<body>
<h1>Saved</h1>
<p>The delivery setting was saved.</p>
<a href="${pageContext.request.contextPath}/deliveryset/toList">list</a>
</body></html>
