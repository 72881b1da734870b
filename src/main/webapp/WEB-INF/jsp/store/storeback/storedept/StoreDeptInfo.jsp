<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>部门</title></head>
<body>
<h1>部门</h1>
<p><c:out value="${m.departmentName}"/> <c:out value="${m.createTime}"/></p>
<p><a href="${pageContext.request.contextPath}/storeback/storedept/toList">部门列表</a></p>
</body></html>
