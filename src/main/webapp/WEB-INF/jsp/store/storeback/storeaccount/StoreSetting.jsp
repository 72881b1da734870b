<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>店铺设置</title></head>
<body>
<h1>店铺设置</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<h2>企业信息</h2>
<form method="post" action="${pageContext.request.contextPath}/storeback/storecomplex/updateCompanyInfo" enctype="multipart/form-data">
<input type="hidden" name="storeCompanyInfo.uuid" value="${m.storeCompanyInfo.uuid}"/>
<input type="hidden" name="storeCompanyInfo.logo" value="${m.storeCompanyInfo.logo}"/>
<p>企业名称 <c:out value="${m.storeCompanyInfo.companyName}"/></p>
<p><label>店铺LOGO <input type="file" name="myfiles"/></label> <c:if test="${not empty m.storeCompanyInfo.logoPath}"><img src="${m.storeCompanyInfo.logoPath}" alt="logo" height="40"/></c:if></p>
<p><label>联系人 <input name="storeCompanyInfo.contactMan" value="<c:out value='${m.storeCompanyInfo.contactMan}'/>"/></label></p>
<p><label>联系手机 <input name="storeCompanyInfo.contactMobile" value="<c:out value='${m.storeCompanyInfo.contactMobile}'/>"/></label></p>
<p><label>联系电话 <input name="storeCompanyInfo.contactTel" value="<c:out value='${m.storeCompanyInfo.contactTel}'/>"/></label></p>
<p><label>联系邮箱 <input name="storeCompanyInfo.contactEmail" value="<c:out value='${m.storeCompanyInfo.contactEmail}'/>"/></label></p>
<p><label>传真 <input name="storeCompanyInfo.contactFax" value="<c:out value='${m.storeCompanyInfo.contactFax}'/>"/></label></p>
<p><label>客服电话 <input name="storeCompanyInfo.customerService" value="<c:out value='${m.storeCompanyInfo.customerService}'/>"/></label></p>
<p><label>网址 <input name="storeCompanyInfo.websiteUrl" value="<c:out value='${m.storeCompanyInfo.websiteUrl}'/>"/></label></p>
<p><label>省 <input name="province" value="${m.province}"/></label> <label>市 <input name="city" value="${m.city}"/></label> <label>区 <input name="region" value="${m.region}"/></label></p>
<p><label>详细地址 <input name="storeCompanyInfo.companyAddress" value="<c:out value='${m.storeCompanyInfo.companyAddress}'/>"/></label></p>
<p><label>企业简介 <textarea name="storeCompanyInfo.companyIntroduct"><c:out value="${m.storeCompanyInfo.companyIntroduct}"/></textarea></label></p>
<button type="submit">保存企业信息</button>
</form>
<h2>基础参数（0 使用，1 不使用）</h2>
<form method="post" action="${pageContext.request.contextPath}/storeback/storecomplex/updateBasicParam" enctype="multipart/form-data">
<p><label>货到付款 <input name="basicParamSet.useCod" value="${m.basicParamSet.useCod}"/></label>
<label>上门自提 <input name="basicParamSet.usePickUp" value="${m.basicParamSet.usePickUp}"/></label>
<label>分店 <input name="basicParamSet.useSubStore" value="${m.basicParamSet.useSubStore}"/></label>
<label>批发 <input name="basicParamSet.useWholesale" value="${m.basicParamSet.useWholesale}"/></label></p>
<p><label>客服 <input name="basicParamSet.storeService" value="<c:out value='${m.basicParamSet.storeService}'/>"/></label>
<label>QQ <input name="basicParamSet.qq" value="<c:out value='${m.basicParamSet.qq}'/>"/></label></p>
<button type="submit">保存参数</button>
</form>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a> <a href="${pageContext.request.contextPath}/storeback/storecomplex/toSetting">安全设置</a></p>
</body></html>
