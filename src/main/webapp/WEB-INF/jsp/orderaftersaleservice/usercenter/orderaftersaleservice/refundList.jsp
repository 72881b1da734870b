<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>my after-sales</title></head>
<body>
<h1>my after-sales</h1>
<form method="post" action="${ctx}/ucenterAfterSale/query">
<label>type <select name="queryApplyType">
<option value="1"<c:if test="${qm.queryApplyType == '1'}"> selected</c:if>>return goods</option>
<option value="2"<c:if test="${qm.queryApplyType == '2'}"> selected</c:if>>refund only</option>
<option value="3"<c:if test="${qm.queryApplyType == '3'}"> selected</c:if>>exchange</option>
<option value="4"<c:if test="${qm.queryApplyType == '4'}"> selected</c:if>>repair</option>
</select></label>
<label>state <select name="state"><option value=""></option>
<c:forEach items="${afterServiceStatus}" var="s"><option value="${s.value}"<c:if test="${s.value == qm.state}"> selected</c:if>><c:out value="${s.name}"/></option></c:forEach>
</select></label>
<input type="hidden" name="state_q" value="EQ"/>
<label>after-sale no, order or product <input name="searchName" value="<c:out value='${qm.searchName}'/>"/></label>
<input type="hidden" name="pageShow" value="${wm.pageShow}"/>
<button type="submit">query</button>
</form>
<table border="1">
<thead><tr><th>after-sale no</th><th>product</th><th>store</th><th>type</th><th>state</th><th>applied</th><th>money</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.afterServiceNo}"/></td><td><c:forEach items="${r.detailModelList}" var="d"><c:out value="${d.productName}"/> </c:forEach></td>
<td><c:out value="${r.storeName}"/></td><td><c:out value="${r.serviceTypeName}"/></td><td><c:out value="${r.statusName}"/></td>
<td><c:out value="${r.applyTime}"/></td><td><c:out value="${r.money}"/></td><td><a href="${ctx}/ucenterAfterSale/view/${r.uuid}">view</a></td></tr>
</c:forEach>
</tbody>
</table>
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${ctx}/ucenterAfterSale/list/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${ctx}/ucenterAfterSale/list/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</body></html>
