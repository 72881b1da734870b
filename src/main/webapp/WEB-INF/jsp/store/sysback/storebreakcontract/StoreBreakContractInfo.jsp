<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>违约记录</title></head>
<body>
<h1>违约记录</h1>
<table border="1">
<tr><th>店铺账号</th><td><c:out value="${m.storeUuid}"/></td><th>执行日期</th><td><c:out value="${m.excuteTime}"/></td></tr>
<tr><th>违约方式</th><td><c:out value="${m.breakTypeName}"/></td><th>处罚措施</th><td><c:out value="${m.punishTypeName}"/></td></tr>
<tr><th>罚金</th><td>${m.punishAmount}</td><th>罚分</th><td>${m.punishIntegral}</td></tr>
<tr><th>违约原因</th><td colspan="3"><c:out value="${m.breakReason}"/></td></tr>
</table>
<p><a href="${pageContext.request.contextPath}/sysback/storebreakcontract/toUpdate/${m.uuid}">修改</a> <a href="${pageContext.request.contextPath}/sysback/storebreakcontract/toList">违约记录</a></p>
</body></html>
