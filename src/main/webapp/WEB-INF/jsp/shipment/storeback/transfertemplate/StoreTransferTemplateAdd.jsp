<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>Add store delivery-fee template</title></head>
<body>
<h1>Add store delivery-fee template</h1>
<form method="post" action="${pageContext.request.contextPath}/transfertemplate/storeAdd" onsubmit="return pickAreas(this)">
<input type="hidden" name="templateType" value="2"/>
<input type="hidden" name="isDefault" value="0"/>
<p><label>templateName <input name="templateName"/></label></p>
<p><label>isContainFee <select name="isContainFee"><option value="0">0 buyer pays</option><option value="1">1 seller pays</option></select></label></p>
<p><label>chargeType <select name="chargeType"><option value="5">5 flat fee</option><option value="4">4 free from an amount</option></select></label></p>
<p><label>flat fee (5) <input name="defautAffix"/></label></p>
<p><label>free from amount (4) <input name="logisCoaddPricempany"/></label> <label>fee below it (4) <input name="freeMinAmount"/></label></p>
<h2>Destinations</h2>
<jsp:include page="AreaPicker.jsp"><jsp:param name="checked" value=""/><jsp:param name="blocked" value="${selectedCity}"/></jsp:include>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/deliveryset/toManage">delivery settings and templates</a>
</body></html>
