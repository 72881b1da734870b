<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>解冻申请</title></head>
<body>
<h1>解冻申请已审批</h1>
<p><a href="${pageContext.request.contextPath}/sysback/storeunfrozenapply/toList">解冻申请</a></p>
</body></html>
