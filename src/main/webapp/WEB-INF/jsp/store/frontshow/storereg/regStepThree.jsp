<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>商家入驻 第三步</title></head>
<body>
<h1>商家入驻：企业信息</h1>
<form method="post" action="${pageContext.request.contextPath}/frontshow/storecomplex/saveStepThree" enctype="multipart/form-data">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<p><label>企业名称 <input name="companyName" value="<c:out value='${m.companyName}'/>"/></label></p>
<p><label>注册资金 <input name="registerMoney" value="${m.registerMoney}"/></label></p>
<p><label>法人 <input name="legalPerson" value="<c:out value='${m.legalPerson}'/>"/></label></p>
<p><label>法人身份证正面 <input type="file" name="myfiles"/></label> <label>反面 <input type="file" name="myfiles"/></label></p>
<p><label>联系人 <input name="contactMan" value="<c:out value='${m.contactMan}'/>"/></label></p>
<p><label>联系手机 <input name="contactMobile" value="<c:out value='${m.contactMobile}'/>"/></label></p>
<p><label>联系电话 <input name="contactTel" value="<c:out value='${m.contactTel}'/>"/></label></p>
<p><label>联系邮箱 <input name="contactEmail" value="<c:out value='${m.contactEmail}'/>"/></label></p>
<p><label>传真 <input name="contactFax" value="<c:out value='${m.contactFax}'/>"/></label></p>
<p><label>网址 <input name="websiteUrl" value="<c:out value='${m.websiteUrl}'/>"/></label></p>
<p><label>省 <input name="province" value="${m.province}"/></label> <label>市 <input name="city" value="${m.city}"/></label> <label>区 <input name="region" value="${m.region}"/></label></p>
<p><label>详细地址 <input name="companyAddress" value="<c:out value='${m.companyAddress}'/>"/></label></p>
<p><label>企业简介 <textarea name="companyIntroduct"><c:out value="${m.companyIntroduct}"/></textarea></label></p>
<button type="submit">下一步</button>
</form>
</body></html>
