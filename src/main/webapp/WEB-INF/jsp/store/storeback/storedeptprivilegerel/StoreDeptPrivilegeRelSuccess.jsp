<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>部门权限</title></head>
<body>
<h1>部门权限已保存</h1>
<p><a href="${pageContext.request.contextPath}/storeback/storedeptprivilegerel/toList">部门权限列表</a></p>
</body></html>
