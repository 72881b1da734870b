<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Privilege order</title></head>
<body>
<h1>Privilege order</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<table border="1">
<tr><th>privilegeOrderUuid</th><td><c:out value="${m.privilegeOrderUuid}"/></td></tr>
<tr><th>privilegeName</th><td><c:out value="${m.privilegeName}"/></td></tr>
<tr><th>storeName</th><td><c:out value="${m.storeName}"/></td></tr>
<tr><th>totalMount</th><td><c:out value="${m.totalMount}"/></td></tr>
<tr><th>buyDeadLine</th><td><c:out value="${m.buyDeadLine}"/></td></tr>
<tr><th>payStateName</th><td><c:out value="${m.payStateName}"/></td></tr>
<tr><th>buySuccessTime</th><td><c:out value="${m.buySuccessTime}"/></td></tr>
<tr><th>storeUuid</th><td><c:out value="${m.storeUuid}"/></td></tr>
<tr><th>privilegeUuid</th><td><c:out value="${m.privilegeUuid}"/></td></tr>
</table>
<a href="${ctx}/sysback/promotionprivilegeorder/toList">list</a>
</body></html>
