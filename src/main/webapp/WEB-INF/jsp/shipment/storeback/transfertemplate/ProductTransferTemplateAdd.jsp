<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Add product freight template</title></head>
<body>
<h1>Add product freight template</h1>
<form method="post" action="${pageContext.request.contextPath}/transfertemplate/productAdd">
<input type="hidden" name="templateType" value="1"/>
<input type="hidden" name="isDefault" value="0"/>
<p><label>templateName <input name="templateName"/></label></p>
<p><label>chargeType <select name="chargeType"><option value="1">1 by piece</option><option value="2">2 by weight</option><option value="3">3 by volume</option></select></label></p>
<p><label>isContainFee <select name="isContainFee"><option value="0">0 buyer pays freight</option><option value="1">1 freight included (free)</option></select></label></p>
<p>Other destinations: <label>first units <input name="defaultUnit" value="1"/></label>
<label>fee <input name="defautAffix" value="10"/></label>,
<label>then per <input name="addUnit" value="1"/> units</label>
<label>fee <input name="logisCoaddPricempany" value="0"/></label></p>
<h2>Destinations</h2>
<p>city: province or city codes joined with ";"; destination: their names.</p>
<input type="hidden" name="tNumber" value="3"/>
<table border="1">
<thead><tr><th>city</th><th>destination</th><th>firstUnit</th><th>firstUnitFee</th><th>addUnit</th><th>addUnitFee</th></tr></thead>
<tbody>
<c:forEach begin="1" end="3" var="i">
<tr><td><input name="city${i}"/></td><td><input name="destination${i}"/></td><td><input name="firstUnit${i}"/></td><td><input name="firstUnitFee${i}"/></td><td><input name="addUnit${i}"/></td><td><input name="addUnitFee${i}"/></td></tr>
</c:forEach>
</tbody>
</table>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/deliveryset/toManage">delivery settings and templates</a>
<jsp:include page="AreaCodes.jsp"/>
</body></html>
