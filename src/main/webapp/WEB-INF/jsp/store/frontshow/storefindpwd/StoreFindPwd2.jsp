<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>找回密码</title></head>
<body>
<h1>找回密码：验证手机</h1>
<c:choose>
<c:when test="${empty m}"><p>账户不存在。<a href="${pageContext.request.contextPath}/storefindpwd/toFindPwdStep1">返回</a></p></c:when>
<c:otherwise>
<p>账户 <c:out value="${m.loginName}"/>，手机 <c:out value="${m.mobile}"/></p>
<p><a href="#" onclick="return sendFindCode()">发送验证码</a> <span id="codeState"></span></p>
<form method="post" action="${pageContext.request.contextPath}/storefindpwd/doStep2">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<p><label>短信验证码 <input id="code" name="code"/></label></p>
<button type="submit" onclick="return checkFindCode()">下一步</button>
</form>
<script>
var findArgs = 'accountUuid=${m.accountUuid}';
function sendFindCode() {
    fetch('${pageContext.request.contextPath}/storefindpwd/getMobileCode?' + findArgs + '&mobile=${m.mobile}&email=${m.email}')
        .then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('codeState').textContent = t; });
    return false;
}
function checkFindCode() {
    fetch('${pageContext.request.contextPath}/storefindpwd/checkMobileCode?' + findArgs + '&code=' + encodeURIComponent(document.getElementById('code').value))
        .then(function (r) { return r.text(); })
        .then(function (t) { if (t == 'true') { document.forms[0].submit(); } else { document.getElementById('codeState').textContent = '验证码错误'; } });
    return false;
}
</script>
</c:otherwise>
</c:choose>
</body></html>
