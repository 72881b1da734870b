<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Update stock row</title></head>
<body>
<h1>Update stock row</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/productattrstock/update">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<p><label>productUuid <input name="productUuid" value="${m.productUuid}"/></label></p>
<p><label>skuNo <input name="skuNo" value="${m.skuNo}"/></label></p>
<p><label>attrGroupValue (json, e.g. [{"specName":"color","specValue":"red"}]) <input name="attrGroupValue" value="<c:out value="${m.attrGroupValue}"/>" size="60"/></label></p>
<p><label>skuUuid <input name="skuUuid" value="${m.skuUuid}"/></label></p>
<p><label>stock <input name="stock" value="${m.stock}"/></label></p>
<p><label>lockStock <input name="lockStock" value="${m.lockStock}"/></label></p>
<p><label>price <input name="price" value="${m.price}"/></label></p>
<p><label>specDefault (1 default, 0 not) <input name="specDefault" value="${m.specDefault}"/></label></p>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/productattrstock/toList">list</a>
</body></html>
