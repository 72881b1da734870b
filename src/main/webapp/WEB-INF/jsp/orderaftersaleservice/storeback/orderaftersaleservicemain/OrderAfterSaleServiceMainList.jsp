<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>after-sale services</title><script src="${ctx}/static/list.js"></script></head>
<body>
<h1>after-sale services of the store</h1>
<form method="post" action="${ctx}/storeAfterSale/query">
<label>type <select name="queryApplyType"><option value=""></option>
<c:forEach items="${afterServiceType}" var="t"><option value="${t.value}"<c:if test="${t.value == qm.queryApplyType}"> selected</c:if>><c:out value="${t.name}"/></option></c:forEach>
</select></label>
<label>state <select name="state"><option value=""></option>
<c:forEach items="${afterServiceStatus}" var="s"><option value="${s.value}"<c:if test="${s.value == qm.state}"> selected</c:if>><c:out value="${s.name}"/></option></c:forEach>
</select></label>
<input type="hidden" name="state_q" value="EQ"/>
<label>after-sale no, order or product <input name="searchName" value="<c:out value='${qm.searchName}'/>"/></label>
<label>product <input name="productName" value="<c:out value='${qm.productName}'/>"/></label>
<input type="hidden" name="pageShow" value="10"/>
<button type="submit">query</button>
</form>
<table id="records" border="1">
<thead><tr><th>after-sale no</th><th>order</th><th>customer</th><th>type</th><th>state</th><th>applied</th><th>money</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.afterServiceNo}"/></td><td><c:out value="${r.orderMainUuid}"/></td><td><c:out value="${r.userName}"/></td><td><c:out value="${r.serviceTypeName}"/></td>
<td><c:out value="${r.statusName}"/></td><td><c:out value="${r.applyTime}"/></td><td><c:out value="${r.money}"/></td><td><a href="${ctx}/storeAfterSale/view/${r.uuid}">view</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${ctx}/storeAfterSale/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${ctx}/storeAfterSale/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="recordsPager"></p>
<script>
var ctx = '${ctx}';
loadList('records', ctx + '/storeAfterSale/queryList', ['afterServiceNo', 'orderMainUuid', 'userName', 'serviceTypeName', 'statusName', 'applyTime', 'money'], function (r) {
    return '<a href="' + ctx + '/storeAfterSale/view/' + r.uuid + '">view</a>';
});
</script>
</c:otherwise>
</c:choose>
</body></html>
