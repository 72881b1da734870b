<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Add delivery order line</title></head>
<body>
<h1>Add delivery order line</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/deliveryorderdetail/add">
<p><label>sendUuid <input name="sendUuid" value="<c:out value="${m.sendUuid}"/>"/></label></p>
<p><label>orderMainUuid <input name="orderMainUuid" value="<c:out value="${m.orderMainUuid}"/>"/></label></p>
<p><label>productUuid <input name="productUuid" value="<c:out value="${m.productUuid}"/>"/></label></p>
<p><label>productName <input name="productName" value="<c:out value="${m.productName}"/>"/></label></p>
<p><label>productPrice <input name="productPrice" value="<c:out value="${m.productPrice}"/>"/></label></p>
<p><label>count <input name="count" value="<c:out value="${m.count}"/>"/></label></p>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/deliveryorderdetail/toList">list</a>
</body></html>
