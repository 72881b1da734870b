<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>找回密码</title></head>
<body>
<h1>找回密码：设置新密码</h1>
<form method="post" action="${pageContext.request.contextPath}/storefindpwd/doStep3">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<p>账户 <c:out value="${m.loginName}"/></p>
<p><label>新密码 <input type="password" name="newpwd"/></label></p>
<button type="submit">确定</button>
</form>
</body></html>
