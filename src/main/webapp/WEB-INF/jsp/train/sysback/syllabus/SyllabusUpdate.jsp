<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Update syllabus</title></head>
<body>
<h1>Update syllabus</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/sysback/syllabus/doUpdate">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<input type="hidden" name="syllabusHandouts" value="<c:out value='${m.syllabusHandouts}'/>"/>
<p><label>no <input name="syllabusNo" value="<c:out value='${m.syllabusNo}'/>"/></label></p>
<p><label>name <input name="syllabusName" value="<c:out value='${m.syllabusName}'/>"/></label></p>
<p><label>note <textarea name="syllabusNote"><c:out value="${m.syllabusNote}"/></textarea></label></p>
<p><label>manager <select name="managerUuid"><c:forEach items="${managerList}" var="mg"><option value="${mg.uuid}" ${mg.uuid == m.managerUuid ? 'selected' : ''}><c:out value="${mg.name}"/></option></c:forEach></select></label></p>
<p>handout: <c:if test="${not empty m.handoutUrl}"><a href="<c:out value='${m.handoutUrl}'/>"><c:out value="${m.syllabusHandouts}"/></a></c:if></p>
<p><label>new handout <input type="file" name="files"/></label></p>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/sysback/syllabus/toList">syllabuses</a>
</body></html>
