<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Gift card batches</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Gift card batches</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/giftcardtype/toList">types (add a batch from a type)</a></p>
<form method="post" action="${pageContext.request.contextPath}/giftcardsbatch/query">
  <label>batch <input name="batch" value="<c:out value='${qm.batch}'/>"/></label>
  <input type="hidden" name="batch_q" value="Like"/>
  <label>type name <input name="giftCardName" value="<c:out value='${qm.giftCardName}'/>"/></label>
  <input type="hidden" name="pageShow" value="10"/>
  <button type="submit">query</button>
</form>
<table id="batches" border="1">
<thead><tr><th>batch</th><th>type</th><th>startTime</th><th>endTime</th><th>genCount</th><th>state</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.batch}"/></td><td><c:out value="${r.giftCardName}"/></td><td><c:out value="${r.startTime}"/></td><td><c:out value="${r.endTime}"/></td><td><c:out value="${r.genCount}"/></td><td><c:out value="${r.state}"/></td>
<td><a href="${pageContext.request.contextPath}/giftcardsbatch/toInfo/${r.uuid}">info</a> <a href="${pageContext.request.contextPath}/giftcardsbatch/toUpdate/${r.uuid}">update</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${pageContext.request.contextPath}/giftcardsbatch/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${pageContext.request.contextPath}/giftcardsbatch/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="batchesPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('batches', ctx + '/giftcardsbatch/queryList', ['batch', 'giftCardName', 'startTime', 'endTime', 'genCount', 'state'], function (r) {
    return '<a href="' + ctx + '/giftcardsbatch/toInfo/' + r.uuid + '">info</a> <a href="' + ctx + '/giftcardsbatch/toUpdate/' + r.uuid + '">update</a>';
});
</script>
</c:otherwise>
</c:choose>
</body></html>
