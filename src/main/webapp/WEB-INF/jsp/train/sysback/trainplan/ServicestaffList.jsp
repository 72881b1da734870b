<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<!DOCTYPE html>
<html><head><title>Choose staff</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Choose staff for the plan</h1>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="uuid" value="${fn:escapeXml(uuid)}"/>
<form method="post" action="${ctx}/sysback/trainplan/toAddStaff/${uuid}">
<table id="staff" border="1">
<thead><tr><th>uuid</th><th>name</th><th>choose</th></tr></thead>
<tbody></tbody>
</table>
<p id="staffPager"></p>
<button type="submit">add to plan</button>
</form>
<a href="${ctx}/sysback/trainplan/toHasChoseStaff/${uuid}">staff on plan</a>
<a href="${ctx}/sysback/trainplan/toList">training plans</a>
<script>
loadList('staff', '${ctx}/sysback/servicestaff/queryList', ['uuid', 'staffName'], function (r) {
    return '<input type="checkbox" name="selectOne" value="' + r.uuid + '"/>';
});
</script>
</body></html>
