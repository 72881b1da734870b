<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>安全设置</title></head>
<body>
<h1>设置成功</h1>
<c:if test="${webModel.bongType == '2'}"><p>手机已更换。</p></c:if>
<c:if test="${webModel.bongType == 'email'}"><p>邮箱已更换。</p></c:if>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a> <a href="${pageContext.request.contextPath}/storeback/storecomplex/toSetting">安全设置</a></p>
</body></html>
