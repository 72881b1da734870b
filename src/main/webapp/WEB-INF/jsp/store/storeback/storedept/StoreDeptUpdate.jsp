<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>修改部门</title></head>
<body>
<h1>修改部门</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/storeback/storedept/update">
<input type="hidden" name="uuid" value="${m.uuid}"/><input type="hidden" name="accountUuid" value="${m.accountUuid}"/><input type="hidden" name="createTime" value="${m.createTime}"/>
<p><label>部门名称 <input name="departmentName" value="<c:out value='${m.departmentName}'/>"/></label></p>
<button type="submit">保存</button>
</form>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
