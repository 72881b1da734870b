<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Stock</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Stock</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/productattrstock/toAdd">add</a>
<a href="${pageContext.request.contextPath}/productwarehousing/toList">stock-in records</a>
<a href="${pageContext.request.contextPath}/productoutofwarehous/toList">stock-out records</a></p>
<form method="post" action="${pageContext.request.contextPath}/productattrstock/query">
  <label>productUuid <input name="productUuid" value="${qm.productUuid}"/></label>
  <input type="hidden" name="productUuid_q" value="EQ"/>
  <label>skuNo <input name="skuNo" value="${qm.skuNo}"/></label>
  <input type="hidden" name="skuNo_q" value="Like"/>
  <input type="hidden" name="pageShow" value="10"/>
  <button type="submit">query</button>
</form>
<form method="get" action="${pageContext.request.contextPath}/productwarehousing/toBulkOperate">
<table id="stocks" border="1">
<thead><tr><th>productUuid</th><th>skuNo</th><th>spec</th><th>stock</th><th>lockStock</th><th>price</th><th>specDefault</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.productUuid}"/></td><td><c:out value="${r.skuNo}"/></td>
<td><c:forEach items="${r.specModel}" var="s"><c:out value="${s.specName}"/>:<c:out value="${s.specValue}"/> </c:forEach></td>
<td><c:out value="${r.stock}"/></td><td><c:out value="${r.lockStock}"/></td><td><c:out value="${r.price}"/></td><td><c:out value="${r.specDefault}"/></td>
<td><input type="checkbox" name="productAttrStockUuids" value="${r.uuid}"/> <a href="${pageContext.request.contextPath}/productattrstock/toInfo/${r.uuid}">info</a> <a href="${pageContext.request.contextPath}/productattrstock/toUpdate/${r.uuid}">update</a>
<a href="${pageContext.request.contextPath}/productwarehousing/toAdd/${r.uuid}">stock-in</a> <a href="${pageContext.request.contextPath}/productoutofwarehous/toAdd/${r.uuid}">stock-out</a></td></tr>
</c:forEach>
</tbody>
</table>
<p>for the checked rows: <label>count <input name="inCount"/></label> <label>description <input name="indesc"/></label>
<button type="submit">stock-in</button>
<button type="submit" formaction="${pageContext.request.contextPath}/productoutofwarehous/toBulkOperate">stock-out</button></p>
</form>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${pageContext.request.contextPath}/productattrstock/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${pageContext.request.contextPath}/productattrstock/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="stocksPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('stocks', ctx + '/productattrstock/queryList', ['productUuid', 'skuNo', 'attrGroupValue', 'stock', 'lockStock', 'price', 'specDefault'], function (r) {
    return '<input type="checkbox" name="productAttrStockUuids" value="' + r.uuid + '"/> <a href="' + ctx + '/productattrstock/toInfo/' + r.uuid + '">info</a> <a href="' + ctx + '/productattrstock/toUpdate/' + r.uuid + '">update</a> '
        + '<a href="' + ctx + '/productwarehousing/toAdd/' + r.uuid + '">stock-in</a> <a href="' + ctx + '/productoutofwarehous/toAdd/' + r.uuid + '">stock-out</a>';
});
</script>
</c:otherwise>
</c:choose>
</body></html>
