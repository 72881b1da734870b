<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>application sent</title></head>
<body>
<h1>application sent</h1>
<p>The store has been asked to handle your after-sale application.</p>
<a href="${pageContext.request.contextPath}/ucenterAfterSale/view/${afterServiceUuid}">view it</a>
<a href="${pageContext.request.contextPath}/ucenterAfterSale/list/1/10?init=true">my after-sales</a>
</body></html>
