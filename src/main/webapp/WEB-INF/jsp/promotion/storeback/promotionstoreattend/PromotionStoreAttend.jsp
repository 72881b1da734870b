<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Enrol in a platform promotion</title></head>
<body>
<h1>Enrol in a platform promotion</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<table border="1">
<tr><th>promotionName</th><td><c:out value="${m.promotionName}"/></td></tr>
<tr><th>description</th><td><c:out value="${m.description}"/></td></tr>
<tr><th>beginTime</th><td><c:out value="${m.beginTime}"/></td></tr>
<tr><th>endTime</th><td><c:out value="${m.endTime}"/></td></tr>
<tr><th>enrolment</th><td><c:out value="${m.attendBeginTime}"/> - <c:out value="${m.attendEndTime}"/></td></tr>
</table>
<p><a href="${ctx}/storeback/promotionstoreattend/saveattend/${m.uuid}/1/1">enrol with every product</a> <a href="${ctx}/storeback/promotionstoreattend/saveattend/${m.uuid}/0/1">enrol with chosen products</a></p>
<a href="${ctx}/storeback/promotiondefine/toAttendList/bg">back</a>
</body></html>
