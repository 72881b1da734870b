<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>Add staff to a plan</title></head>
<body>
<h1>Add staff to a plan</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/sysback/trainstaff/add">
<p><label>plan uuid <input name="trainPlanUuid"/></label></p>
<p><label>staff uuid <input name="serviceStaffUuid"/></label></p>
<input type="hidden" name="score" value="0"/>
<input type="hidden" name="state" value="0"/>
<button type="submit">save</button>
</form>
</body></html>
