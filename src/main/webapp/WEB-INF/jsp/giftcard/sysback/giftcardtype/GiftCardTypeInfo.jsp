<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Gift card type</title></head>
<body>
<h1>Gift card type</h1>
<table border="1">
<tr><th>giftCardName</th><td><c:out value="${m.giftCardName}"/></td></tr>
<tr><th>giftCardType</th><td><c:out value="${m.giftCardType}"/></td></tr>
<tr><th>amount</th><td><c:out value="${m.amount}"/></td></tr>
<tr><th>salePrice</th><td><c:out value="${m.salePrice}"/></td></tr>
<tr><th>state</th><td><c:out value="${m.state}"/></td></tr>
<tr><th>images</th><td><c:if test="${not empty m.image1}"><img src="${m.image1Path}" alt="image 1" height="80"/></c:if> <c:if test="${not empty m.image2}"><img src="${m.image2Path}" alt="image 2" height="80"/></c:if></td></tr>
<tr><th>opeTime</th><td><c:out value="${m.opeTime}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/giftcardtype/toUpdate/${m.uuid}">update</a>
<a href="${pageContext.request.contextPath}/giftcardsbatch/toAdd/${m.uuid}">add a batch</a>
<a href="${pageContext.request.contextPath}/giftcardtype/toList">list</a>
</body></html>
