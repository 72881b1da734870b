<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Add delivery order</title></head>
<body>
<h1>Add delivery order</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/store/deliveryorder/add">
<p><label>orderUuid <input name="orderUuid" value="<c:out value="${m.orderUuid}"/>"/></label></p>
<p><label>orderTime <input name="orderTime" value="<c:out value="${m.orderTime}"/>"/></label></p>
<p><label>receiveMan <input name="receiveMan" value="<c:out value="${m.receiveMan}"/>"/></label></p>
<p><label>mobile <input name="mobile" value="<c:out value="${m.mobile}"/>"/></label></p>
<p><label>receiveAddress <input name="receiveAddress" value="<c:out value="${m.receiveAddress}"/>"/></label></p>
<p><label>logisType (0 express, 1 self pick-up) <input name="logisType" value="<c:out value="${m.logisType}"/>"/></label></p>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/store/deliveryorder/toList">delivery orders</a>
</body></html>
