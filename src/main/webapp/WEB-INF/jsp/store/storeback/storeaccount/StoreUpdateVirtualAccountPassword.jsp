<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>修改支付密码</title></head>
<body>
<h1>修改支付密码</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/><p>验证码将发送到 <c:out value="${m.storeEmployee.mobile}"/> <a href="#" onclick="return sendSecCode(0, '${m.storeEmployee.mobile}', '')">发送验证码</a> <span id="codeState"></span></p>
<form method="post" action="${pageContext.request.contextPath}/storeback/storecomplex/updateVirtualAccountPassword">
<input type="hidden" name="selectType" value="0"/>
<p><label>原支付密码 <input type="password" name="oldPassword"/></label></p>
<p><label>新支付密码 <input type="password" name="password"/></label></p>
<p><label>验证码 <input name="shortcode"/></label></p>
<button type="submit">确定</button>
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
