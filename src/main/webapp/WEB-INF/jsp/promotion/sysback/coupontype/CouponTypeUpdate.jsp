<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Update: Platform coupon types</title></head>
<body>
<h1>Update: Platform coupon types</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${ctx}/sysback/coupontype/update">
<input type="hidden" name="uuid" value="<c:out value='${m.uuid}'/>"/>
<p><label>couponTypeName <input name="couponTypeName" value="<c:out value='${m.couponTypeName}'/>"/></label></p>
<p><label>denomination <input name="denomination" value="<c:out value='${m.denomination}'/>"/></label></p>
<p><label>startTime <input name="startTime" value="<c:out value='${m.startTime}'/>"/></label></p>
<p><label>endTime <input name="endTime" value="<c:out value='${m.endTime}'/>"/></label></p>
<p><label>scope <select name="scope"><option value="1"${m.scope == '1' ? ' selected' : ''}>web</option><option value="2"${m.scope == '2' ? ' selected' : ''}>mobile</option></select></label></p>
<p><label>issuedNum <input name="issuedNum" value="<c:out value='${m.issuedNum}'/>"/></label></p>
<p><label>limitNumType <select name="limitNumType"><option value="1"${m.limitNumType == '1' ? ' selected' : ''}>no limit</option><option value="2"${m.limitNumType == '2' ? ' selected' : ''}>limited</option></select></label></p>
<p><label>limitNum <input name="limitNum" value="<c:out value='${m.limitNum}'/>"/></label></p>
<p><label>couConditionType <select name="couConditionType"><option value="1"${m.couConditionType == '1' ? ' selected' : ''}>none</option><option value="2"${m.couConditionType == '2' ? ' selected' : ''}>minimum spend</option></select></label></p>
<p><label>couCondition <input name="couCondition" value="<c:out value='${m.couCondition}'/>"/></label></p>
<p><label>collectType <select name="collectType"><option value="1"${m.collectType == '1' ? ' selected' : ''}>customers claim</option><option value="0"${m.collectType == '0' ? ' selected' : ''}>points exchange</option><option value="2"${m.collectType == '2' ? ' selected' : ''}>sent by the system</option></select></label></p>
<p><label>cansend <select name="cansend"><option value="1"${m.cansend == '1' ? ' selected' : ''}>may be given</option><option value="0"${m.cansend == '0' ? ' selected' : ''}>may not be given</option></select></label></p>
<p><label>convertIntegral <input name="convertIntegral" value="<c:out value='${m.convertIntegral}'/>"/></label></p>
<input type="hidden" name="makeFlag" value="<c:out value='${m.makeFlag}'/>"/>
<input type="hidden" name="couponUrl" value="<c:out value='${m.couponUrl}'/>"/>
<button type="submit">save</button>
</form>
<a href="${ctx}/sysback/coupontype/toList">list</a>
</body></html>
