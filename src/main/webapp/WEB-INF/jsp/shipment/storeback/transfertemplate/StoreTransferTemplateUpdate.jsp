<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Update store delivery-fee template</title></head>
<body>
<h1>Update store delivery-fee template</h1>
<form method="post" action="${pageContext.request.contextPath}/transfertemplate/storeUpdate" onsubmit="return pickAreas(this)">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<input type="hidden" name="storeUuid" value="<c:out value="${m.storeUuid}"/>"/>
<input type="hidden" name="createTime" value="${m.createTime}"/>
<input type="hidden" name="templateType" value="${m.templateType}"/>
<input type="hidden" name="isDefault" value="${m.isDefault}"/>
<input type="hidden" name="defaultUnit" value="${m.defaultUnit}"/>
<input type="hidden" name="addUnit" value="${m.addUnit}"/>
<input type="hidden" name="storeSubModel.uuid" value="${storeSubModel.uuid}"/>
<p><label>templateName <input name="templateName" value="<c:out value="${m.templateName}"/>"/></label></p>
<p><label>isContainFee <select name="isContainFee"><option value="0">0 buyer pays</option><option value="1" ${m.isContainFee == '1' ? 'selected' : ''}>1 seller pays</option></select></label></p>
<p><label>chargeType <select name="chargeType"><option value="5">5 flat fee</option><option value="4" ${m.chargeType == '4' ? 'selected' : ''}>4 free from an amount</option></select></label></p>
<p><label>flat fee (5) <input name="defautAffix" value="${m.defautAffix}"/></label></p>
<p><label>free from amount (4) <input name="logisCoaddPricempany" value="${m.logisCoaddPricempany}"/></label> <label>fee below it (4) <input name="freeMinAmount" value="${m.freeMinAmount}"/></label></p>
<h2>Destinations</h2>
<p>now: <c:out value="${storeSubModel.destination}"/></p>
<jsp:include page="AreaPicker.jsp"><jsp:param name="checked" value="${selectedCity}"/><jsp:param name="blocked" value="${disabledCity}"/></jsp:include>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/deliveryset/toManage">delivery settings and templates</a>
</body></html>
