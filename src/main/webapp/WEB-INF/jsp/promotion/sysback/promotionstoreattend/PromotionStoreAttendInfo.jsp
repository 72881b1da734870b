<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Enrolment</title></head>
<body>
<h1>Enrolment</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<table border="1">
<tr><th>promotionDefineName</th><td><c:out value="${m.promotionDefineName}"/></td></tr>
<tr><th>storeName</th><td><c:out value="${m.storeName}"/></td></tr>
<tr><th>attendTime</th><td><c:out value="${m.attendTime}"/></td></tr>
<tr><th>allState</th><td><c:out value="${m.allState}"/></td></tr>
<tr><th>auditResult</th><td><c:out value="${m.auditResult}"/></td></tr>
<tr><th>auditDesc</th><td><c:out value="${m.auditDesc}"/></td></tr>
<tr><th>auditTime</th><td><c:out value="${m.auditTime}"/></td></tr>
<tr><th>storeUuid</th><td><c:out value="${m.storeUuid}"/></td></tr>
<tr><th>promotionDefineUuid</th><td><c:out value="${m.promotionDefineUuid}"/></td></tr>
<tr><th>showState</th><td><c:out value="${m.showState}"/></td></tr>
</table>
<a href="${ctx}/sysback/promotionstoreattend/toList">list</a>
</body></html>
