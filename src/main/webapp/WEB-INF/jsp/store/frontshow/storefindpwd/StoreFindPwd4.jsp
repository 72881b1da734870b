<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>找回密码</title></head>
<body>
<h1>密码已重新设置</h1>
<p><a href="${pageContext.request.contextPath}/store/toLogin">登录</a></p>
</body></html>
