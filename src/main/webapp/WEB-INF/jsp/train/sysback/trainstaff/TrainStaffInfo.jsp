<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Staff on a plan</title></head>
<body>
<h1>Staff on a plan</h1>
<table border="1">
<tr><th>uuid</th><td><c:out value="${m.uuid}"/></td></tr>
<tr><th>plan</th><td><c:out value="${m.trainPlanModel.trainPlanNo}"/> (<c:out value="${m.trainPlanModel.syllabusName}"/>)</td></tr>
<tr><th>staff</th><td><c:out value="${m.staffName}"/> (<c:out value="${m.serviceStaffUuid}"/>)</td></tr>
<tr><th>score</th><td><c:out value="${m.score}"/></td></tr>
<tr><th>state</th><td><c:out value="${m.state}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/sysback/trainstaff/toUpdate/${m.uuid}">update</a>
<a href="${pageContext.request.contextPath}/sysback/trainstaff/toNewView/${m.trainPlanUuid}">results</a>
</body></html>
