<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>入驻申请</title></head>
<body>
<h1>商家入驻申请</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/frontshow/storeresidentapply/saveApply">
<p><label>申请人 <input name="applyName" value="<c:out value='${m.applyName}'/>"/></label></p>
<p><label>企业名称 <input name="companyName" value="<c:out value='${m.companyName}'/>"/></label></p>
<p><label>联系人 <input name="contractMan" value="<c:out value='${m.contractMan}'/>"/></label></p>
<p><label>手机 <input name="mobile" value="<c:out value='${m.mobile}'/>"/></label>
<a href="#" onclick="return sendCode('${pageContext.request.contextPath}/frontshow/storecomplex/getCode', 'mobile')">发送验证码</a> <span id="codeState"></span></p>
<p><label>短信验证码 <input name="validateCode" value="<c:out value='${validateCode}'/>"/></label></p>
<p><label>邮箱 <input name="email" value="<c:out value='${m.email}'/>"/></label></p>
<p><label>网址 <input name="websiteUrl" value="<c:out value='${m.websiteUrl}'/>"/></label></p>
<p><label>省 <input name="province" value="${m.province}"/></label> <label>市 <input name="city" value="${m.city}"/></label> <label>区 <input name="region" value="${m.region}"/></label></p>
<p><label>地址 <input name="address" value="<c:out value='${m.address}'/>"/></label></p>
<p><label>说明 <textarea name="note"><c:out value="${m.note}"/></textarea></label></p>
<button type="submit">提交申请</button>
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
