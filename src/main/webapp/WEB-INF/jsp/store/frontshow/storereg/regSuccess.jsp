<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>商家入驻 完成</title></head>
<body>
<h1>入驻申请已提交</h1>
<p>资料已提交，请等待平台审核。<a href="${pageContext.request.contextPath}/store/toLogin">商家登录</a></p>
</body></html>
