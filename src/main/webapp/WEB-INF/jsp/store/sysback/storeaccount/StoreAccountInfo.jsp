<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>店铺详情</title></head>
<body>
<%-- /sysback/storeaccount/toInfo 给出店铺账号，/sysback/storecomplex/toInfo 给出店铺综合信息 --%>
<c:set var="complex" value="${m['class'].simpleName == 'StoreComplexModel'}"/>
<c:set var="a" value="${complex ? m.storeAccount : m}"/>
<c:choose>
<c:when test="${empty a}"><h1>没有这个店铺</h1></c:when>
<c:otherwise>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>店铺 <c:out value="${a.storeName}"/></h1>
<table border="1">
<tr><th>店铺编号</th><td><c:out value="${a.storeUuid}"/></td><th>域名</th><td><c:out value="${a.storeDomain}"/></td></tr>
<tr><th>审核(0待审 1通过 2不通过)</th><td><c:out value="${a.auditStatus}"/> <c:out value="${a.notPassReason}"/></td><th>冻结(1冻结)</th><td><c:out value="${a.frozenSate}"/> <c:out value="${a.freezeReason}"/> <c:out value="${a.freezeTime}"/></td></tr>
<tr><th>创建时间</th><td><c:out value="${a.createTime}"/></td><th></th><td></td></tr>
<c:if test="${complex}">
<tr><th>管理员</th><td><c:out value="${m.storeEmployee.loginName}"/></td><th>手机 / 邮箱</th><td><c:out value="${m.storeEmployee.mobile}"/> <c:out value="${m.storeEmployee.email}"/></td></tr>
<tr><th>公司</th><td><c:out value="${m.storeCompanyInfo.companyName}"/></td><th>地址</th><td><c:out value="${m.storeCompanyInfo.addressName}"/> <c:out value="${m.storeCompanyInfo.companyAddress}"/></td></tr>
<tr><th>联系人</th><td><c:out value="${m.storeCompanyInfo.contactMan}"/> <c:out value="${m.storeCompanyInfo.contactMobile}"/></td><th>营业执照</th><td><c:out value="${m.storeCompanyInfo.bussinessLicense}"/></td></tr>
<tr><th>经营类目</th><td><c:out value="${m.categoryRel}"/></td><th>保证金</th><td><c:out value="${m.storeFinanceAccount.bondMoney}"/></td></tr>
</c:if>
</table>
<p><a href="${ctx}/sysback/storecomplex/toUpdate/${a.uuid}">修改</a> <a href="${ctx}/sysback/storeaccount/toCategoryRel/${a.uuid}">经营类目</a> <a href="${ctx}/sysback/storerolerel/toStoreRoleRel/${a.uuid}">角色</a></p>
<h2>管理</h2>
<form method="get" action="${ctx}/sysback/storeaccount/checkStore"><input type="hidden" name="storeUuid" value="${a.uuid}"/>
开店审核 <select name="isPass"><option value="true">通过</option><option value="false">不通过</option></select> <label>意见 <input name="note"/></label> <button type="submit">审核</button></form>
<form method="get" action="${ctx}/sysback/storeaccount/freezeStore"><input type="hidden" name="storeUuid" value="${a.uuid}"/><label>冻结原因 <input name="note"/></label> <button type="submit">冻结</button></form>
<form method="get" action="${ctx}/sysback/storeaccount/unFreezeStore"><input type="hidden" name="storeUuid" value="${a.uuid}"/><label>解冻说明 <input name="note"/></label> <button type="submit">解冻</button></form>
<form method="get" action="${ctx}/sysback/storeaccount/setDomain"><input type="hidden" name="accountUuid" value="${a.uuid}"/><label>域名 <input name="domain"/></label> <button type="submit">设置域名</button></form>
<form method="get" action="${ctx}/sysback/storeaccount/restPassword"><input type="hidden" name="accountUuid" value="${a.uuid}"/>
<input type="hidden" name="regMobile" value="${complex ? m.storeEmployee.mobile : ''}"/>重置管理员密码，短信发到 <select name="state"><option value="0">注册手机</option><option value="1">其他手机</option></select> <input name="otherMobile"/> <button type="submit">重置密码</button></form>
</c:otherwise>
</c:choose>
<p><a href="${pageContext.request.contextPath}/sysback/storecomplex/toList">店铺列表</a></p>
</body></html>
