<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Update gift card batch</title></head>
<body>
<h1>Update gift card batch</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/giftcardsbatch/update">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<input type="hidden" name="cardTypeUuid" value="${m.cardTypeUuid}"/>
<p>type: <c:out value="${m.giftCardName}"/></p>
<p><label>batch <input name="batch" value="<c:out value='${m.batch}'/>"/></label></p>
<p><label>startTime <input name="startTime" value="<c:out value='${m.startTime}'/>"/></label></p>
<p><label>endTime <input name="endTime" value="<c:out value='${m.endTime}'/>"/></label></p>
<p><label>genCount <input name="genCount" value="${m.genCount}"/></label></p>
<p><label>state <select name="state"><option value="1">active</option><option value="2" ${m.state == '2' ? 'selected' : ''}>stopped</option></select></label></p>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/giftcardsbatch/toList">list</a>
</body></html>
