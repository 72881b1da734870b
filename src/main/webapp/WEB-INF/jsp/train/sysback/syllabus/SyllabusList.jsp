<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Syllabuses</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Syllabuses</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<p><a href="${ctx}/sysback/syllabus/toAdd">add</a> <a href="${ctx}/sysback/trainplan/toList">training plans</a> <a href="${ctx}/sysback/logout">logout</a></p>
<form method="post" action="${ctx}/sysback/syllabus/query">
  <label>name <input name="syllabusName" value="<c:out value='${qm.syllabusName}'/>"/></label>
  <input type="hidden" name="syllabusName_q" value="Like"/>
  <input type="hidden" name="pageShow" value="10"/>
  <button type="submit">query</button>
</form>
<table id="syllabus" border="1">
<thead><tr><th>no</th><th>name</th><th>note</th><th>handout</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.syllabusNo}"/></td><td><c:out value="${r.syllabusName}"/></td><td><c:out value="${r.syllabusNote}"/></td><td><c:out value="${r.handoutUrl}"/></td>
<td><a href="${ctx}/sysback/syllabus/toInfo/${r.uuid}">info</a> <a href="${ctx}/sysback/syllabus/toUpdate/${r.uuid}">update</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${ctx}/sysback/syllabus/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${ctx}/sysback/syllabus/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="syllabusPager"></p>
<script>
var ctx = '${ctx}';
loadList('syllabus', ctx + '/sysback/syllabus/queryList', ['syllabusNo', 'syllabusName', 'syllabusNote', 'handoutUrl'], function (r) {
    return '<a href="' + ctx + '/sysback/syllabus/toInfo/' + r.uuid + '">info</a> <a href="' + ctx + '/sysback/syllabus/toUpdate/' + r.uuid + '">update</a>';
});
</script>
</c:otherwise>
</c:choose>
</body></html>
