<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>商家入驻 第四步</title></head>
<body>
<h1>商家入驻：证件资质</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/frontshow/storecomplex/saveStepFour" enctype="multipart/form-data">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<p><label>组织机构代码 <input name="organizationCode" value="<c:out value='${m.organizationCode}'/>"/></label> <input type="file" name="myfiles1"/></p>
<p><label>税务登记证 <input type="file" name="myfiles2"/></label></p>
<p><label>营业执照号 <input name="bussinessLicense" value="<c:out value='${m.bussinessLicense}'/>"/></label> <input type="file" name="myfiles3"/></p>
<p><label>经营范围 <input name="bussinessLicenseScope" value="<c:out value='${m.bussinessLicenseScope}'/>"/></label></p>
<p><label>短信验证码 <input name="validateCode" value="<c:out value='${validateCode}'/>"/></label>
<label>手机 <input name="mobile" value="<c:out value='${m.contactMobile}'/>"/></label>
<a href="#" onclick="return sendCode('${pageContext.request.contextPath}/frontshow/storecomplex/getCode', 'mobile')">重新发送</a> <span id="codeState"></span></p>
<button type="submit">提交</button>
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
