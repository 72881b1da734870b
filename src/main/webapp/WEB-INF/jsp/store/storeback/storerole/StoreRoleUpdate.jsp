<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>修改角色</title></head>
<body>
<h1>修改角色</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/storeback/storerole/update">
<input type="hidden" name="uuid" value="${m.uuid}"/><input type="hidden" name="accountUuid" value="${m.accountUuid}"/><input type="hidden" name="createTime" value="${m.createTime}"/>
<p><label>角色名称 <input name="roleName" value="<c:out value='${m.roleName}'/>"/></label></p>
<p><label>部门 <select name="deptUuid"><c:forEach items="${sdList}" var="d"><option value="${d.uuid}" ${d.uuid == m.deptUuid ? 'selected' : ''}><c:out value="${d.departmentName}"/></option></c:forEach></select></label></p>
<button type="submit">保存</button>
</form>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
