<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- Province and city codes for the destination rows of a product template --%>
<h2>Area codes</h2>
<ul>
<c:forEach items="${provinceMap}" var="e">
<li><c:out value="${e.key.uuid}"/> <c:out value="${e.key.provinceName}"/>:
<c:forEach items="${e.value}" var="city"><c:out value="${city.uuid}"/> <c:out value="${city.cityName}"/>; </c:forEach></li>
</c:forEach>
</ul>
