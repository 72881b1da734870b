<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>拜访记录</title></head>
<body>
<h1>拜访记录已保存</h1>
<p><a href="${pageContext.request.contextPath}/sysback/storevisitrecord/toVisitList/1/5?init=true">拜访记录</a></p>
</body></html>
