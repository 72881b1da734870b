<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Coupon types</title></head>
<body>
<h1>Coupon types</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<table border="1">
<tr><th>couponTypeName</th><td><c:out value="${m.couponTypeName}"/></td></tr>
<tr><th>denomination</th><td><c:out value="${m.denomination}"/></td></tr>
<tr><th>startTime</th><td><c:out value="${m.startTime}"/></td></tr>
<tr><th>endTime</th><td><c:out value="${m.endTime}"/></td></tr>
<tr><th>issuedNum</th><td><c:out value="${m.issuedNum}"/></td></tr>
<tr><th>canIssuedNum</th><td><c:out value="${m.canIssuedNum}"/></td></tr>
<tr><th>limitNum</th><td><c:out value="${m.limitNum}"/></td></tr>
<tr><th>couCondition</th><td><c:out value="${m.couCondition}"/></td></tr>
<tr><th>collectType</th><td><c:out value="${m.collectType}"/></td></tr>
<tr><th>scope</th><td><c:out value="${m.scope}"/></td></tr>
<tr><th>convertIntegral</th><td><c:out value="${m.convertIntegral}"/></td></tr>
<tr><th>makeFlag</th><td><c:out value="${m.makeFlag}"/></td></tr>
<tr><th>cansend</th><td><c:out value="${m.cansend}"/></td></tr>
<tr><th>couponUrl</th><td><c:out value="${m.couponUrl}"/></td></tr>
</table>
<a href="${ctx}/storeback/coupontype/toList">list</a>
</body></html>
