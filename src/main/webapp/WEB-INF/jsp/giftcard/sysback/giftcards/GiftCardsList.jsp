<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Gift cards</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Gift cards</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/giftcardtype/toList">types</a> <a href="${pageContext.request.contextPath}/giftcardsbatch/toList">batches</a>
<a href="${pageContext.request.contextPath}/giftcardlog/toList">logs</a> <a href="${pageContext.request.contextPath}/giftcardcustomerbind/toList">bindings</a></p>
<form method="post" action="${pageContext.request.contextPath}/giftcards/query">
  <label>cardNo <input name="cardNo" value="<c:out value='${qm.cardNo}'/>"/></label><input type="hidden" name="cardNo_q" value="EQ"/>
  <label>batch <input name="batch" value="<c:out value='${qm.batch}'/>"/></label><input type="hidden" name="batch_q" value="EQ"/>
  <label>type name <input name="giftCardName" value="<c:out value='${qm.giftCardName}'/>"/></label>
  <label>state <select name="state"><option value="">all</option><c:forEach items="${giftCardsWebModel.stateList}" var="s"><option value="${s.value}" ${qm.state == s.value ? 'selected' : ''}><c:out value="${s.name}"/></option></c:forEach></select></label><input type="hidden" name="state_q" value="EQ"/>
  <label>bound <select name="activeState"><option value="">all</option><c:forEach items="${giftCardsWebModel.activeStateList}" var="s"><option value="${s.value}" ${qm.activeState == s.value ? 'selected' : ''}><c:out value="${s.name}"/></option></c:forEach></select></label><input type="hidden" name="activeState_q" value="EQ"/>
  <input type="hidden" name="pageShow" value="10"/>
  <button type="submit">query</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/giftcards/updateState">
<table id="cards" border="1">
<thead><tr><th>cardNo</th><th>type</th><th>batch</th><th>totalAmount</th><th>balance</th><th>startTime</th><th>endTime</th><th>state</th><th>activeState</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.cardNo}"/></td><td><c:out value="${r.giftCardTypeName}"/></td><td><c:out value="${r.batch}"/></td><td><c:out value="${r.totalAmount}"/></td><td><c:out value="${r.balance}"/></td><td><c:out value="${r.startTime}"/></td><td><c:out value="${r.endTime}"/></td><td><c:out value="${r.state}"/></td><td><c:out value="${r.activeState}"/></td>
<td><input type="checkbox" name="selectOne" value="${r.uuid}"/> <a href="${pageContext.request.contextPath}/giftcards/toInfo/${r.uuid}">info</a> <a href="${pageContext.request.contextPath}/giftcards/toUpdate/${r.uuid}">update</a></td></tr>
</c:forEach>
</tbody>
</table>
<p>set the state of the checked cards: <select name="state"><c:forEach items="${giftCardsWebModel.stateList}" var="s"><option value="${s.value}"><c:out value="${s.name}"/></option></c:forEach></select> <button type="submit">set</button></p>
</form>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${pageContext.request.contextPath}/giftcards/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${pageContext.request.contextPath}/giftcards/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="cardsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('cards', ctx + '/giftcards/queryList', ['cardNo', 'giftCardTypeName', 'batch', 'totalAmount', 'balance', 'startTime', 'endTime', 'state', 'activeState'], function (r) {
    return '<input type="checkbox" name="selectOne" value="' + r.uuid + '"/> <a href="' + ctx + '/giftcards/toInfo/' + r.uuid + '">info</a> <a href="' + ctx + '/giftcards/toUpdate/' + r.uuid + '">update</a>';
});
</script>
</c:otherwise>
</c:choose>
</body></html>
