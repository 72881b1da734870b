<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 店铺资料的两个表单：公司信息（含法人身份证正反面），资质证照（组织机构代码证、税务登记证、营业执照） --%>
<c:set var="ci" value="${m.storeCompanyInfo}"/>
<c:if test="${param.part != 'pic'}">
<h2>公司信息</h2>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/sysback/storecomplex/updateCompanyInfo">
<input type="hidden" name="uuid" value="${m.storeAccount.uuid}"/><input type="hidden" name="storeAccount.uuid" value="${m.storeAccount.uuid}"/>
<p><label>公司名称 <input name="storeCompanyInfo.companyName" value="<c:out value='${ci.companyName}'/>"/></label> <label>注册资金 <input name="storeCompanyInfo.registerMoney" value="<c:out value='${ci.registerMoney}'/>"/></label> <label>法人 <input name="storeCompanyInfo.legalPerson" value="<c:out value='${ci.legalPerson}'/>"/></label></p>
<p><label>省 <input name="province" value="${m.province}"/></label> <label>市 <input name="city" value="${m.city}"/></label> <label>区 <input name="region" value="${m.region}"/></label> <label>地址 <input name="storeCompanyInfo.companyAddress" value="<c:out value='${ci.companyAddress}'/>"/></label></p>
<p><label>联系人 <input name="storeCompanyInfo.contactMan" value="<c:out value='${ci.contactMan}'/>"/></label> <label>手机 <input name="storeCompanyInfo.contactMobile" value="<c:out value='${ci.contactMobile}'/>"/></label> <label>电话 <input name="storeCompanyInfo.contactTel" value="<c:out value='${ci.contactTel}'/>"/></label>
<label>传真 <input name="storeCompanyInfo.contactFax" value="<c:out value='${ci.contactFax}'/>"/></label> <label>邮箱 <input name="storeCompanyInfo.contactEmail" value="<c:out value='${ci.contactEmail}'/>"/></label> <label>网址 <input name="storeCompanyInfo.websiteUrl" value="<c:out value='${ci.websiteUrl}'/>"/></label></p>
<p><label>公司介绍 <textarea name="storeCompanyInfo.companyIntroduct"><c:out value="${ci.companyIntroduct}"/></textarea></label></p>
<p><input type="hidden" name="storeCompanyInfo.legalIdCard1" value="${ci.legalIdCard1}"/><input type="hidden" name="storeCompanyInfo.legalIdCard2" value="${ci.legalIdCard2}"/>
<label>身份证正面 <input type="file" name="myfiles"/></label> <c:out value="${ci.legalIdCard1}"/> <label>身份证反面 <input type="file" name="myfiles"/></label> <c:out value="${ci.legalIdCard2}"/></p>
<button type="submit">保存公司信息</button>
</form>
</c:if>
<c:if test="${param.part != 'info'}">
<h2>资质证照</h2>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/sysback/storecomplex/updateCompanyInfoPic">
<input type="hidden" name="uuid" value="${m.storeAccount.uuid}"/><input type="hidden" name="storeAccount.uuid" value="${m.storeAccount.uuid}"/>
<input type="hidden" name="storeCompanyInfo.organizationPhoto" value="${ci.organizationPhoto}"/><input type="hidden" name="storeCompanyInfo.taxCertificate" value="${ci.taxCertificate}"/><input type="hidden" name="storeCompanyInfo.bussinessLicensePhoto" value="${ci.bussinessLicensePhoto}"/>
<p><label>组织机构代码 <input name="storeCompanyInfo.organizationCode" value="<c:out value='${ci.organizationCode}'/>"/></label> <label>组织机构代码证 <input type="file" name="myfiles"/></label> <c:out value="${ci.organizationPhoto}"/></p>
<p><label>税务登记证 <input type="file" name="myfiles"/></label> <c:out value="${ci.taxCertificate}"/></p>
<p><label>营业执照号 <input name="storeCompanyInfo.bussinessLicense" value="<c:out value='${ci.bussinessLicense}'/>"/></label> <label>经营范围 <input name="storeCompanyInfo.bussinessLicenseScope" value="<c:out value='${ci.bussinessLicenseScope}'/>"/></label>
<label>营业执照 <input type="file" name="myfiles"/></label> <c:out value="${ci.bussinessLicensePhoto}"/></p>
<button type="submit">保存资质证照</button>
</form>
</c:if>
