<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Update training plan</title></head>
<body>
<h1>Update training plan</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/sysback/trainplan/update">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<input type="hidden" name="state" value="${m.state}"/>
<input type="hidden" name="addState" value="${m.addState}"/>
<p><label>no <input name="trainPlanNo" value="<c:out value='${m.trainPlanNo}'/>"/></label></p>
<p><label>syllabus uuid <input name="syllabusUuid" value="<c:out value='${m.syllabusUuid}'/>"/></label> (<c:out value="${m.syllabusName}"/>)</p>
<p><label>start <input name="trainStartTime" value="<c:out value='${m.trainStartTime}'/>"/></label></p>
<p><label>end <input name="trainEndTime" value="<c:out value='${m.trainEndTime}'/>"/></label></p>
<p><label>address <input name="trainAddress" value="<c:out value='${m.trainAddress}'/>"/></label></p>
<p><label>manager uuid <input name="managerUuid" value="<c:out value='${m.managerUuid}'/>"/></label> (<c:out value="${m.managerName}"/>)</p>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/sysback/trainplan/toList">training plans</a>
</body></html>
