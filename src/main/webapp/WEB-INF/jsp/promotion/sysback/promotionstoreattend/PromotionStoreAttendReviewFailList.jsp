<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Refused enrolments</title><script src="${ctx}/static/list.js"></script></head>
<body>
<h1>Refused enrolments</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${ctx}/sysback/promotionstoreattend/toList/1">to review</a> <a href="${ctx}/sysback/promotionstoreattend/toList/2">approved</a> <a href="${ctx}/sysback/promotionstoreattend/toList/3">refused</a></p>
<table id="rows" border="1">
<thead><tr><th>promotionDefineName</th><th>storeName</th><th>attendTime</th><th>allState</th><th>auditResult</th><th>auditDesc</th><th>auditTime</th><th></th></tr></thead>
<tbody>
</tbody>
</table>
<p id="rowsPager"></p>
<script>
var ctx = '${ctx}';
loadList('rows', ctx + '/sysback/promotionstoreattend/queryList', ['promotionDefineName', 'storeName', 'attendTime', 'allState', 'auditResult', 'auditDesc', 'auditTime'], function (r) {
    return '<a href="' + ctx + '/sysback/promotionstoreattend/toInfo/' + r.uuid + '' + '">info</a>';
}, 0, 10, [{name: "auditResult", value: "3"}, {name: "auditResult_q", value: "EQ"}]);
</script>
</body></html>
