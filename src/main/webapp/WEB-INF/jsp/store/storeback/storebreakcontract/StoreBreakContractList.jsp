<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>违约记录</title></head>
<body>
<h1>违约记录</h1>
<form method="post" action="${pageContext.request.contextPath}/storeback/storebreakcontract/getBreakListByStoreUuid">
<label>违约类型 <select name="breakType"><option value=""></option><c:forEach items="${storeWebModel.breakList}" var="t"><option value="${t.value}" ${t.value == qm.breakType ? 'selected' : ''}><c:out value="${t.name}"/></option></c:forEach></select></label>
<label>处罚 <select name="punishType"><option value=""></option><c:forEach items="${storeWebModel.punishList}" var="t"><option value="${t.value}" ${t.value == qm.punishType ? 'selected' : ''}><c:out value="${t.name}"/></option></c:forEach></select></label>
<label>时间从 <input name="excuteTime" value="${qm.excuteTime}"/></label> <label>到 <input name="excuteTime2" value="${qm.excuteTime2}"/></label>
<button type="submit">查询</button>
</form>
<table border="1">
<thead><tr><th>违约类型</th><th>原因</th><th>处罚</th><th>罚款</th><th>罚分</th><th>时间</th></tr></thead>
<tbody>
<c:forEach items="${empty breakList ? wm.rows : breakList}" var="r"><tr><td><c:out value="${r.breakTypeName}"/></td><td><c:out value="${r.breakReason}"/></td><td><c:out value="${r.punishTypeName}"/></td><td>${r.punishAmount}</td><td>${r.punishIntegral}</td><td><c:out value="${r.excuteTime}"/></td></tr></c:forEach>
</tbody>
</table>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
