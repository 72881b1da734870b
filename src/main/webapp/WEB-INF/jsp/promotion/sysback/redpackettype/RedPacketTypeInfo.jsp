<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Red packet types</title></head>
<body>
<h1>Red packet types</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<table border="1">
<tr><th>typeName</th><td><c:out value="${m.typeName}"/></td></tr>
<tr><th>money</th><td><c:out value="${m.money}"/></td></tr>
<tr><th>state</th><td><c:out value="${m.state}"/></td></tr>
<tr><th>createTime</th><td><c:out value="${m.createTime}"/></td></tr>
</table>
<a href="${ctx}/sysback/redpackettype/toList">list</a>
</body></html>
