<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Use definition</title></head>
<body>
<h1>Use definition</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<table border="1">
<tr><th>privilegeName</th><td><c:out value="${m.privilegeName}"/></td></tr>
<tr><th>promotionTypeName</th><td><c:out value="${m.promotionTypeName}"/></td></tr>
<tr><th>promotionDesc</th><td><c:out value="${m.promotionDesc}"/></td></tr>
<tr><th>state</th><td><c:out value="${m.state}"/></td></tr>
<tr><th>storeName</th><td><c:out value="${m.storeName}"/></td></tr>
<tr><th>createTime</th><td><c:out value="${m.createTime}"/></td></tr>
<tr><th>privilegeCondition</th><td><c:out value="${m.privilegeCondition}"/></td></tr>
<tr><th>privilegeMoney</th><td><c:out value="${m.privilegeMoney}"/></td></tr>
<tr><th>privilegeAction</th><td><c:out value="${m.privilegeAction}"/></td></tr>
<tr><th>conditionDesc</th><td><c:out value="${m.conditionDesc}"/></td></tr>
<tr><th>pudpModel.p1</th><td><c:out value="${m.pudpModel.p1}"/></td></tr>
<tr><th>pudpModel.p2</th><td><c:out value="${m.pudpModel.p2}"/></td></tr>
<tr><th>pudpModel.p3</th><td><c:out value="${m.pudpModel.p3}"/></td></tr>
</table>
<a href="${ctx}/storeback/promotionusedefine/toList">list</a>
</body></html>
