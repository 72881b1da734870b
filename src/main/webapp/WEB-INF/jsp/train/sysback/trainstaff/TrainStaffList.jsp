<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Staff scores</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Staff scores<c:if test="${tm != null}">: plan <c:out value="${tm.trainPlanNo}"/> (<c:out value="${tm.syllabusName}"/>)</c:if></h1>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<table id="staff" border="1">
<thead><tr><th>staff</th><th>score</th><th>state</th><th>choose / new score</th></tr></thead>
<tbody></tbody>
</table>
<p id="staffPager"></p>
<c:if test="${tm != null}">
<form id="scores" method="post" action="${ctx}/sysback/trainstaff/updatePosition">
<input type="hidden" name="planUuid" value="${tm.uuid}"/>
<button type="submit">save the scores entered (80 or more passes)</button>
</form>
</c:if>
<form id="states" method="post" action="${ctx}/sysback/trainstaff/updateStates">
<button type="submit">mark the chosen as passed</button>
</form>
<a href="${ctx}/sysback/trainplan/toList">training plans</a>
<script>
var search = [];
<c:if test="${tm != null}">search = [{name: 'trainPlanUuid', value: '${tm.uuid}'}, {name: 'trainPlanUuid_q', value: 'EQ'}];</c:if>
loadList('staff', '${ctx}/sysback/trainstaff/querySList', ['staffName', 'score', 'state'], function (r) {
    return '<input type="checkbox" class="pick" value="' + r.uuid + '"/> <input class="score" size="3" data-uuid="' + r.uuid + '"/>';
}, 0, 10, search);
function addValue(f, v) {
    var h = document.createElement('input');
    h.type = 'hidden';
    h.name = 'selectOne';
    h.value = v;
    f.appendChild(h);
}
var scores = document.getElementById('scores');
if (scores) {
    scores.onsubmit = function () {
        document.querySelectorAll('#staff .score').forEach(function (i) { if (i.value) { addValue(scores, i.dataset.uuid + '-' + i.value); } });
    };
}
document.getElementById('states').onsubmit = function () {
    var f = this;
    document.querySelectorAll('#staff .pick:checked').forEach(function (i) { addValue(f, i.value); });
};
</script>
</body></html>
