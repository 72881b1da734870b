<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>My gift cards</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>My gift cards</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p>all cards: total <c:out value="${sumTotalAndSumBlance[0]}" default="0"/>, balance <c:out value="${sumTotalAndSumBlance[1]}" default="0"/>;
invalid cards: total <c:out value="${sumTotalAndSumBlanceNo[0]}" default="0"/>, balance <c:out value="${sumTotalAndSumBlanceNo[1]}" default="0"/></p>
<form method="get" action="${pageContext.request.contextPath}/usercenter/giftcards/bingGiftcard">
  bind a card: <label>cardNo <input name="cardNo"/></label> <label>password <input type="password" name="passWord"/></label>
  <button type="submit">bind</button>
</form>
<form method="get" action="${pageContext.request.contextPath}/usercenter/giftcards/query">
  <label>cardNo <input name="cardNo" value="<c:out value='${qm.cardNo}'/>"/></label><input type="hidden" name="cardNo_q" value="EQ"/>
  <c:forEach items="${stateList}" var="s"><label><input type="checkbox" name="state" value="${s.value}"/><c:out value="${s.name}"/></label> </c:forEach>
  <input type="hidden" name="pageShow" value="10"/>
  <button type="submit">query</button>
</form>
<table id="cards" border="1">
<thead><tr><th>cardNo</th><th>type</th><th>totalAmount</th><th>balance</th><th>startTime</th><th>endTime</th><th>state</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.cardNo}"/></td><td><c:out value="${r.giftCardTypeName}"/></td><td><c:out value="${r.totalAmount}"/></td><td><c:out value="${r.balance}"/></td><td><c:out value="${r.startTime}"/></td><td><c:out value="${r.endTime}"/></td><td><c:out value="${r.state}"/></td>
<td><a href="${pageContext.request.contextPath}/usercenter/giftcards/toInfo/${r.uuid}">info</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${pageContext.request.contextPath}/usercenter/giftcards/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${pageContext.request.contextPath}/usercenter/giftcards/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="cardsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('cards', ctx + '/usercenter/giftcards/queryList', ['cardNo', 'giftCardTypeName', 'totalAmount', 'balance', 'startTime', 'endTime', 'state'], function (r) {
    return '<a href="' + ctx + '/usercenter/giftcards/toInfo/' + r.uuid + '">info</a>';
});
</script>
</c:otherwise>
</c:choose>
</body></html>
