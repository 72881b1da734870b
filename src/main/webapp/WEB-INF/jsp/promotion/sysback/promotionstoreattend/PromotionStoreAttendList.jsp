<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Enrolments</title><script src="${ctx}/static/list.js"></script></head>
<body>
<h1>Enrolments</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${ctx}/sysback/promotionstoreattend/toList/1">to review</a> <a href="${ctx}/sysback/promotionstoreattend/toList/2">approved</a> <a href="${ctx}/sysback/promotionstoreattend/toList/3">refused</a></p>
<table id="rows" border="1">
<thead><tr><th>promotionDefineName</th><th>storeName</th><th>attendTime</th><th>allState</th><th>auditResult</th><th>auditDesc</th><th>auditTime</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.promotionDefineName}"/></td><td><c:out value="${r.storeName}"/></td><td><c:out value="${r.attendTime}"/></td><td><c:out value="${r.allState}"/></td><td><c:out value="${r.auditResult}"/></td><td><c:out value="${r.auditDesc}"/></td><td><c:out value="${r.auditTime}"/></td><td><a href="${ctx}/sysback/promotionstoreattend/toInfo/${r.uuid}">info</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${ctx}/sysback/promotionstoreattend/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${ctx}/sysback/promotionstoreattend/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="rowsPager"></p>
<script>
var ctx = '${ctx}';
loadList('rows', ctx + '/sysback/promotionstoreattend/queryList', ['promotionDefineName', 'storeName', 'attendTime', 'allState', 'auditResult', 'auditDesc', 'auditTime'], function (r) {
    return '<a href="' + ctx + '/sysback/promotionstoreattend/toInfo/' + r.uuid + '' + '">info</a>';
}, 0, 10);
</script>
</c:otherwise>
</c:choose>
</body></html>
