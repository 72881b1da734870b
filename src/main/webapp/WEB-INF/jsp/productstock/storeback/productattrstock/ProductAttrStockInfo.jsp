<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Stock row</title></head>
<body>
<h1>Stock row</h1>
<table border="1">
<tr><th>uuid</th><td><c:out value="${m.uuid}"/></td></tr>
<tr><th>productUuid</th><td><c:out value="${m.productUuid}"/></td></tr>
<tr><th>skuNo</th><td><c:out value="${m.skuNo}"/></td></tr>
<tr><th>skuUuid</th><td><c:out value="${m.skuUuid}"/></td></tr>
<tr><th>spec</th><td><c:forEach items="${m.specModel}" var="s"><c:out value="${s.specName}"/>: <c:out value="${s.specValue}"/><br/></c:forEach></td></tr>
<tr><th>stock</th><td><c:out value="${m.stock}"/></td></tr>
<tr><th>lockStock</th><td><c:out value="${m.lockStock}"/></td></tr>
<tr><th>price</th><td><c:out value="${m.price}"/></td></tr>
<tr><th>specDefault</th><td><c:out value="${m.specDefault}"/></td></tr>
<tr><th>opeTime</th><td><c:out value="${m.opeTime}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/productattrstock/toUpdate/${m.uuid}">update</a>
<a href="${pageContext.request.contextPath}/productwarehousing/toAdd/${m.uuid}">stock-in</a>
<a href="${pageContext.request.contextPath}/productoutofwarehous/toAdd/${m.uuid}">stock-out</a>
<a href="${pageContext.request.contextPath}/productattrstock/toList">list</a>
</body></html>
