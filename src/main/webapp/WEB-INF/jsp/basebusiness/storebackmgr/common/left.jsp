<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>商家后台菜单</title></head>
<body>
<ul>
<c:forEach items="${Menu_One}" var="m1">
<li><a href="${pageContext.request.contextPath}${m1.menuUrl}"<c:if test="${m1.uuid == menuId}"> class="chosen"</c:if>><c:out value="${m1.menuName}"/></a>
<ul>
<c:forEach items="${Menu_OneTwo[m1]}" var="m2">
<li><a href="${pageContext.request.contextPath}${m2.menuUrl}"<c:if test="${m2.uuid == menuId}"> class="chosen"</c:if>><c:out value="${m2.menuName}"/></a>
<c:if test="${not empty Menu_TwoThree[m2]}"><ul>
<c:forEach items="${Menu_TwoThree[m2]}" var="m3"><li><a href="${pageContext.request.contextPath}${m3.menuUrl}"<c:if test="${m3.uuid == menuId}"> class="chosen"</c:if>><c:out value="${m3.menuName}"/></a></li></c:forEach>
</ul></c:if>
</li>
</c:forEach>
</ul>
</li>
</c:forEach>
</ul>
</body></html>
