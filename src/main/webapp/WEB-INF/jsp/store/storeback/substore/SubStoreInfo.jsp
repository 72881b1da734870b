<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>分店</title></head>
<body>
<h1>分店 <c:out value="${m.name}"/></h1>
<p><c:out value="${m.subStoreUuid}"/> <c:out value="${m.typeName}"/> <c:out value="${m.totalAddress}"/> <c:out value="${m.contractMan}"/> <c:out value="${m.mobile}"/> 状态 <c:out value="${m.state}"/></p>
<p><a href="${pageContext.request.contextPath}/storeback/substore/toList">分店列表</a></p>
</body></html>
