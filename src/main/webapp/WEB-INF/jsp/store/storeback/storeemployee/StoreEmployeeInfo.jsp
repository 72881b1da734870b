<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>员工</title></head>
<body>
<h1>员工</h1>
<table border="1">
<tr><td>登录名</td><td><c:out value="${m.loginName}"/></td><td>姓名</td><td><c:out value="${m.employeeName}"/></td></tr>
<tr><td>工号</td><td><c:out value="${m.employeeNo}"/></td><td>部门</td><td><c:out value="${m.deptName}"/></td></tr>
<tr><td>手机</td><td><c:out value="${m.mobile}"/></td><td>邮箱</td><td><c:out value="${m.email}"/></td></tr>
<tr><td>状态</td><td><c:out value="${m.state}"/></td><td>登录错误次数</td><td>${m.loginErrorTimes}</td></tr>
</table>
<p><a href="${pageContext.request.contextPath}/storeback/storeemployee/toList">员工列表</a></p>
</body></html>
