<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>after-sale application</title></head>
<body>
<h1>after-sale application</h1>
<p><c:out value="${message == 'apply.already' ? 'This order line already has an after-sale application.' : 'This order cannot apply for after-sale service now.'}"/></p>
<a href="${ctx}/ucenterAfterSale/toApply/${orderUuid}/${detailUuid}">back</a>
<a href="${ctx}/ucenterAfterSale/list/1/10?init=true">my after-sales</a>
</body></html>
