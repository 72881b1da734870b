<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Add delivery setting</title></head>
<body>
<h1>Add delivery setting</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/deliveryset/add">
<p><label>storeUuid <input name="storeUuid" value="<c:out value="${m.storeUuid}"/>"/></label></p>
<p><label>storeChargeType (1 one product template, 2 store templates) <input name="storeChargeType" value="<c:out value="${m.storeChargeType}"/>"/></label></p>
<p><label>productChargeType (1 piece, 2 weight, 3 volume) <input name="productChargeType" value="<c:out value="${m.productChargeType}"/>"/></label></p>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/deliveryset/toList">list</a>
</body></html>
