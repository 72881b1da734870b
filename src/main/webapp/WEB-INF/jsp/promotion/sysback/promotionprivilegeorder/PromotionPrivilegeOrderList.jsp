<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Privilege orders</title><script src="${ctx}/static/list.js"></script></head>
<body>
<h1>Privilege orders</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<table id="rows" border="1">
<thead><tr><th>privilegeOrderUuid</th><th>privilegeName</th><th>storeName</th><th>totalMount</th><th>buyDeadLine</th><th>payStateName</th><th>buySuccessTime</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.privilegeOrderUuid}"/></td><td><c:out value="${r.privilegeName}"/></td><td><c:out value="${r.storeName}"/></td><td><c:out value="${r.totalMount}"/></td><td><c:out value="${r.buyDeadLine}"/></td><td><c:out value="${r.payStateName}"/></td><td><c:out value="${r.buySuccessTime}"/></td><td><a href="${ctx}/sysback/promotionprivilegeorder/toInfo/${r.uuid}">info</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${ctx}/sysback/promotionprivilegeorder/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${ctx}/sysback/promotionprivilegeorder/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="rowsPager"></p>
<script>
var ctx = '${ctx}';
loadList('rows', ctx + '/sysback/promotionprivilegeorder/queryList', ['privilegeOrderUuid', 'privilegeName', 'storeName', 'totalMount', 'buyDeadLine', 'payStateName', 'buySuccessTime'], function (r) {
    return '<a href="' + ctx + '/sysback/promotionprivilegeorder/toInfo/' + r.uuid + '' + '">info</a>';
}, 0, 10);
</script>
</c:otherwise>
</c:choose>
</body></html>
