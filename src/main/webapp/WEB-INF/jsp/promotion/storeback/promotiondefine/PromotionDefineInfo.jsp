<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Own promotion</title></head>
<body>
<h1>Own promotion</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<table border="1">
<tr><th>promotionName</th><td><c:out value="${m.promotionName}"/></td></tr>
<tr><th>type</th><td><c:out value="${m.type}"/></td></tr>
<tr><th>beginTime</th><td><c:out value="${m.beginTime}"/></td></tr>
<tr><th>endTime</th><td><c:out value="${m.endTime}"/></td></tr>
<tr><th>reviewState</th><td><c:out value="${m.reviewState}"/></td></tr>
<tr><th>allState</th><td><c:out value="${m.allState}"/></td></tr>
<tr><th>isGiftPromotion</th><td><c:out value="${m.isGiftPromotion}"/></td></tr>
<tr><th>description</th><td><c:out value="${m.description}"/></td></tr>
<tr><th>storeName</th><td><c:out value="${m.storeName}"/></td></tr>
<tr><th>createTime</th><td><c:out value="${m.createTime}"/></td></tr>
</table>
<a href="${ctx}/storeback/promotiondefine/toAttendList/store">list</a>
</body></html>
