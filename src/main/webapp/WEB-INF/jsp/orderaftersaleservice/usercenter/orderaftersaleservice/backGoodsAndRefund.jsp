<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<%-- the application form; with m.uuid set (modify, or a refused modify) it posts to updateBackGoods --%>
<c:set var="t" value="${not empty applyType ? applyType : m.applyType}"/>
<c:set var="action" value="${empty m.uuid ? 'saveBackGoods' : 'updateBackGoods'}"/>
<!DOCTYPE html>
<html><head><title>after-sale application</title></head>
<body>
<h1>after-sale application</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<table border="1">
<tr><th>order</th><td><c:out value="${orderMain.orderId}"/> (<c:out value="${orderMain.storeName}"/>)</td></tr>
<tr><th>product</th><td><c:out value="${orderDetail.productName}"/></td></tr>
<tr><th>bought</th><td><c:out value="${orderDetail.buyNum}"/></td></tr>
<tr><th>line total</th><td><c:out value="${orderDetail.detailTotalPrice}"/></td></tr>
</table>
<form id="evidenceForm" method="post" action="${ctx}/ucenterAfterSale/${action}/${orderDetail.orderUuid}/${orderDetail.uuid}">
<input type="hidden" name="applyType" value="${t}"/>
<c:if test="${not empty m.uuid}">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<input type="hidden" name="afterServiceNo" value="${m.afterServiceNo}"/>
<input type="hidden" name="state" value="${m.state}"/>
<input type="hidden" name="sendGoods" value="${m.sendGoods}"/>
</c:if>
<p>type <c:out value="${t == '1' ? 'return goods' : t == '2' ? 'refund only' : t == '3' ? 'exchange' : 'repair'}"/></p>
<p><label>quantity <input name="afterServiceNum" value="${not empty serviceDetail ? serviceDetail.afterServiceNum : (empty param.afterServiceNum ? 1 : param.afterServiceNum)}"/></label></p>
<p><label>money <input name="money" value="${m.money}"/></label></p>
<p><label>reason <select name="reason"><c:forEach items="${backReasons}" var="r"><option<c:if test="${r == m.reason}"> selected</c:if>><c:out value="${r}"/></option></c:forEach></select></label></p>
<p><label>refund way <select name="returnType"><c:forEach items="${backMoneyTypes}" var="b"><option value="${b.value}"<c:if test="${b.value == m.returnType}"> selected</c:if>><c:out value="${b.name}"/></option></c:forEach></select></label></p>
<p><label>description <textarea name="description"><c:out value="${m.description}"/></textarea></label></p>
<p><label>contact name <input name="customerName" value="<c:out value='${m.customerName}'/>"/></label>
<label>phone <input name="customerTel" value="<c:out value='${m.customerTel}'/>"/></label>
<label>address <input name="customerAddress" value="<c:out value='${m.customerAddress}'/>"/></label></p>
<button type="submit">submit</button>
</form>
<jsp:include page="/WEB-INF/jsp/orderaftersaleservice/upload.jsp"><jsp:param name="uploadUrl" value="/ucenterAfterSale/uploadFile"/></jsp:include>
<a href="${ctx}/ucenterAfterSale/list/1/10?init=true">my after-sales</a>
</body></html>
