<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<!DOCTYPE html>
<html><head><title>Staff on the plan</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Staff on the plan</h1>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="uuid" value="${fn:escapeXml(uuid)}"/>
<table id="staff" border="1">
<thead><tr><th>uuid</th><th>name</th></tr></thead>
<tbody></tbody>
</table>
<p id="staffPager"></p>
<form method="post" action="${ctx}/sysback/trainplan/toSendPlan/${uuid}"><button type="submit">send the plan to them</button></form>
<a href="${ctx}/sysback/trainplan/toChoseStaff/${uuid}">choose staff</a>
<a href="${ctx}/sysback/trainstaff/toNewAdd/${uuid}">scores</a>
<a href="${ctx}/sysback/trainplan/toList">training plans</a>
<script>
loadList('staff', '${ctx}/sysback/trainstaff/queryList', ['uuid', 'staffName'], null, 0, 10, [{name: 'planUuid', value: '${uuid}'}]);
</script>
</body></html>
