<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>done</title></head>
<body>
<h1>done</h1>
<p>Saved.</p>
<a href="javascript:history.back()">back</a>
</body></html>
