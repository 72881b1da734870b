<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>apply for after-sale service</title></head>
<body>
<h1>apply for after-sale service</h1>
<c:choose>
<c:when test="${orderDetail != null && orderMain != null}">
<table border="1">
<tr><th>order</th><td><c:out value="${orderMain.orderId}"/> (<c:out value="${orderMain.storeName}"/>)</td></tr>
<tr><th>product</th><td><c:out value="${orderDetail.productName}"/></td></tr>
<tr><th>quantity</th><td><c:out value="${orderDetail.buyNum}"/></td></tr>
<tr><th>total</th><td><c:out value="${orderDetail.detailTotalPrice}"/></td></tr>
</table>
<c:set var="to" value="${ctx}/ucenterAfterSale/toBackGoods/${orderUuid}/${detailUuid}"/>
<p><a href="${to}/1">return goods</a> <a href="${to}/2">refund only</a> <a href="${to}/3">exchange</a> <a href="${to}/4">repair</a></p>
</c:when>
<c:otherwise><p>No such order line.</p></c:otherwise>
</c:choose>
<a href="${ctx}/ucenterAfterSale/list/1/10?init=true">my after-sales</a>
</body></html>
