<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Training results</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Training results: plan <c:out value="${tm.trainPlanNo}"/> (<c:out value="${tm.syllabusName}"/>), passed <c:out value="${tm.percent}"/>%</h1>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<table id="staff" border="1">
<thead><tr><th>staff</th><th>score</th><th>state</th><th></th></tr></thead>
<tbody></tbody>
</table>
<p id="staffPager"></p>
<a href="${ctx}/sysback/trainplan/toList">training plans</a>
<script>
var ctx = '${ctx}';
loadList('staff', ctx + '/sysback/trainstaff/querySList', ['staffName', 'score', 'state'], function (r) {
    return '<a href="' + ctx + '/sysback/trainstaff/toInfo/' + r.uuid + '">info</a>';
}, 0, 10, [{name: 'trainPlanUuid', value: '${tm.uuid}'}, {name: 'trainPlanUuid_q', value: 'EQ'}]);
</script>
</body></html>
