<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Enrolment saved</title></head>
<body>
<h1>Enrolment saved</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p>Saved.</p>
<p><a href="${ctx}/storeback/promotionstoreattend/toProductList/${m.uuid}">products</a> <c:if test="${m.isGiftPromotion == '1'}"><a href="${ctx}/storeback/promotionstoreattend/toGiftList/${m.uuid}/1">gifts</a></c:if></p>
<a href="${ctx}/storeback/promotionstoreattend/toList">list</a>
</body></html>
