<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html><head><title>Training plans</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Training plans</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<p>plans in training: <span id="tpcont">${tpcont}</span>, staff on them: <span id="allnum">${allnum}</span>,
completion rate: <span id="percet"><fmt:formatNumber value="${percet}" maxFractionDigits="2"/></span>%</p>
<p><a href="${ctx}/sysback/trainplan/toAdd">add</a> <a href="${ctx}/sysback/syllabus/toList">syllabuses</a> <a href="${ctx}/sysback/logout">logout</a></p>
<form method="post" action="${ctx}/sysback/trainplan/query">
  <label>no <input name="trainPlanNo" value="<c:out value='${qm.trainPlanNo}'/>"/></label>
  <input type="hidden" name="trainPlanNo_q" value="Like"/>
  <input type="hidden" name="pageShow" value="10"/>
  <button type="submit">query</button>
</form>
<table id="plans" border="1">
<thead><tr><th>no</th><th>syllabus</th><th>manager</th><th>start</th><th>end</th><th>address</th><th>state</th><th>addState</th><th>percent</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.trainPlanNo}"/></td><td><c:out value="${r.syllabusName}"/></td><td><c:out value="${r.managerName}"/></td><td><c:out value="${r.trainStartTime}"/></td><td><c:out value="${r.trainEndTime}"/></td><td><c:out value="${r.trainAddress}"/></td><td><c:out value="${r.state}"/></td><td><c:out value="${r.addState}"/></td><td><c:out value="${r.percent}"/></td>
<td><a href="${ctx}/sysback/trainplan/toInfo/${r.uuid}">info</a> <a href="${ctx}/sysback/trainplan/toUpdate/${r.uuid}">update</a>
<a href="${ctx}/sysback/trainplan/toChoseStaff/${r.uuid}">choose staff</a> <a href="${ctx}/sysback/trainplan/toHasChoseStaff/${r.uuid}">staff on plan</a>
<a href="${ctx}/sysback/trainstaff/toNewAdd/${r.uuid}">scores</a> <a href="${ctx}/sysback/trainstaff/toNewView/${r.uuid}">results</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${ctx}/sysback/trainplan/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${ctx}/sysback/trainplan/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="plansPager"></p>
<script>
var ctx = '${ctx}';
loadList('plans', ctx + '/sysback/trainplan/queryList', ['trainPlanNo', 'syllabusName', 'managerName', 'trainStartTime', 'trainEndTime', 'trainAddress', 'state', 'addState', 'percent'], function (r) {
    var p = ctx + '/sysback/trainplan/';
    return '<a href="' + p + 'toInfo/' + r.uuid + '">info</a> <a href="' + p + 'toUpdate/' + r.uuid + '">update</a> '
        + '<a href="' + p + 'toChoseStaff/' + r.uuid + '">choose staff</a> <a href="' + p + 'toHasChoseStaff/' + r.uuid + '">staff on plan</a> '
        + '<a href="' + ctx + '/sysback/trainstaff/toNewAdd/' + r.uuid + '">scores</a> <a href="' + ctx + '/sysback/trainstaff/toNewView/' + r.uuid + '">results</a>';
});
</script>
</c:otherwise>
</c:choose>
</body></html>
