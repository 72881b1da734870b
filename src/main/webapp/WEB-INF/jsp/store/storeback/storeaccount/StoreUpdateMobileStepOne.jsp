<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>更换手机</title></head>
<body>
<h1>更换手机：验证身份</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<h2>手机验证码验证</h2>
<p>验证码将发送到 <c:out value="${m.storeEmployee.mobile}"/> <a href="#" onclick="return sendSecCode(0, '${m.storeEmployee.mobile}', '')">发送验证码</a> <span id="codeState"></span></p>
<form method="post" action="${pageContext.request.contextPath}/storeback/storecomplex/checkValidateCode">
<input type="hidden" name="type" value="0"/><input type="hidden" name="checkType" value="1"/>
<input type="hidden" name="mobile" value="${m.storeEmployee.mobile}"/><input type="hidden" name="email" value=""/>
<input type="hidden" name="password" value=""/><input type="hidden" name="validateCode" value=""/>
<p><label>验证码 <input name="shortcode"/></label></p>
<button type="submit">下一步</button>
</form>
<h2>支付密码验证</h2>
<form method="post" action="${pageContext.request.contextPath}/storeback/storecomplex/checkValidateCode">
<input type="hidden" name="type" value="0"/><input type="hidden" name="checkType" value="2"/>
<input type="hidden" name="mobile" value=""/><input type="hidden" name="email" value=""/><input type="hidden" name="shortcode" value=""/>
<p><label>支付密码 <input type="password" name="password"/></label></p>
<p><label>验证码 <input name="validateCode"/></label> <img src="${pageContext.request.contextPath}/store/validateCode?key=STOREBONDCODE" alt="验证码"/></p>
<button type="submit">下一步</button>
</form>
<script>
function sendSecCode(type, mobile, email) {
    fetch('${pageContext.request.contextPath}/storeback/storecomplex/getCode?type=' + type + '&mobile=' + encodeURIComponent(mobile) + '&email=' + encodeURIComponent(email), {credentials: 'same-origin'})
        .then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('codeState').textContent = t; });
    return false;
}
function val(name) { return document.getElementsByName(name)[0].value; }
</script><p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a> <a href="${pageContext.request.contextPath}/storeback/storecomplex/toSetting">安全设置</a></p>
</body></html>
