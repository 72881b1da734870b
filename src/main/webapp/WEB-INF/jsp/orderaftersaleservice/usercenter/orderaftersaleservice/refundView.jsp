<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>after-sale service</title></head>
<body>
<h1>after-sale service</h1>
<c:choose>
<c:when test="${mainModel != null}">
<c:set var="am" value="${mainModel}" scope="request"/>
<c:set var="lines" value="${detailList}" scope="request"/>
<jsp:include page="/WEB-INF/jsp/orderaftersaleservice/main.jsp"/>
<c:if test="${arbitrateModel != null}">
<c:set var="ev" value="${arbitrateModel}" scope="request"/>
<h2>arbitration request</h2>
<p><c:out value="${arbitrateModel.createTime}"/> <c:out value="${arbitrateModel.personTypeName}"/>: <c:out value="${arbitrateModel.applyReason}"/>, <c:out value="${arbitrateModel.description}"/>
<jsp:include page="/WEB-INF/jsp/orderaftersaleservice/evidence.jsp"/></p>
</c:if>
<c:set var="b" value="${mainModel.ucenterButton}"/>
<p>
<c:if test="${b.updateButton}"><a href="${ctx}/ucenterAfterSale/toModify/${mainModel.uuid}">modify</a></c:if>
<c:if test="${b.applyArbitrateButton}"><a href="${ctx}/ucarbitrate/toArbitrate/${mainModel.uuid}">request platform arbitration</a></c:if>
<c:if test="${b.toBackGoods}"><a href="${ctx}/returnGoods/toBackGoods/${mainModel.uuid}">send the goods back</a></c:if>
<c:if test="${b.arbitrateing}">the platform is arbitrating</c:if>
</p>
<c:if test="${b.cancelButton}">
<form method="get" action="${ctx}/ucenterAfterSale/cancel/${mainModel.uuid}">
<label>cancel reason <input name="cancelContent"/></label> <button type="submit">cancel the application</button>
</form>
</c:if>
<jsp:include page="/WEB-INF/jsp/orderaftersaleservice/logs.jsp"/>
</c:when>
<c:otherwise><p>No such after-sale service.</p></c:otherwise>
</c:choose>
<a href="${ctx}/ucenterAfterSale/list/1/10">my after-sales</a>
</body></html>
