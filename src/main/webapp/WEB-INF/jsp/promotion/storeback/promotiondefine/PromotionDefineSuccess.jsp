<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Promotion saved</title></head>
<body>
<h1>Promotion saved</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p>Saved.</p>
<p><c:if test="${m.allState == '0'}"><a href="${ctx}/storeback/promotiondefine/toProductList/${m.uuid}">choose products</a></c:if> <c:if test="${m.isGiftPromotion == '1'}"><a href="${ctx}/storeback/promotiondefine/toGiftList/${m.uuid}/1">choose gifts</a></c:if></p>
<a href="${ctx}/storeback/promotiondefine/toAttendList/store">list</a>
</body></html>
