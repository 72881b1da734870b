<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Issued coupons</title><script src="${ctx}/static/list.js"></script></head>
<body>
<h1>Issued coupons</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<table id="rows" border="1">
<thead><tr><th>couponDetailNo</th><th>couponTypeName</th><th>customerName</th><th>money</th><th>minConsumeMoney</th><th>beginTime</th><th>endTime</th><th>state</th><th>couponType</th><th>storeUuid</th><th>useTime</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.couponDetailNo}"/></td><td><c:out value="${r.couponTypeName}"/></td><td><c:out value="${r.customerName}"/></td><td><c:out value="${r.money}"/></td><td><c:out value="${r.minConsumeMoney}"/></td><td><c:out value="${r.beginTime}"/></td><td><c:out value="${r.endTime}"/></td><td><c:out value="${r.state}"/></td><td><c:out value="${r.couponType}"/></td><td><c:out value="${r.storeUuid}"/></td><td><c:out value="${r.useTime}"/></td><td><a href="${ctx}/sysback/coupondetails/toInfo/${r.uuid}">info</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${ctx}/sysback/coupondetails/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${ctx}/sysback/coupondetails/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="rowsPager"></p>
<script>
var ctx = '${ctx}';
loadList('rows', ctx + '/sysback/coupondetails/queryList', ['couponDetailNo', 'couponTypeName', 'customerName', 'money', 'minConsumeMoney', 'beginTime', 'endTime', 'state', 'couponType', 'storeUuid', 'useTime'], function (r) {
    return '<a href="' + ctx + '/sysback/coupondetails/toInfo/' + r.uuid + '' + '">info</a>';
}, 0, 10);
</script>
</c:otherwise>
</c:choose>
</body></html>
