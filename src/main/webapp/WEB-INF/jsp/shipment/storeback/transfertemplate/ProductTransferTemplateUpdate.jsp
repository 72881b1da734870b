<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Update product freight template</title></head>
<body>
<h1>Update product freight template</h1>
<form method="post" action="${pageContext.request.contextPath}/transfertemplate/productUpdate">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<input type="hidden" name="storeUuid" value="<c:out value="${m.storeUuid}"/>"/>
<input type="hidden" name="createTime" value="${m.createTime}"/>
<input type="hidden" name="templateType" value="${m.templateType}"/>
<input type="hidden" name="isDefault" value="${m.isDefault}"/>
<input type="hidden" name="freeMinAmount" value="${m.freeMinAmount}"/>
<p><label>templateName <input name="templateName" value="<c:out value="${m.templateName}"/>"/></label></p>
<p><label>chargeType <select name="chargeType">
<option value="1" ${m.chargeType == '1' ? 'selected' : ''}>1 by piece</option><option value="2" ${m.chargeType == '2' ? 'selected' : ''}>2 by weight</option><option value="3" ${m.chargeType == '3' ? 'selected' : ''}>3 by volume</option></select></label></p>
<p><label>isContainFee <select name="isContainFee"><option value="0">0 buyer pays freight</option><option value="1" ${m.isContainFee == '1' ? 'selected' : ''}>1 freight included (free)</option></select></label></p>
<p>Other destinations: <label>first units <input name="defaultUnit" value="${m.defaultUnit}"/></label>
<label>fee <input name="defautAffix" value="${m.defautAffix}"/></label>,
<label>then per <input name="addUnit" value="${m.addUnit}"/> units</label>
<label>fee <input name="logisCoaddPricempany" value="${m.logisCoaddPricempany}"/></label></p>
<h2>Destinations</h2>
<p>city: province or city codes joined with ";"; destination: their names. Rows left empty are dropped.</p>
<input type="hidden" name="tNumber" value="${counts + 2}"/>
<table border="1">
<thead><tr><th>city</th><th>destination</th><th>firstUnit</th><th>firstUnitFee</th><th>addUnit</th><th>addUnitFee</th></tr></thead>
<tbody>
<c:forEach items="${m.templateSubList}" var="s" varStatus="st">
<tr><td><input name="city${st.count}" value="<c:out value="${s.city}"/>"/></td><td><input name="destination${st.count}" value="<c:out value="${s.destination}"/>"/></td>
<td><input name="firstUnit${st.count}" value="${s.firstUnit}"/></td><td><input name="firstUnitFee${st.count}" value="${s.firstUnitFee}"/></td>
<td><input name="addUnit${st.count}" value="${s.addUnit}"/></td><td><input name="addUnitFee${st.count}" value="${s.addUnitFee}"/></td></tr>
</c:forEach>
<c:forEach begin="${counts + 1}" end="${counts + 2}" var="i">
<tr><td><input name="city${i}"/></td><td><input name="destination${i}"/></td><td><input name="firstUnit${i}"/></td><td><input name="firstUnitFee${i}"/></td><td><input name="addUnit${i}"/></td><td><input name="addUnitFee${i}"/></td></tr>
</c:forEach>
</tbody>
</table>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/deliveryset/toManage">delivery settings and templates</a>
<jsp:include page="AreaCodes.jsp"/>
</body></html>
