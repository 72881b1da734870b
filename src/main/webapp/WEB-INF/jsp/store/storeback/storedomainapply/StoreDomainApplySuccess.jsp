<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>二级域名</title></head>
<body>
<h1>二级域名申请</h1>
<p>域名 <c:out value="${m.storeDomain}"/>，申请时间 <c:out value="${m.applyTime}"/>，审核状态 <c:out value="${m.auditState}"/> <c:out value="${m.auditReason}"/></p>
<p><a href="${pageContext.request.contextPath}/storeback/storedomainapply/toDomainApplySearchAgain">重新申请</a></p>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
