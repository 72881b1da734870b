<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>stock-out</title></head>
<body>
<h1>stock-out</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<c:choose>
<c:when test="${productAttrStockModel != null}">
<table border="1">
<tr><th>productUuid</th><td><c:out value="${productAttrStockModel.productUuid}"/></td></tr>
<tr><th>skuNo</th><td><c:out value="${productAttrStockModel.skuNo}"/></td></tr>
<tr><th>spec</th><td><c:forEach items="${productAttrStockModel.specModel}" var="s"><c:out value="${s.specName}"/>: <c:out value="${s.specValue}"/><br/></c:forEach></td></tr>
<tr><th>stock</th><td><c:out value="${productAttrStockModel.stock}"/></td></tr>
</table>
<form method="post" action="${pageContext.request.contextPath}/productoutofwarehous/toSave">
<input type="hidden" name="productUuid" value="${productAttrStockModel.productUuid}"/>
<input type="hidden" name="productAttrStockUuid" value="${productAttrStockModel.uuid}"/>
<p><label>count <input name="inCount"/></label></p>
<p><label>description <input name="indesc"/></label></p>
<button type="submit">save</button>
</form>
</c:when>
<c:otherwise><p>No stock row: choose one in the stock list.</p></c:otherwise>
</c:choose>
<a href="${pageContext.request.contextPath}/productattrstock/toList">stock list</a>
</body></html>
