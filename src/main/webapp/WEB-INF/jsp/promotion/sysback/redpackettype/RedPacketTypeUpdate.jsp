<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Update: Red packet types</title></head>
<body>
<h1>Update: Red packet types</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${ctx}/sysback/redpackettype/update">
<input type="hidden" name="uuid" value="<c:out value='${m.uuid}'/>"/>
<p><label>typeName <input name="typeName" value="<c:out value='${m.typeName}'/>"/></label></p>
<p><label>money <input name="money" value="<c:out value='${m.money}'/>"/></label></p>
<p><label>state <select name="state"><option value="1"${m.state == '1' ? ' selected' : ''}>active</option><option value="0"${m.state == '0' ? ' selected' : ''}>stopped</option></select></label></p>
<button type="submit">save</button>
</form>
<a href="${ctx}/sysback/redpackettype/toList">list</a>
</body></html>
