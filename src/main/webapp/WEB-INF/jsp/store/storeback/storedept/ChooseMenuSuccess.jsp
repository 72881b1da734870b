<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>${empty rel ? '部门' : '角色'}菜单与权限</title></head>
<body>
<h1>${empty rel ? '部门' : '角色'}的菜单与权限已保存</h1>
<p><a href="${pageContext.request.contextPath}/storeback/${empty rel ? 'storedept' : 'storerole'}/toList">${empty rel ? '部门' : '角色'}列表</a></p>
</body></html>
