<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Freight template</title></head>
<body>
<h1>Freight template</h1>
<table border="1">
<tr><th>uuid</th><td><c:out value="${m.uuid}"/></td></tr>
<tr><th>storeUuid</th><td><c:out value="${m.storeUuid}"/></td></tr>
<tr><th>createTime</th><td><c:out value="${m.createTime}"/></td></tr>
<tr><th>templateName</th><td><c:out value="${m.templateName}"/></td></tr>
<tr><th>templateType</th><td><c:out value="${m.templateType}"/></td></tr>
<tr><th>chargeType</th><td><c:out value="${m.chargeType}"/></td></tr>
<tr><th>isContainFee</th><td><c:out value="${m.isContainFee}"/></td></tr>
<tr><th>isDefault</th><td><c:out value="${m.isDefault}"/></td></tr>
<tr><th>defaultUnit</th><td><c:out value="${m.defaultUnit}"/></td></tr>
<tr><th>defautAffix</th><td><c:out value="${m.defautAffix}"/></td></tr>
<tr><th>addUnit</th><td><c:out value="${m.addUnit}"/></td></tr>
<tr><th>logisCoaddPricempany</th><td><c:out value="${m.logisCoaddPricempany}"/></td></tr>
<tr><th>freeMinAmount</th><td><c:out value="${m.freeMinAmount}"/></td></tr>
<tr><th>opeTime</th><td><c:out value="${m.opeTime}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/transfertemplate/toUpdate/${m.uuid}">update</a>
<a href="${pageContext.request.contextPath}/transfertemplate/toList">list</a>
</body></html>
