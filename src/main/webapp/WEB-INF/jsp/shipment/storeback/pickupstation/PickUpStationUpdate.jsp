<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Update pick-up station</title></head>
<body>
<h1>Update pick-up station</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p>province, city and region are area codes.</p>
<form method="post" action="${pageContext.request.contextPath}/pickupstation/update">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<input type="hidden" name="storeUuid" value="<c:out value="${m.storeUuid}"/>"/>
<p><label>stationUuid <input name="stationUuid" value="<c:out value="${m.stationUuid}"/>"/></label></p>
<p><label>stationName <input name="stationName" value="<c:out value="${m.stationName}"/>"/></label></p>
<p><label>stationAddress <input name="stationAddress" value="<c:out value="${m.stationAddress}"/>"/></label></p>
<p><label>stationLeader <input name="stationLeader" value="<c:out value="${m.stationLeader}"/>"/></label></p>
<p><label>stationTel <input name="stationTel" value="<c:out value="${m.stationTel}"/>"/></label></p>
<p><label>province <input name="province" value="<c:out value="${m.province}"/>"/></label></p>
<p><label>city <input name="city" value="<c:out value="${m.city}"/>"/></label></p>
<p><label>region <input name="region" value="<c:out value="${m.region}"/>"/></label></p>
<p><label>startOpenTime <input name="startOpenTime" value="<c:out value="${m.startOpenTime}"/>"/></label></p>
<p><label>endOpenTime <input name="endOpenTime" value="<c:out value="${m.endOpenTime}"/>"/></label></p>
<p><label>state <select name="state"><option value="1" ${m.state == '2' ? '' : 'selected'}>1 assigned</option><option value="2" ${m.state == '2' ? 'selected' : ''}>2 offline</option></select></label></p>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/pickupstation/toList">list</a>
</body></html>
