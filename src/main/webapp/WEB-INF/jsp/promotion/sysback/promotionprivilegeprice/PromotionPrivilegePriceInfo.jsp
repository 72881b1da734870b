<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Privilege price</title></head>
<body>
<h1>Privilege price</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<table border="1">
<tr><th>privilegeName</th><td><c:out value="${m.privilegeName}"/></td></tr>
<tr><th>privilegeTypeName</th><td><c:out value="${m.privilegeTypeName}"/></td></tr>
<tr><th>unitPrice</th><td><c:out value="${m.unitPrice}"/></td></tr>
<tr><th>buyMonth</th><td><c:out value="${m.buyMonth}"/></td></tr>
<tr><th>promotionMonth</th><td><c:out value="${m.promotionMonth}"/></td></tr>
<tr><th>state</th><td><c:out value="${m.state}"/></td></tr>
<tr><th>needBuy</th><td><c:out value="${m.needBuy}"/></td></tr>
<tr><th>description</th><td><c:out value="${m.description}"/></td></tr>
</table>
<a href="${ctx}/sysback/promotionprivilegeprice/toList">list</a>
</body></html>
