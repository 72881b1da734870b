<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Review a store promotion</title></head>
<body>
<h1>Review a store promotion</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<h2>promotion</h2>
<table border="1">
<tr><th>promotionName</th><td><c:out value="${m.pdModel.promotionName}"/></td></tr>
<tr><th>beginTime</th><td><c:out value="${m.pdModel.beginTime}"/></td></tr>
<tr><th>endTime</th><td><c:out value="${m.pdModel.endTime}"/></td></tr>
<tr><th>description</th><td><c:out value="${m.pdModel.description}"/></td></tr>
</table>
<h2>enrolment</h2>
<table border="1">
<tr><th>storeName</th><td><c:out value="${m.psaModel.storeName}"/></td></tr>
<tr><th>attendTime</th><td><c:out value="${m.psaModel.attendTime}"/></td></tr>
<tr><th>allState</th><td><c:out value="${m.psaModel.allState}"/></td></tr>
<tr><th>auditResult</th><td><c:out value="${m.psaModel.auditResult}"/></td></tr>
<tr><th>auditDesc</th><td><c:out value="${m.psaModel.auditDesc}"/></td></tr>
</table>
<h2>gifts</h2>
<ul>
<c:forEach items="${m.giftMaps['1']}" var="g"><li>product <c:out value="${g.productInteractiveModel.productMain.productName}"/> (stock ${g.productStock})</li></c:forEach>
<c:forEach items="${m.giftMaps['2']}" var="g"><li>coupon <c:out value="${g.couponTypeName}"/></li></c:forEach>
</ul>
<form method="get" action="${ctx}/sysback/promotiondefine/reviews">
<input type="hidden" name="selectOne" value="${m.psaModel.uuid}"/>
<input type="hidden" name="reviewType" value="${state}"/>
<p><label>auditDesc <input name="auditDesc"/></label></p>
<button type="submit">${state == '2' ? 'approve' : 'refuse'}</button>
</form>
<a href="${ctx}/sysback/promotiondefine/topromotiontypelist/2/1">list</a>
</body></html>
