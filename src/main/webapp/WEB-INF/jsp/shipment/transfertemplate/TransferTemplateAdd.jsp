<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Add freight template</title></head>
<body>
<h1>Add freight template</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/transfertemplate/add">
<p><label>templateName <input name="templateName" value="<c:out value="${m.templateName}"/>"/></label></p>
<p><label>templateType (1 product, 2 store) <input name="templateType" value="<c:out value="${m.templateType}"/>"/></label></p>
<p><label>chargeType (product: 1 piece, 2 weight, 3 volume; store: 4 free from an amount, 5 flat fee) <input name="chargeType" value="<c:out value="${m.chargeType}"/>"/></label></p>
<p><label>isContainFee (0 buyer pays, 1 included) <input name="isContainFee" value="<c:out value="${m.isContainFee}"/>"/></label></p>
<p><label>isDefault (0 no, 1 yes) <input name="isDefault" value="<c:out value="${m.isDefault}"/>"/></label></p>
<p><label>defaultUnit <input name="defaultUnit" value="<c:out value="${m.defaultUnit}"/>"/></label></p>
<p><label>defautAffix <input name="defautAffix" value="<c:out value="${m.defautAffix}"/>"/></label></p>
<p><label>addUnit <input name="addUnit" value="<c:out value="${m.addUnit}"/>"/></label></p>
<p><label>logisCoaddPricempany <input name="logisCoaddPricempany" value="<c:out value="${m.logisCoaddPricempany}"/>"/></label></p>
<p><label>freeMinAmount <input name="freeMinAmount" value="<c:out value="${m.freeMinAmount}"/>"/></label></p>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/transfertemplate/toList">list</a>
</body></html>
