<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>审批解冻申请</title></head>
<body>
<h1>审批解冻申请：<c:out value="${m.storeName}"/></h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p>申请原因：<c:out value="${m.applyReason}"/></p>
<form method="post" action="${pageContext.request.contextPath}/sysback/storeunfrozenapply/update">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<p><label>审批 <select name="state"><option value="2">通过</option><option value="1" ${m.state == '1' ? 'selected' : ''}>不通过</option></select></label></p>
<p><label>备注 <input name="note" value="<c:out value='${m.note}'/>"/></label></p>
<button type="submit">保存</button>
</form>
<p><a href="${pageContext.request.contextPath}/sysback/storeunfrozenapply/toList">解冻申请</a></p>
</body></html>
