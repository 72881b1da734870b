<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>店铺</title></head>
<body>
<h1>店铺已保存</h1>
<c:if test="${not empty uuid}"><p><a href="${pageContext.request.contextPath}/sysback/storecomplex/toInfo/${uuid}">店铺详情</a></p></c:if>
<p><a href="${pageContext.request.contextPath}/sysback/storecomplex/toList">店铺列表</a></p>
</body></html>
