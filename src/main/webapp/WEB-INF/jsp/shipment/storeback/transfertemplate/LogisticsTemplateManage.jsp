<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Delivery settings</title></head>
<body>
<h1>Delivery settings</h1>
<form method="post" action="${pageContext.request.contextPath}/deliveryset/save">
<p>storeChargeType:
<label><input type="radio" name="storeChargeType" value="1" ${m.storeChargeType == '2' ? '' : 'checked'}/> 1 one product template for every cart</label>
<label><input type="radio" name="storeChargeType" value="2" ${m.storeChargeType == '2' ? 'checked' : ''}/> 2 store templates by destination</label></p>
<p>productChargeType (with 1, the product template used):
<label><input type="radio" name="productChargeType" value="1" ${m.productChargeType == '2' || m.productChargeType == '3' ? '' : 'checked'}/> 1 by piece</label>
<label><input type="radio" name="productChargeType" value="2" ${m.productChargeType == '2' ? 'checked' : ''}/> 2 by weight</label>
<label><input type="radio" name="productChargeType" value="3" ${m.productChargeType == '3' ? 'checked' : ''}/> 3 by volume</label></p>
<button type="submit">save</button>
</form>

<h2>Store delivery-fee templates</h2>
<p><a href="${pageContext.request.contextPath}/transfertemplate/toStoreAdd">add</a></p>
<table border="1">
<thead><tr><th>templateName</th><th>default</th><th>chargeType</th><th>flat fee</th><th>free from</th><th>fee below</th><th></th></tr></thead>
<tbody>
<c:forEach items="${storeTemplateList}" var="t">
<tr><td><c:out value="${t.templateName}"/></td><td><c:out value="${t.isDefault}"/></td><td><c:out value="${t.chargeType}"/></td><td><c:out value="${t.defautAffix}"/></td><td><c:out value="${t.logisCoaddPricempany}"/></td><td><c:out value="${t.freeMinAmount}"/></td>
<td><c:choose><c:when test="${t.isDefault == '1'}"><a href="${pageContext.request.contextPath}/transfertemplate/toDefaultUpdate/${t.uuid}">update</a></c:when>
<c:otherwise><a href="${pageContext.request.contextPath}/transfertemplate/toStoreUpdate/${t.uuid}">update</a>
<form method="post" action="${pageContext.request.contextPath}/transfertemplate/del"><input type="hidden" name="uuid" value="${t.uuid}"/><button type="submit">delete</button></form></c:otherwise></c:choose></td></tr>
</c:forEach>
</tbody>
</table>

<h2>Product freight templates</h2>
<p><a href="${pageContext.request.contextPath}/transfertemplate/toProductAdd">add</a></p>
<table border="1">
<thead><tr><th>templateName</th><th>chargeType</th><th>isContainFee</th><th>first units</th><th>fee</th><th>per added units</th><th>fee</th><th>destinations</th><th></th></tr></thead>
<tbody>
<c:forEach items="${productTemplateList}" var="t">
<tr><td><c:out value="${t.templateName}"/></td><td><c:out value="${t.chargeType}"/></td><td><c:out value="${t.isContainFee}"/></td><td><c:out value="${t.defaultUnit}"/></td><td><c:out value="${t.defautAffix}"/></td><td><c:out value="${t.addUnit}"/></td><td><c:out value="${t.logisCoaddPricempany}"/></td>
<td><c:forEach items="${t.templateSubList}" var="s"><c:out value="${s.destination}"/>: <c:out value="${s.firstUnit}"/> for <c:out value="${s.firstUnitFee}"/>, +<c:out value="${s.addUnit}"/> for <c:out value="${s.addUnitFee}"/><br/></c:forEach></td>
<td><a href="${pageContext.request.contextPath}/transfertemplate/toProductUpdate/${t.uuid}">update</a>
<form method="post" action="${pageContext.request.contextPath}/transfertemplate/del"><input type="hidden" name="uuid" value="${t.uuid}"/><button type="submit">delete</button></form></td></tr>
</c:forEach>
</tbody>
</table>
<p><a href="${pageContext.request.contextPath}/pickupstation/toList">pick-up stations</a>
<a href="${pageContext.request.contextPath}/store/deliveryorder/toWatingList">orders waiting for shipment</a></p>
</body></html>
