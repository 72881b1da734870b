<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Promotion</title></head>
<body>
<h1>Promotion</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<table border="1">
<tr><th>promotionDefineNo</th><td><c:out value="${m.promotionDefineNo}"/></td></tr>
<tr><th>promotionName</th><td><c:out value="${m.promotionName}"/></td></tr>
<tr><th>promotionType</th><td><c:out value="${m.promotionType}"/></td></tr>
<tr><th>type</th><td><c:out value="${m.type}"/></td></tr>
<tr><th>beginTime</th><td><c:out value="${m.beginTime}"/></td></tr>
<tr><th>endTime</th><td><c:out value="${m.endTime}"/></td></tr>
<tr><th>attendBeginTime</th><td><c:out value="${m.attendBeginTime}"/></td></tr>
<tr><th>attendEndTime</th><td><c:out value="${m.attendEndTime}"/></td></tr>
<tr><th>state</th><td><c:out value="${m.state}"/></td></tr>
<tr><th>description</th><td><c:out value="${m.description}"/></td></tr>
<tr><th>storeName</th><td><c:out value="${m.storeName}"/></td></tr>
<tr><th>createTime</th><td><c:out value="${m.createTime}"/></td></tr>
</table>
<a href="${ctx}/sysback/promotiondefine/toList">list</a>
</body></html>
