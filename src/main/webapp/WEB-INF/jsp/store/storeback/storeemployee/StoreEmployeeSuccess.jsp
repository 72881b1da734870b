<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>员工</title></head>
<body>
<h1>员工已保存</h1>
<p><a href="${pageContext.request.contextPath}/storeback/storeemployee/toList">员工列表</a></p>
</body></html>
