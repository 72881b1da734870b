<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Coupon types: done</title></head>
<body>
<h1>Coupon types: done</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p>Saved.</p>
<a href="${ctx}/storeback/coupontype/toList">list</a>
</body></html>
