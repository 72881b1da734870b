<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="serviceUuid" value="${mainModel != null ? mainModel.uuid : m.afterServiceUuid}"/>
<!DOCTYPE html>
<html><head><title>request platform arbitration</title></head>
<body>
<h1>request platform arbitration</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<c:if test="${mainModel != null}">
<p>after-sale <c:out value="${mainModel.afterServiceNo}"/> (<c:out value="${mainModel.statusName}"/>), order <c:out value="${omm.orderId}"/>, store <c:out value="${omm.storeName}"/>,
product <c:out value="${odm.productName}"/></p>
</c:if>
<form id="evidenceForm" method="post" action="${ctx}/ucarbitrate/arbitrateSave">
<input type="hidden" name="afterServiceUuid" value="${serviceUuid}"/>
<input type="hidden" name="orderDetailUuid" value="${odm != null ? odm.uuid : param.orderDetailUuid}"/>
<p><label>reason <select name="applyReason"><c:forEach items="${backReasons}" var="r"><option><c:out value="${r}"/></option></c:forEach>
<c:if test="${empty backReasons}"><option><c:out value="${m.applyReason}"/></option></c:if></select></label></p>
<p><label>description <textarea name="description"><c:out value="${m.description}"/></textarea></label></p>
<button type="submit">request</button>
</form>
<jsp:include page="/WEB-INF/jsp/orderaftersaleservice/upload.jsp"><jsp:param name="uploadUrl" value="/ucenterAfterSale/uploadFile"/></jsp:include>
<a href="${ctx}/ucenterAfterSale/view/${serviceUuid}">back</a>
</body></html>
