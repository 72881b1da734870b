<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Gifts of an enrolment</title><script src="${ctx}/static/list.js"></script></head>
<body>
<h1>Gifts of an enrolment</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p>promotion: <c:out value="${m.promotionDefineName}"/></p>
<jsp:include page="/WEB-INF/jsp/promotion/storeback/ChooseGifts.jsp"><jsp:param name="uuid" value="${m.uuid}"/><jsp:param name="type" value="${empty param.type ? m.giftType : param.type}"/></jsp:include>
<a href="${ctx}/storeback/promotionstoreattend/toList">back</a>
</body></html>
