<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the customer's return waybill (oasrModel) --%>
<c:if test="${oasrModel != null}">
<h2>return waybill</h2>
<p><c:out value="${oasrModel.sendTime}"/>: <c:out value="${oasrModel.logisCompany}"/> <c:out value="${oasrModel.shipmentNote}"/>, <c:out value="${oasrModel.backGoodReason}"/>
(evidence <c:out value="${oasrModel.evidence1} ${oasrModel.evidence2} ${oasrModel.evidence3}"/>)</p>
</c:if>
