<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Training plan</title></head>
<body>
<h1>Training plan</h1>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<table border="1">
<tr><th>uuid</th><td><c:out value="${m.uuid}"/></td></tr>
<tr><th>no</th><td><c:out value="${m.trainPlanNo}"/></td></tr>
<tr><th>syllabus</th><td><c:out value="${m.syllabusName}"/></td></tr>
<tr><th>manager</th><td><c:out value="${m.managerName}"/></td></tr>
<tr><th>start</th><td><c:out value="${m.trainStartTime}"/></td></tr>
<tr><th>end</th><td><c:out value="${m.trainEndTime}"/></td></tr>
<tr><th>address</th><td><c:out value="${m.trainAddress}"/></td></tr>
<tr><th>state</th><td><c:out value="${m.state}"/></td></tr>
<tr><th>addState</th><td><c:out value="${m.addState}"/></td></tr>
<tr><th>percent</th><td><c:out value="${m.percent}"/></td></tr>
</table>
<a href="${ctx}/sysback/trainplan/toUpdate/${m.uuid}">update</a>
<a href="${ctx}/sysback/trainplan/toChoseStaff/${m.uuid}">choose staff</a>
<a href="${ctx}/sysback/trainplan/toHasChoseStaff/${m.uuid}">staff on plan</a>
<a href="${ctx}/sysback/trainplan/toList">training plans</a>
</body></html>
