<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>after-sale service</title></head>
<body>
<h1>after-sale service</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<c:choose>
<c:when test="${oassModel != null}">
<c:set var="am" value="${oassModel}" scope="request"/>
<c:set var="lines" value="${detailList}" scope="request"/>
<jsp:include page="/WEB-INF/jsp/orderaftersaleservice/main.jsp"/>
<jsp:include page="/WEB-INF/jsp/orderaftersaleservice/returnnote.jsp"/>
<c:if test="${oassModel.storeButton.arbitrateing}">
<h2>arbitrate</h2>
<form method="post" action="${ctx}/sysbackAfterSale/handleArbitrate">
<input type="hidden" name="serviceUuid" value="${oassModel.uuid}"/>
<p><label><input type="radio" name="storeAgreeType" value="1" checked/> for the customer</label>
<label><input type="radio" name="storeAgreeType" value="2"/> for the store</label></p>
<p><label>arbitration note <textarea name="arbitrateNote"><c:out value="${param.arbitrateNote}"/></textarea></label></p>
<button type="submit">arbitrate</button>
</form>
</c:if>
<jsp:include page="/WEB-INF/jsp/orderaftersaleservice/logs.jsp"/>
</c:when>
<c:otherwise><p>No such after-sale service.</p></c:otherwise>
</c:choose>
<a href="${ctx}/sysbackAfterSale/toList">after-sale services</a>
</body></html>
