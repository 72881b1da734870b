<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Buy a marketing privilege</title></head>
<body>
<h1>Buy a marketing privilege</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<table border="1">
<tr><th>privilegeName</th><td><c:out value="${m.privilegeName}"/></td></tr>
<tr><th>privilegeTypeName</th><td><c:out value="${m.privilegeTypeName}"/></td></tr>
<tr><th>description</th><td><c:out value="${m.description}"/></td></tr>
<tr><th>unitPrice (a month)</th><td>${m.unitPrice}</td></tr>
<tr><th>bonus</th><td>${m.promotionMonth} months more when buying ${m.buyMonth} months or more</td></tr>
</table>
<form method="post" action="${ctx}/storeback/promotionprivilege/buy">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<input type="hidden" name="privilegeUuid" value="${m.privilegeUuid}"/>
<input type="hidden" name="unitPrice" value="${m.unitPrice}"/>
<input type="hidden" name="buyMonth" value="${m.buyMonth}"/>
<input type="hidden" name="promotionMonth" value="${m.promotionMonth}"/>
<p><label>openingTimeMonth (months) <input name="openingTimeMonth" value="${m.openingTimeMonth == 0 ? '' : m.openingTimeMonth}"/></label></p>
<button type="submit">buy</button>
</form>
<a href="${ctx}/storeback/promotionprivilege/toList">list</a>
</body></html>
