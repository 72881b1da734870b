<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="serviceUuid" value="${mainModel != null ? mainModel.uuid : m.afterServiceUuid}"/>
<!DOCTYPE html>
<html><head><title>send the goods back</title></head>
<body>
<h1>send the goods back</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<c:if test="${mainModel != null}"><p>after-sale <c:out value="${mainModel.afterServiceNo}"/>: <c:out value="${mainModel.serviceTypeName}"/>, <c:out value="${mainModel.statusName}"/></p></c:if>
<form id="evidenceForm" method="post" action="${ctx}/returnGoods/saveBackgoods">
<input type="hidden" name="afterServiceUuid" value="${serviceUuid}"/>
<p><label>carrier <input name="logisCompany" value="<c:out value='${m.logisCompany}'/>"/></label></p>
<p><label>waybill no <input name="shipmentNote" value="<c:out value='${m.shipmentNote}'/>"/></label></p>
<p><label>note <textarea name="backGoodReason"><c:out value="${m.backGoodReason}"/></textarea></label></p>
<button type="submit">send</button>
</form>
<jsp:include page="/WEB-INF/jsp/orderaftersaleservice/upload.jsp"><jsp:param name="uploadUrl" value="/ucenterAfterSale/uploadFile"/></jsp:include>
<a href="${ctx}/ucenterAfterSale/view/${serviceUuid}">back</a>
</body></html>
