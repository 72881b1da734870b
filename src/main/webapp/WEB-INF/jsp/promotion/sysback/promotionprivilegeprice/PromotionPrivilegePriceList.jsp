<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Marketing privilege prices</title><script src="${ctx}/static/list.js"></script></head>
<body>
<h1>Marketing privilege prices</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${ctx}/sysback/promotionprivilegeprice/toAdd">add</a> <a href="${ctx}/sysback/promotionprivilegeorder/toList">orders</a></p>
<table id="rows" border="1">
<thead><tr><th>privilegeName</th><th>privilegeTypeName</th><th>unitPrice</th><th>buyMonth</th><th>promotionMonth</th><th>state</th><th>needBuy</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.privilegeName}"/></td><td><c:out value="${r.privilegeTypeName}"/></td><td><c:out value="${r.unitPrice}"/></td><td><c:out value="${r.buyMonth}"/></td><td><c:out value="${r.promotionMonth}"/></td><td><c:out value="${r.state}"/></td><td><c:out value="${r.needBuy}"/></td><td><a href="${ctx}/sysback/promotionprivilegeprice/toInfo/${r.uuid}">info</a> <a href="${ctx}/sysback/promotionprivilegeprice/toUpdate/${r.uuid}">update</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${ctx}/sysback/promotionprivilegeprice/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${ctx}/sysback/promotionprivilegeprice/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="rowsPager"></p>
<script>
var ctx = '${ctx}';
loadList('rows', ctx + '/sysback/promotionprivilegeprice/queryList', ['privilegeName', 'privilegeTypeName', 'unitPrice', 'buyMonth', 'promotionMonth', 'state', 'needBuy'], function (r) {
    return '<a href="' + ctx + '/sysback/promotionprivilegeprice/toInfo/' + r.uuid + '' + '">info</a>' + ' ' + '<a href="' + ctx + '/sysback/promotionprivilegeprice/toUpdate/' + r.uuid + '' + '">update</a>';
}, 0, 10);
</script>
</c:otherwise>
</c:choose>
</body></html>
