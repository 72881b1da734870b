<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Syllabus</title></head>
<body>
<h1>Syllabus</h1>
<table border="1">
<tr><th>uuid</th><td><c:out value="${m.uuid}"/></td></tr>
<tr><th>no</th><td><c:out value="${m.syllabusNo}"/></td></tr>
<tr><th>name</th><td><c:out value="${m.syllabusName}"/></td></tr>
<tr><th>note</th><td><c:out value="${m.syllabusNote}"/></td></tr>
<tr><th>managerUuid</th><td><c:out value="${m.managerUuid}"/></td></tr>
<tr><th>handout</th><td><c:if test="${not empty m.handoutUrl}"><a href="<c:out value='${m.handoutUrl}'/>"><c:out value="${m.syllabusHandouts}"/></a></c:if></td></tr>
<tr><th>oper</th><td><c:out value="${m.oper}"/></td></tr>
<tr><th>opeTime</th><td><c:out value="${m.opeTime}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/sysback/syllabus/toUpdate/${m.uuid}">update</a>
<a href="${pageContext.request.contextPath}/sysback/syllabus/toList">syllabuses</a>
</body></html>
