<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Update freight template destination</title></head>
<body>
<h1>Update freight template destination</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/transfertemplatesub/update">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<p><label>tempUuid (template uuid) <input name="tempUuid" value="<c:out value="${m.tempUuid}"/>"/></label></p>
<p><label>city (area codes joined with ;) <input name="city" value="<c:out value="${m.city}"/>"/></label></p>
<p><label>destination <input name="destination" value="<c:out value="${m.destination}"/>"/></label></p>
<p><label>province <input name="province" value="<c:out value="${m.province}"/>"/></label></p>
<p><label>region <input name="region" value="<c:out value="${m.region}"/>"/></label></p>
<p><label>firstUnit <input name="firstUnit" value="<c:out value="${m.firstUnit}"/>"/></label></p>
<p><label>firstUnitFee <input name="firstUnitFee" value="<c:out value="${m.firstUnitFee}"/>"/></label></p>
<p><label>addUnit <input name="addUnit" value="<c:out value="${m.addUnit}"/>"/></label></p>
<p><label>addUnitFee <input name="addUnitFee" value="<c:out value="${m.addUnitFee}"/>"/></label></p>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/transfertemplatesub/toList">list</a>
</body></html>
