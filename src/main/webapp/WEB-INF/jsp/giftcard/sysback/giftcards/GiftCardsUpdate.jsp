<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Update gift card</title></head>
<body>
<h1>Update gift card <c:out value="${m.cardNo}"/></h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/giftcards/update">
<c:forEach items="uuid,cardNo,cardPassword,cardTypeUuid,batch,totalAmount,activeState,orderId" var="f"><input type="hidden" name="${f}" value="<c:out value='${m[f]}'/>"/></c:forEach>
<p><label>balance <input name="balance" value="${m.balance}"/></label></p>
<p><label>startTime <input name="startTime" value="<c:out value='${m.startTime}'/>"/></label></p>
<p><label>endTime <input name="endTime" value="<c:out value='${m.endTime}'/>"/></label></p>
<p><label>state <input name="state" value="<c:out value='${m.state}'/>"/></label></p>
<p><label>note <input name="note" value="<c:out value='${m.note}'/>"/></label></p>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/giftcards/toList">list</a>
</body></html>
