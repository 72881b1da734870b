<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>更换邮箱</title></head>
<body>
<h1>更换邮箱：新邮箱</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/storeback/storecomplex/updateBondEmail">
<p><label>新邮箱 <input name="email" value="<c:out value='${webModel.email}'/>"/></label>
<a href="#" onclick="return sendSecCode(1, '', val('email'))">发送验证码</a> <span id="codeState"></span></p>
<p><label>验证码 <input name="bondCode"/></label></p>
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
