<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:if test="${not empty ShowMsgs}">
<ul class="errors">
<c:forEach items="${ShowMsgs}" var="e"><li><c:out value="${e.key}"/>: <c:out value="${e.value}"/></li></c:forEach>
</ul>
</c:if>
