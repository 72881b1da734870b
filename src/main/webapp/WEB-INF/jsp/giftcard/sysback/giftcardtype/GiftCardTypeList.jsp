<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Gift card types</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Gift card types</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/giftcardtype/toAdd">add</a>
<a href="${pageContext.request.contextPath}/giftcardsbatch/toList">batches</a>
<a href="${pageContext.request.contextPath}/giftcards/toList">cards</a></p>
<p>kinds: <c:forEach items="${giftTypes}" var="t"><c:out value="${t.key}"/> = <c:out value="${t.value}"/> </c:forEach></p>
<form method="post" action="${pageContext.request.contextPath}/giftcardtype/query">
  <label>giftCardName <input name="giftCardName" value="<c:out value='${qm.giftCardName}'/>"/></label>
  <input type="hidden" name="giftCardName_q" value="Like"/>
  <input type="hidden" name="pageShow" value="10"/>
  <button type="submit">query</button>
</form>
<table id="types" border="1">
<thead><tr><th>giftCardName</th><th>giftCardType</th><th>amount</th><th>salePrice</th><th>state</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.giftCardName}"/></td><td><c:out value="${giftTypes[r.giftCardType]}"/></td><td><c:out value="${r.amount}"/></td><td><c:out value="${r.salePrice}"/></td><td><c:out value="${r.state}"/></td>
<td><a href="${pageContext.request.contextPath}/giftcardtype/toInfo/${r.uuid}">info</a> <a href="${pageContext.request.contextPath}/giftcardtype/toUpdate/${r.uuid}">update</a> <a href="${pageContext.request.contextPath}/giftcardsbatch/toAdd/${r.uuid}">add a batch</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${pageContext.request.contextPath}/giftcardtype/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${pageContext.request.contextPath}/giftcardtype/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="typesPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('types', ctx + '/giftcardtype/queryList', ['giftCardName', 'giftCardType', 'amount', 'salePrice', 'state'], function (r) {
    return '<a href="' + ctx + '/giftcardtype/toInfo/' + r.uuid + '">info</a> <a href="' + ctx + '/giftcardtype/toUpdate/' + r.uuid + '">update</a> <a href="' + ctx + '/giftcardsbatch/toAdd/' + r.uuid + '">add a batch</a>';
});
</script>
</c:otherwise>
</c:choose>
</body></html>
