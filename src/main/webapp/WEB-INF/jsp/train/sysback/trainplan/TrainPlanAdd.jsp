<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Add training plan</title></head>
<body>
<h1>Add training plan</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/sysback/trainplan/add">
<input type="hidden" name="state" value="0"/>
<input type="hidden" name="addState" value="0"/>
<p><label>no <input name="trainPlanNo"/></label></p>
<p><label>syllabus <select name="syllabusUuid"><c:forEach items="${sysllabus}" var="s"><option value="${s.uuid}"><c:out value="${s.syllabusName}"/></option></c:forEach></select></label></p>
<p><label>start (yyyy-MM-dd) <input name="trainStartTime"/></label></p>
<p><label>end (yyyy-MM-dd) <input name="trainEndTime"/></label></p>
<p><label>address <input name="trainAddress"/></label></p>
<p><label>manager <select name="managerUuid"><c:forEach items="${managerList}" var="mg"><option value="${mg.uuid}"><c:out value="${mg.name}"/></option></c:forEach></select></label></p>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/sysback/trainplan/toList">training plans</a>
</body></html>
