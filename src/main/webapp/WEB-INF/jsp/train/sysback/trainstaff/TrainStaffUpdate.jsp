<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Update staff on a plan</title></head>
<body>
<h1>Update staff on a plan</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/sysback/trainstaff/update">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<p><label>plan uuid <input name="trainPlanUuid" value="<c:out value='${m.trainPlanUuid}'/>"/></label></p>
<p><label>staff uuid <input name="serviceStaffUuid" value="<c:out value='${m.serviceStaffUuid}'/>"/></label></p>
<p><label>score <input name="score" value="<c:out value='${m.score}'/>"/></label></p>
<p><label>state <input name="state" value="<c:out value='${m.state}'/>"/></label></p>
<button type="submit">save</button>
</form>
</body></html>
