<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>解冻申请</title></head>
<body>
<h1>解冻申请：<c:out value="${m.storeName}"/></h1>
<table border="1">
<tr><th>店铺账号</th><td><c:out value="${m.accountUuid}"/></td><th>登录名</th><td><c:out value="${m.storeLoginName}"/></td></tr>
<tr><th>申请原因</th><td><c:out value="${m.applyReason}"/></td><th>申请时间</th><td><c:out value="${m.applyTime}"/></td></tr>
<tr><th>审批(0待审 1未通过 2通过)</th><td><c:out value="${m.state}"/></td><th>备注</th><td><c:out value="${m.note}"/></td></tr>
</table>
<p><a href="${pageContext.request.contextPath}/sysback/storeunfrozenapply/toUpdate/${m.uuid}">审批</a> <a href="${pageContext.request.contextPath}/sysback/storeunfrozenapply/toList">解冻申请</a></p>
</body></html>
