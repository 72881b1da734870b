<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Member login</title></head>
<body>
<h1>Member login</h1>
<c:choose>
<c:when test="${not empty sessionScope.Login_Customer}">
<p>Signed in as <c:out value="${sessionScope.Login_Customer.customerName}"/>.</p>
<a href="${pageContext.request.contextPath}/customer/logout">logout</a>
</c:when>
<c:otherwise>
<c:if test="${not empty Error_Msg}"><p class="errors"><c:out value="${Error_Msg}"/></p></c:if>
<form method="post" action="${pageContext.request.contextPath}/customer/login">
<p><label>name, mobile or e-mail <input name="loginName" value="<c:out value='${loginName}'/>"/></label></p>
<p><label>password <input type="password" name="pwd"/></label></p>
<button type="submit">login</button>
</form>
</c:otherwise>
</c:choose>
</body></html>
