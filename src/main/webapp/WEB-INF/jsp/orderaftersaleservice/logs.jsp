<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the after-sale log (logList), newest first --%>
<h2>log</h2>
<table border="1">
<thead><tr><th>time</th><th>by</th><th>person</th><th>state</th><th>description</th><th>evidence</th></tr></thead>
<tbody>
<c:forEach items="${logList}" var="l">
<c:set var="ev" value="${l}" scope="request"/>
<tr><td><c:out value="${l.dealTime}"/></td><td><c:out value="${l.operTypeName}"/></td><td><c:out value="${l.personUuid}"/></td>
<td><c:out value="${l.state}"/></td><td><c:out value="${l.description}"/></td><td><jsp:include page="/WEB-INF/jsp/orderaftersaleservice/evidence.jsp"/></td></tr>
</c:forEach>
</tbody>
</table>
