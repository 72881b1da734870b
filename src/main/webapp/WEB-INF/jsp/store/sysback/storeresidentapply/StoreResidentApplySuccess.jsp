<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>驻场申请</title></head>
<body>
<h1>驻场申请已保存</h1>
<p><a href="${pageContext.request.contextPath}/sysback/storeresidentapply/toList">驻场申请</a></p>
</body></html>
