<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>域名申请</title></head>
<body>
<h1>域名申请 <c:out value="${m.storeDomain}"/></h1>
<table border="1">
<tr><th>店铺账号</th><td><c:out value="${m.accountUuid}"/></td><th>原域名</th><td><c:out value="${m.oldDomain}"/></td></tr>
<tr><th>申请时间</th><td><c:out value="${m.applyTime}"/></td><th>申请理由</th><td><c:out value="${m.applyReason}"/></td></tr>
<tr><th>审核(0待审 1通过 2不通过)</th><td><c:out value="${m.auditState}"/></td><th>审核人 / 意见</th><td><c:out value="${m.auditMan}"/> <c:out value="${m.auditReason}"/></td></tr>
</table>
<form method="get" action="${pageContext.request.contextPath}/sysback/storedomainapply/checkDomain">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<label>审核 <select name="auditState"><option value="1">通过</option><option value="2">不通过</option></select></label> <label>意见 <input name="auditReason"/></label> <button type="submit">审核</button>
</form>
<p><a href="${pageContext.request.contextPath}/sysback/storedomainapply/toList">域名申请</a></p>
</body></html>
