<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>My gift card</title></head>
<body>
<h1>My gift card</h1>
<table border="1">
<tr><th>cardNo</th><td><c:out value="${m.cardNo}"/></td></tr>
<tr><th>type</th><td><c:out value="${m.giftCardTypeName}"/></td></tr>
<tr><th>totalAmount</th><td><c:out value="${m.totalAmount}"/></td></tr>
<tr><th>balance</th><td><c:out value="${m.balance}"/></td></tr>
<tr><th>validity</th><td><c:out value="${m.startTime}"/> - <c:out value="${m.endTime}"/></td></tr>
<tr><th>state</th><td><c:out value="${m.state}"/></td></tr>
</table>
<h2>Log</h2>
<table border="1">
<tr><th>opeTime</th><th>operType</th><th>operAmount</th><th>nowBalance</th><th>orderMainUuid</th><th>description</th></tr>
<c:forEach items="${giftCardLogs}" var="l">
<tr><td><c:out value="${l.opeTime}"/></td><td><c:out value="${l.operType}"/></td><td><c:out value="${l.operAmount}"/></td><td><c:out value="${l.nowBalance}"/></td><td><c:out value="${l.orderMainUuid}"/></td><td><c:out value="${l.description}"/></td></tr>
</c:forEach>
</table>
<a href="${pageContext.request.contextPath}/usercenter/giftcards/toList">my gift cards</a>
</body></html>
