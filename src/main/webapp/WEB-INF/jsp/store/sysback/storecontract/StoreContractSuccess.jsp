<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>合同</title></head>
<body>
<h1>合同已保存</h1>
<p><a href="${pageContext.request.contextPath}/sysback/storecontract/toList">合同列表</a></p>
</body></html>
