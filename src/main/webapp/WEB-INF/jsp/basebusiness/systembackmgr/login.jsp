<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>平台后台登录</title></head>
<body>
<h1>平台后台</h1>
<c:choose>
<c:when test="${not empty sessionScope.Login_User}">
<p>已登录：<c:out value="${sessionScope.Login_User.name}"/></p>
<a href="${pageContext.request.contextPath}/sysback/logout">退出</a>
</c:when>
<c:otherwise>
<c:if test="${not empty Error_Msg}"><p class="error"><c:out value="${Error_Msg}"/></p></c:if>
<form method="post" action="${pageContext.request.contextPath}/sysback/login">
<p><label>名字 <input name="name" value="<c:out value='${name}'/>"/></label></p>
<p><label>密码 <input type="password" name="password"/></label></p>
<button type="submit">登录</button>
</form>
</c:otherwise>
</c:choose>
</body></html>
