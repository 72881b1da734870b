<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Red packets</title><script src="${ctx}/static/list.js"></script></head>
<body>
<h1>Red packets</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${ctx}/sysback/redpacket/toAdd">add</a> <a href="${ctx}/sysback/redpackettype/toList">types</a></p>
<table id="rows" border="1">
<thead><tr><th>typeName</th><th>customerName</th><th>canUseMoney</th><th>state</th><th>startTime</th><th>endTime</th><th>createTime</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.typeName}"/></td><td><c:out value="${r.customerName}"/></td><td><c:out value="${r.canUseMoney}"/></td><td><c:out value="${r.state}"/></td><td><c:out value="${r.startTime}"/></td><td><c:out value="${r.endTime}"/></td><td><c:out value="${r.createTime}"/></td><td><a href="${ctx}/sysback/redpacket/toInfo/${r.uuid}">info</a> <a href="${ctx}/sysback/redpacket/toUpdate/${r.uuid}">update</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${ctx}/sysback/redpacket/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${ctx}/sysback/redpacket/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="rowsPager"></p>
<script>
var ctx = '${ctx}';
loadList('rows', ctx + '/sysback/redpacket/queryList', ['typeName', 'customerName', 'canUseMoney', 'state', 'startTime', 'endTime', 'createTime'], function (r) {
    return '<a href="' + ctx + '/sysback/redpacket/toInfo/' + r.uuid + '' + '">info</a>' + ' ' + '<a href="' + ctx + '/sysback/redpacket/toUpdate/' + r.uuid + '' + '">update</a>';
}, 0, 10);
</script>
</c:otherwise>
</c:choose>
</body></html>
