<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>商家入驻 第二步</title></head>
<body>
<h1>商家入驻：经营类目</h1>
<form method="get" action="${pageContext.request.contextPath}/frontshow/storecomplex/saveStepTwo/${webModel.accountUuid}">
<c:forEach items="${webModel.categoryPlatformModels}" var="cat">
<p><label><input type="checkbox" name="checkbox" value="${cat.uuid}"/> <c:out value="${cat.categoryName}"/></label></p>
</c:forEach>
<button type="submit">下一步</button>
</form>
</body></html>
