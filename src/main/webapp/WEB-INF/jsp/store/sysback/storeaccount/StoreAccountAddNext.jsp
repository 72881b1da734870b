<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>新建店铺</title></head>
<body>
<h1>新建店铺 <c:out value="${m.storeAccount.storeName}"/><c:if test="${not empty webModel.step}">：第 ${webModel.step} 步</c:if></h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<c:choose>
<c:when test="${webModel.step == '2'}"><jsp:include page="StoreCompanyFields.jsp"><jsp:param name="part" value="info"/></jsp:include></c:when>
<c:when test="${webModel.step == '3'}"><jsp:include page="StoreCompanyFields.jsp"><jsp:param name="part" value="pic"/></jsp:include></c:when>
<c:otherwise><p>店铺资料已填写完整。</p></c:otherwise>
</c:choose>
<p><a href="${pageContext.request.contextPath}/sysback/storecomplex/toInfo/${m.storeAccount.uuid}">店铺详情</a> <a href="${pageContext.request.contextPath}/sysback/storecomplex/toList">店铺列表</a></p>
</body></html>
