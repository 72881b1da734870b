<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>企业信息</title></head>
<body>
<h1>企业信息</h1>
<table border="1">
<tr><td>企业名称</td><td><c:out value="${m.companyName}"/></td></tr>
<tr><td>法人</td><td><c:out value="${m.legalPerson}"/></td></tr>
<tr><td>注册资金</td><td>${m.registerMoney}</td></tr>
<tr><td>所在地区</td><td><c:out value="${m.addressName}"/> <c:out value="${m.companyAddress}"/></td></tr>
<tr><td>联系人</td><td><c:out value="${m.contactMan}"/> <c:out value="${m.contactMobile}"/> <c:out value="${m.contactTel}"/> <c:out value="${m.contactEmail}"/></td></tr>
<tr><td>营业执照</td><td><c:out value="${m.bussinessLicense}"/> <c:out value="${m.bussinessLicenseScope}"/></td></tr>
<tr><td>组织机构代码</td><td><c:out value="${m.organizationCode}"/></td></tr>
<tr><td>证件照片</td><td>
<c:if test="${not empty m.legalIdCard1Path}"><a href="${m.legalIdCard1Path}">身份证正面</a></c:if>
<c:if test="${not empty m.legalIdCard2Path}"><a href="${m.legalIdCard2Path}">身份证反面</a></c:if>
<c:if test="${not empty m.organizationPhotoPath}"><a href="${m.organizationPhotoPath}">组织机构代码证</a></c:if>
<c:if test="${not empty m.taxCertificatePath}"><a href="${m.taxCertificatePath}">税务登记证</a></c:if>
<c:if test="${not empty m.bussinessLicensePhotoPath}"><a href="${m.bussinessLicensePhotoPath}">营业执照</a></c:if></td></tr>
</table>
<p><label>企业简介 <textarea id="introduction"><c:out value="${m.companyIntroduct}"/></textarea></label>
<a href="#" onclick="return saveIntroduction()">保存简介</a> <span id="state"></span></p>
<script>
function saveIntroduction() {
    fetch('${pageContext.request.contextPath}/storeback/storecompanyinfo/updateCompanyInfo/${m.uuid}?value=' + encodeURIComponent(document.getElementById('introduction').value), {method: 'POST', credentials: 'same-origin'})
        .then(function (r) { document.getElementById('state').textContent = r.ok ? '已保存' : r.status; });
    return false;
}
</script>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
