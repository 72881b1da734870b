<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Add gift card batch</title></head>
<body>
<h1>Add gift card batch</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<c:choose>
<c:when test="${giftCardtype != null}">
<p>type: <c:out value="${giftCardtype.giftCardName}"/>, amount <c:out value="${giftCardtype.amount}"/></p>
<form method="post" action="${pageContext.request.contextPath}/giftcardsbatch/add">
<input type="hidden" name="cardTypeUuid" value="${giftCardtype.uuid}"/>
<p><label>batch <input name="batch" value="<c:out value='${m.batch}'/>"/></label></p>
<p><label>startTime (yyyy-MM-dd) <input name="startTime" value="<c:out value='${m.startTime}'/>"/></label></p>
<p><label>endTime (yyyy-MM-dd) <input name="endTime" value="<c:out value='${m.endTime}'/>"/></label></p>
<p><label>genCount <input name="genCount" value="${m.genCount}"/></label></p>
<p><label>state <select name="state"><option value="1">active</option><option value="2" ${m.state == '2' ? 'selected' : ''}>stopped</option></select></label></p>
<button type="submit">generate</button>
</form>
</c:when>
<c:otherwise><p>No gift card type: choose one in the type list.</p></c:otherwise>
</c:choose>
<a href="${pageContext.request.contextPath}/giftcardtype/toList">types</a>
</body></html>
