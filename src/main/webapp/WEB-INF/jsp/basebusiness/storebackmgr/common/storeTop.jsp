<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>商家后台</title></head>
<body>
<p><c:out value="${companyInfoModel.companyName}"/> <c:out value="${accountModel.storeName}"/> 欢迎 <c:out value="${accountModel.loginName}"/> ${Now_Time}
未读消息 ${messageCount} <a href="${pageContext.request.contextPath}/store/toStoreIndex">首页</a> <a href="${pageContext.request.contextPath}/store/logout">退出</a></p>
<ul>
<c:forEach items="${Menu_One}" var="m1">
<li><a href="${pageContext.request.contextPath}/store/toMenu/${m1.uuid}"<c:if test="${m1.uuid == parentId}"> class="chosen"</c:if>><c:out value="${m1.menuName}"/></a></li>
</c:forEach>
</ul>
<ul><c:forEach items="${messageList}" var="msg"><li><c:out value="${msg.title}"/></li></c:forEach></ul>
</body></html>
