<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>Saved</title></head>
<body>
<h1>Saved</h1>
<p>The stock-out record was saved.</p>
<a href="${pageContext.request.contextPath}/productattrstock/toList">stock list</a>
<a href="${pageContext.request.contextPath}/productoutofwarehous/toList">records</a>
</body></html>
