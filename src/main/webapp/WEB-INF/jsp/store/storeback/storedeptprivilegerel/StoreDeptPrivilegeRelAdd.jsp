<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>添加部门权限</title></head>
<body>
<h1>添加部门权限</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/storeback/storedeptprivilegerel/add">
<p><label>部门 <input name="deptUuid" value="<c:out value='${m.deptUuid}'/>"/></label></p>
<p><label>权限 <input name="privilegeUuid" value="<c:out value='${m.privilegeUuid}'/>"/></label></p>
<button type="submit">保存</button>
</form>
<p><a href="${pageContext.request.contextPath}/storeback/storedeptprivilegerel/toList">部门权限列表</a></p>
</body></html>
