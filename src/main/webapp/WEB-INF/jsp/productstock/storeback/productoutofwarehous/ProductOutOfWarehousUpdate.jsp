<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Update stock-out record</title></head>
<body>
<h1>Update stock-out record</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/productoutofwarehous/update">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<p><label>productUuid <input name="productUuid" value="${m.productUuid}"/></label></p>
<p><label>count <input name="inCount" value="${m.inCount}"/></label></p>
<p><label>description <input name="indesc" value="<c:out value="${m.indesc}"/>"/></label></p>
<p><label>orderUuid <input name="orderUuid" value="${m.orderUuid}"/></label></p>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/productoutofwarehous/toList">records</a>
</body></html>
