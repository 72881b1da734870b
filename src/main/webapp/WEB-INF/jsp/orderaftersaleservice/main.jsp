<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the after-sale record of request attribute "am" and its lines (request attribute "lines") --%>
<c:set var="ev" value="${am}" scope="request"/>
<table border="1">
<tr><th>after-sale no</th><td><c:out value="${am.afterServiceNo}"/></td></tr>
<tr><th>order</th><td><c:out value="${am.orderMainUuid}"/></td></tr>
<tr><th>customer</th><td><c:out value="${am.userName}"/> (<c:out value="${am.customerUuid}"/>)</td></tr>
<tr><th>store</th><td><c:out value="${am.storeName}"/> (<c:out value="${am.storeUuid}"/>)</td></tr>
<tr><th>type</th><td><c:out value="${am.serviceTypeName}"/></td></tr>
<tr><th>state</th><td><c:out value="${am.statusName}"/></td></tr>
<tr><th>applied</th><td><c:out value="${am.applyTime}"/> (apply until <c:out value="${am.overTime}"/>)</td></tr>
<tr><th>money</th><td><c:out value="${am.money}"/> (<c:out value="${am.backTypeName}"/>)</td></tr>
<tr><th>reason</th><td><c:out value="${am.reason}"/></td></tr>
<tr><th>description</th><td><c:out value="${am.description}"/></td></tr>
<tr><th>contact</th><td><c:out value="${am.customerName}"/> <c:out value="${am.customerTel}"/> <c:out value="${am.customerAddress}"/></td></tr>
<tr><th>goods sent back</th><td><c:out value="${am.sendGoods == '1' ? 'yes' : 'no'}"/></td></tr>
<tr><th>evidence</th><td><jsp:include page="/WEB-INF/jsp/orderaftersaleservice/evidence.jsp"/></td></tr>
</table>
<h2>lines</h2>
<table border="1">
<thead><tr><th>product</th><th>order line</th><th>quantity</th></tr></thead>
<tbody>
<c:forEach items="${lines}" var="d">
<tr><td><c:out value="${d.productName}"/></td><td><c:out value="${d.detailUuid}"/></td><td><c:out value="${d.afterServiceNum}"/></td></tr>
</c:forEach>
</tbody>
</table>
