<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>商家登录</title></head>
<body>
<h1>商家后台登录</h1>
<c:if test="${not empty Error_Msg}"><p class="error"><c:out value="${Error_Msg}"/></p></c:if>
<c:if test="${not empty More_Error_Msg}"><p class="error"><c:out value="${More_Error_Msg}"/></p></c:if>
<form method="post" action="${pageContext.request.contextPath}/store/login">
<p><label>登录名/手机/邮箱 <input name="loginName" value="<c:out value='${loginName}'/>"/></label></p>
<p><label>密码 <input type="password" name="pwd" value="<c:out value='${pwd}'/>"/></label></p>
<input type="hidden" name="hasVilidateCode" value="${hasVilidateCode == 'true' ? 'true' : 'false'}"/>
<c:if test="${hasVilidateCode == 'true'}">
<p><label>验证码 <input name="validateCode" value="<c:out value='${validateCode}'/>"/></label>
<img src="${pageContext.request.contextPath}/store/validateCode?key=STORELOGINCODE" alt="验证码"/></p>
</c:if>
<p><label><input type="checkbox" name="remember" ${remember == 'on' ? 'checked' : ''}/> 记住用户名和密码</label></p>
<button type="submit">登录</button>
</form>
<p><a href="${pageContext.request.contextPath}/storefindpwd/toFindPwdStep1">忘记密码</a> <a href="${pageContext.request.contextPath}/frontshow/storecomplex/toRegStepOne">商家入驻</a> <a href="${pageContext.request.contextPath}/frontshow/storeresidentapply/toApply">入驻申请</a></p>
</body></html>
