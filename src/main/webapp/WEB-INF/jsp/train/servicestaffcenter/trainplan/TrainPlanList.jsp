<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Training plans</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Training plans</h1>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<p><a href="${ctx}/servicestaffcenter/trainplan/toTrainPlanRecordList">my training</a></p>
<table id="plans" border="1">
<thead><tr><th>no</th><th>syllabus</th><th>start</th><th>end</th><th>address</th><th></th></tr></thead>
<tbody></tbody>
</table>
<p id="plansPager"></p>
<script>
var ctx = '${ctx}';
loadList('plans', ctx + '/servicestaffcenter/trainplan/queryList', ['trainPlanNo', 'syllabusName', 'trainStartTime', 'trainEndTime', 'trainAddress'], function (r) {
    return '<a href="' + ctx + '/servicestaffcenter/trainplan/toInfo/' + r.uuid + '">info</a>';
});
</script>
</body></html>
