<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Ship delivery order</title></head>
<body>
<h1>Ship delivery order <c:out value="${m.deliveryUuid}"/></h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/store/deliveryorder/update">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<p><label>logisType (0 express, 1 self pick-up) <input name="logisType" value="<c:out value="${m.logisType}"/>"/></label></p>
<p><label>logisCompany (uuid,name) <input name="logisCompany" value="<c:if test="${not empty m.logisCompanyUuid}"><c:out value="${m.logisCompanyUuid},${m.logisCompany}"/></c:if>"/></label></p>
<p><label>logicNo (waybill) <input name="logicNo" value="<c:out value="${m.logicNo}"/>"/></label></p>
<p><label>vilidateCode (pick-up code) <input name="vilidateCode" value="<c:out value="${m.vilidateCode}"/>"/></label></p>
<button type="submit">ship</button>
</form>
<a href="${pageContext.request.contextPath}/store/deliveryorder/toList">delivery orders</a>
</body></html>
