<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>二级域名</title></head>
<body>
<h1>申请二级域名</h1>
<form method="post" action="${pageContext.request.contextPath}/storeback/storedomainapply/addDomainApply">
<p><label>域名 <input name="domain" value="<c:out value='${domain}'/>"/></label></p>
<button type="submit">提交申请</button>
</form>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
