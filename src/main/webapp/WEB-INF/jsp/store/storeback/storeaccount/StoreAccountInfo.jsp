<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>账户信息</title></head>
<body>
<h1>账户信息</h1>
<table border="1">
<tr><td>店铺名称</td><td><c:out value="${m.storeAccount.storeName}"/></td><td>店铺编号</td><td><c:out value="${m.storeAccount.storeUuid}"/></td></tr>
<tr><td>二级域名</td><td><c:out value="${m.storeAccount.storeDomain}"/></td><td>开店时间</td><td><c:out value="${m.storeAccount.createTime}"/></td></tr>
<tr><td>审核状态</td><td><c:out value="${m.storeAccount.auditStatus}"/></td><td>冻结状态</td><td><c:out value="${m.storeAccount.frozenSate}"/></td></tr>
<tr><td>管理员</td><td><c:out value="${m.storeEmployee.loginName}"/></td><td>手机/邮箱</td><td><c:out value="${m.storeEmployee.mobile}"/> <c:out value="${m.storeEmployee.email}"/></td></tr>
<tr><td>企业名称</td><td><c:out value="${m.storeCompanyInfo.companyName}"/></td><td>所在地区</td><td><c:out value="${m.storeCompanyInfo.addressName}"/></td></tr>
<tr><td>经营类目</td><td colspan="3"><c:out value="${m.categoryRel}"/></td></tr>
</table>
<p><a href="${pageContext.request.contextPath}/storeback/storecompanyinfo/toInfo/${m.storeCompanyInfo.uuid}">企业信息</a> <a href="${pageContext.request.contextPath}/storeback/storecomplex/toSettingStore">店铺设置</a></p>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
