<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>找回密码</title></head>
<body>
<h1>找回密码：输入账户</h1>
<p id="state"></p>
<form method="post" action="${pageContext.request.contextPath}/storefindpwd/doStep1" onsubmit="return checkStep1()">
<p><label>登录名 <input id="accountName" name="accountName"/></label></p>
<p><label>验证码 <input id="verificationCode" name="verificationCode"/></label> <img src="${pageContext.request.contextPath}/store/validateCode?key=STOEFINDPWDCODEKEY" alt="验证码"/></p>
<button type="submit">下一步</button>
</form>
<script>
function checkStep1() {
    var get = function (url) { return fetch(url, {credentials: 'same-origin'}).then(function (r) { return r.text(); }); };
    Promise.all([get('${pageContext.request.contextPath}/storefindpwd/checkAccountName?accountName=' + encodeURIComponent(document.getElementById('accountName').value)),
                 get('${pageContext.request.contextPath}/storefindpwd/checkVerificationCode?verificationCode=' + encodeURIComponent(document.getElementById('verificationCode').value))])
        .then(function (r) {
            if (r[0] != 'true') { document.getElementById('state').textContent = '账户不存在'; }
            else if (r[1] != 'true') { document.getElementById('state').textContent = '验证码错误'; }
            else { document.forms[0].submit(); }
        });
    return false;
}
</script>
</body></html>
