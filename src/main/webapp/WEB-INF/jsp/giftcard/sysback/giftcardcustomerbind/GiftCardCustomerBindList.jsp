<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Gift card bindings</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Gift card bindings</h1>
<p><a href="${pageContext.request.contextPath}/giftcards/toList">cards</a></p>
<form method="post" action="${pageContext.request.contextPath}/giftcardcustomerbind/query">
  <label>giftCardNo <input name="giftCardNo" value="<c:out value='${qm.giftCardNo}'/>"/></label><input type="hidden" name="giftCardNo_q" value="EQ"/>
  <label>customerUuid <input name="customerUuid" value="<c:out value='${qm.customerUuid}'/>"/></label><input type="hidden" name="customerUuid_q" value="EQ"/>
  <input type="hidden" name="pageShow" value="10"/>
  <button type="submit">query</button>
</form>
<table id="rows" border="1">
<thead><tr><th>opeTime</th><th>giftCardNo</th><th>customerUuid</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.opeTime}"/></td><td><c:out value="${r.giftCardNo}"/></td><td><c:out value="${r.customerUuid}"/></td><td><a href="${pageContext.request.contextPath}/giftcardcustomerbind/toInfo/${r.uuid}">info</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${pageContext.request.contextPath}/giftcardcustomerbind/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${pageContext.request.contextPath}/giftcardcustomerbind/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="rowsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('rows', ctx + '/giftcardcustomerbind/queryList', ['opeTime', 'giftCardNo', 'customerUuid'], function (r) {
    return '<a href="' + ctx + '/giftcardcustomerbind/toInfo/' + r.uuid + '">info</a>';
});
</script>
</c:otherwise>
</c:choose>
</body></html>
