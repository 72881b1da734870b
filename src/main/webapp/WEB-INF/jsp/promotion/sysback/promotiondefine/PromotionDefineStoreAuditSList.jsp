<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Approved store promotions</title><script src="${ctx}/static/list.js"></script></head>
<body>
<h1>Approved store promotions</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${ctx}/sysback/promotiondefine/toAdd/1">add a product promotion</a> <a href="${ctx}/sysback/promotiondefine/toAdd/2">add an order promotion</a>
<a href="${ctx}/sysback/promotiondefine/topromotiontypelist/1/0">platform promotions</a> <a href="${ctx}/sysback/promotiondefine/topromotiontypelist/2/1">store promotions to review</a>
<a href="${ctx}/sysback/promotiondefine/topromotiontypelist/2/2">approved</a> <a href="${ctx}/sysback/promotiondefine/topromotiontypelist/2/3">refused</a>
<a href="${ctx}/sysback/promotionusedefine/toList">use definitions</a> <a href="${ctx}/sysback/promotionstoreattend/toList/1">enrolments to review</a></p>
<table id="rows" border="1">
<thead><tr><th>promotionName</th><th>storeName</th><th>type</th><th>beginTime</th><th>endTime</th><th>state</th><th></th></tr></thead>
<tbody>
</tbody>
</table>
<p id="rowsPager"></p>
<script>
var ctx = '${ctx}';
loadList('rows', ctx + '/sysback/promotiondefine/queryList', ['promotionName', 'storeName', 'type', 'beginTime', 'endTime', 'state'], function (r) {
    return '<a href="' + ctx + '/sysback/promotiondefine/toInfo/' + r.uuid + '' + '">info</a>' + ' ' + '<a href="' + ctx + '/sysback/promotiondefine/toUpdate/' + r.uuid + '' + '">update</a>';
}, 0, 10, [{name: "promotionType", value: "2"}, {name: "promotionType_q", value: "EQ"}, {name: "auditResult", value: "2"}]);
</script>
</body></html>
