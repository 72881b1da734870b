<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>修改店铺</title></head>
<body>
<c:choose>
<c:when test="${m['class'].simpleName == 'StoreAccountModel'}">
<h1>修改店铺 <c:out value="${m.storeName}"/></h1>
<p><a href="${pageContext.request.contextPath}/sysback/storecomplex/toUpdate/${m.uuid}">修改店铺资料</a></p>
</c:when>
<c:otherwise>
<h1>修改店铺 <c:out value="${m.storeAccount.storeName}"/></h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<h2>店铺与管理员</h2>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/sysback/storecomplex/updateEmployee">
<input type="hidden" name="storeAccount.uuid" value="${m.storeAccount.uuid}"/>
<p><label>店铺名称 <input name="storeAccount.storeName" value="<c:out value='${m.storeAccount.storeName}'/>"/></label> <label>店铺域名 <input name="storeAccount.storeDomain" value="<c:out value='${m.storeAccount.storeDomain}'/>"/></label></p>
<p><label>管理员登录名 <input name="storeEmployee.loginName" value="<c:out value='${m.storeEmployee.loginName}'/>"/></label> <label>手机 <input name="storeEmployee.mobile" value="<c:out value='${m.storeEmployee.mobile}'/>"/></label> <label>邮箱 <input name="storeEmployee.email" value="<c:out value='${m.storeEmployee.email}'/>"/></label></p>
<c:set var="fa" value="${m.storeFinanceAccount}"/>
<p><label>开户银行 <input name="storeFinanceAccount.openAccountBankName" value="<c:out value='${fa.openAccountBankName}'/>"/></label> <label>开户地区 <input name="storeFinanceAccount.bankArea" value="<c:out value='${fa.bankArea}'/>"/></label> <label>银行行号 <input name="storeFinanceAccount.bankNo" value="<c:out value='${fa.bankNo}'/>"/></label>
<label>开户名 <input name="storeFinanceAccount.openAccountName" value="<c:out value='${fa.openAccountName}'/>"/></label> <label>公司账号 <input name="storeFinanceAccount.companyAccountNo" value="<c:out value='${fa.companyAccountNo}'/>"/></label></p>
<button type="submit">保存</button>
</form>
<jsp:include page="StoreCompanyFields.jsp"/>
</c:otherwise>
</c:choose>
<p><a href="${pageContext.request.contextPath}/sysback/storecomplex/toList">店铺列表</a></p>
</body></html>
