<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>店铺首页</title></head>
<body>
<h1>店铺首页</h1>
</body></html>
