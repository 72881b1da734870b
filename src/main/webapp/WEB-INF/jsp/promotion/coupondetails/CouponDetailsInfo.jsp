<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Issued coupon</title></head>
<body>
<h1>Issued coupon</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<table border="1">
<tr><th>couponDetailNo</th><td><c:out value="${m.couponDetailNo}"/></td></tr>
<tr><th>couponTypeName</th><td><c:out value="${m.couponTypeName}"/></td></tr>
<tr><th>customerName</th><td><c:out value="${m.customerName}"/></td></tr>
<tr><th>money</th><td><c:out value="${m.money}"/></td></tr>
<tr><th>minConsumeMoney</th><td><c:out value="${m.minConsumeMoney}"/></td></tr>
<tr><th>beginTime</th><td><c:out value="${m.beginTime}"/></td></tr>
<tr><th>endTime</th><td><c:out value="${m.endTime}"/></td></tr>
<tr><th>state</th><td><c:out value="${m.state}"/></td></tr>
<tr><th>couponType</th><td><c:out value="${m.couponType}"/></td></tr>
<tr><th>storeUuid</th><td><c:out value="${m.storeUuid}"/></td></tr>
<tr><th>useTime</th><td><c:out value="${m.useTime}"/></td></tr>
<tr><th>customerUuid</th><td><c:out value="${m.customerUuid}"/></td></tr>
<tr><th>benefactor</th><td><c:out value="${m.benefactor}"/></td></tr>
<tr><th>useOrderMainUuid</th><td><c:out value="${m.useOrderMainUuid}"/></td></tr>
<tr><th>createTime</th><td><c:out value="${m.createTime}"/></td></tr>
</table>
<a href="${ctx}/sysback/coupondetails/toList">list</a>
</body></html>
