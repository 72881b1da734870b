<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>商家入驻 第一步</title></head>
<body>
<h1>商家入驻：账户信息</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/frontshow/storecomplex/saveStepOne">
<p><label>店铺名称 <input name="storeAccount.storeName" value="<c:out value='${m.storeAccount.storeName}'/>"/></label></p>
<p><label>登录名 <input name="storeEmployee.loginName" value="<c:out value='${m.storeEmployee.loginName}'/>"/></label></p>
<p><label>密码 <input type="password" name="storeEmployee.loginPasswd"/></label></p>
<p><label>联系人 <input name="storeEmployee.employeeName" value="<c:out value='${m.storeEmployee.employeeName}'/>"/></label></p>
<p><label>手机 <input name="storeEmployee.mobile" value="<c:out value='${m.storeEmployee.mobile}'/>"/></label>
<a href="#" onclick="return sendCode('${pageContext.request.contextPath}/frontshow/storecomplex/getCode', 'storeEmployee.mobile')">发送验证码</a> <span id="codeState"></span></p>
<p><label>短信验证码 <input name="validateCode" value="<c:out value='${validateCode}'/>"/></label></p>
<p><label>邮箱 <input name="storeEmployee.email" value="<c:out value='${m.storeEmployee.email}'/>"/></label></p>
<button type="submit">下一步</button>
</form>
<script>
function sendCode(url, mobileField) {
    var mobile = document.getElementsByName(mobileField)[0].value;
    fetch(url + '?mobile=' + encodeURIComponent(mobile), {credentials: 'same-origin'})
        .then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('codeState').textContent = t; });
    return false;
}
</script>
</body></html>
