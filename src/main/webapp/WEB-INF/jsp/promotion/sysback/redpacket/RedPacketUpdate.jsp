<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Update: Red packets</title></head>
<body>
<h1>Update: Red packets</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${ctx}/sysback/redpacket/update">
<input type="hidden" name="uuid" value="<c:out value='${m.uuid}'/>"/>
<p><label>redPacketTypeUuid <input name="redPacketTypeUuid" value="<c:out value='${m.redPacketTypeUuid}'/>"/></label></p>
<p><label>customerUuid <input name="customerUuid" value="<c:out value='${m.customerUuid}'/>"/></label></p>
<p><label>customerName <input name="customerName" value="<c:out value='${m.customerName}'/>"/></label></p>
<p><label>canUseMoney <input name="canUseMoney" value="<c:out value='${m.canUseMoney}'/>"/></label></p>
<p><label>state <select name="state"><option value="1"${m.state == '1' ? ' selected' : ''}>usable</option><option value="2"${m.state == '2' ? ' selected' : ''}>used</option><option value="3"${m.state == '3' ? ' selected' : ''}>cancelled</option></select></label></p>
<p><label>startTime <input name="startTime" value="<c:out value='${m.startTime}'/>"/></label></p>
<p><label>endTime <input name="endTime" value="<c:out value='${m.endTime}'/>"/></label></p>
<button type="submit">save</button>
</form>
<a href="${ctx}/sysback/redpacket/toList">list</a>
</body></html>
