<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Red packets</title></head>
<body>
<h1>Red packets</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<table border="1">
<tr><th>typeName</th><td><c:out value="${m.typeName}"/></td></tr>
<tr><th>redPacketTypeUuid</th><td><c:out value="${m.redPacketTypeUuid}"/></td></tr>
<tr><th>customerUuid</th><td><c:out value="${m.customerUuid}"/></td></tr>
<tr><th>customerName</th><td><c:out value="${m.customerName}"/></td></tr>
<tr><th>canUseMoney</th><td><c:out value="${m.canUseMoney}"/></td></tr>
<tr><th>state</th><td><c:out value="${m.state}"/></td></tr>
<tr><th>startTime</th><td><c:out value="${m.startTime}"/></td></tr>
<tr><th>endTime</th><td><c:out value="${m.endTime}"/></td></tr>
<tr><th>orderMainUuid</th><td><c:out value="${m.orderMainUuid}"/></td></tr>
<tr><th>createTime</th><td><c:out value="${m.createTime}"/></td></tr>
</table>
<a href="${ctx}/sysback/redpacket/toList">list</a>
</body></html>
