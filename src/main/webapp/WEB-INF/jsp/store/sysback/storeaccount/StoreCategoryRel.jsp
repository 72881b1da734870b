<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>经营类目</title></head>
<body>
<h1>店铺 <c:out value="${m.storeName}"/> 的经营类目</h1>
<form method="get" action="../setcategory/${m.uuid}">
<c:forEach items="${relWebModel.categoryList}" var="cat">
<c:set var="chosen" value=""/>
<c:forEach items="${relWebModel.categoryRelList}" var="rel"><c:if test="${rel.categoryUuid == cat.uuid}"><c:set var="chosen" value="checked"/></c:if></c:forEach>
<p><label><input type="checkbox" name="checkbox" value="${cat.uuid}" ${chosen}/> <c:out value="${cat.categoryName}"/></label></p>
</c:forEach>
<button type="submit">保存</button>
</form>
</body></html>
