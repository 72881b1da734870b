<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Update default delivery-fee template</title></head>
<body>
<h1>Update default delivery-fee template</h1>
<p>Used for every destination that no other store template covers.</p>
<form method="post" action="${pageContext.request.contextPath}/transfertemplate/update">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<input type="hidden" name="storeUuid" value="<c:out value="${m.storeUuid}"/>"/>
<input type="hidden" name="createTime" value="${m.createTime}"/>
<input type="hidden" name="templateType" value="${m.templateType}"/>
<input type="hidden" name="isDefault" value="${m.isDefault}"/>
<input type="hidden" name="isContainFee" value="${m.isContainFee}"/>
<input type="hidden" name="defaultUnit" value="${m.defaultUnit}"/>
<input type="hidden" name="addUnit" value="${m.addUnit}"/>
<p><label>templateName <input name="templateName" value="<c:out value="${m.templateName}"/>"/></label></p>
<p><label>chargeType <select name="chargeType"><option value="5">5 flat fee</option><option value="4" ${m.chargeType == '4' ? 'selected' : ''}>4 free from an amount</option></select></label></p>
<p><label>flat fee (5) <input name="defautAffix" value="${m.defautAffix}"/></label></p>
<p><label>free from amount (4) <input name="logisCoaddPricempany" value="${m.logisCoaddPricempany}"/></label> <label>fee below it (4) <input name="freeMinAmount" value="${m.freeMinAmount}"/></label></p>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/deliveryset/toManage">delivery settings and templates</a>
</body></html>
