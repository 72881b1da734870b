<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Training plan</title></head>
<body>
<h1>Training plan</h1>
<table border="1">
<tr><th>no</th><td><c:out value="${m.trainPlanNo}"/></td></tr>
<tr><th>syllabus</th><td><c:out value="${m.syllabusName}"/></td></tr>
<tr><th>manager</th><td><c:out value="${m.managerName}"/></td></tr>
<tr><th>start</th><td><c:out value="${m.trainStartTime}"/></td></tr>
<tr><th>end</th><td><c:out value="${m.trainEndTime}"/></td></tr>
<tr><th>address</th><td><c:out value="${m.trainAddress}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/servicestaffcenter/trainplan/toTrainPlanRecordList">my training</a>
</body></html>
