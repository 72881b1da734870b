<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>not done</title></head>
<body>
<h1>not done</h1>
<a href="javascript:history.back()">back</a>
</body></html>