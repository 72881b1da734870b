<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>分店</title></head>
<body>
<h1>分店已保存</h1>
<p><a href="${pageContext.request.contextPath}/storeback/substore/toList">分店列表</a></p>
</body></html>
