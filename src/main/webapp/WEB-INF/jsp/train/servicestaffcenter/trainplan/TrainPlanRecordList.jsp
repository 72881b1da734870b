<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<!DOCTYPE html>
<html><head><title>My training</title></head>
<body>
<h1>My training</h1>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<p>Signed in as <c:out value="${sessionScope.Login_Customer.customerName}"/>. <a href="${ctx}/customer/logout">logout</a></p>
<table border="1">
<thead><tr><th>plan</th><th>syllabus</th><th>start</th><th>end</th><th>address</th><th>score</th><th>state</th><th></th></tr></thead>
<tbody>
<c:forEach items="${trainStaffModels}" var="r">
<c:set var="p" value="${r.trainPlanModel}"/>
<tr><td><c:out value="${p.trainPlanNo}"/></td><td><c:out value="${p.syllabusName}"/></td><td><c:out value="${p.trainStartTime}"/></td><td><c:out value="${p.trainEndTime}"/></td><td><c:out value="${p.trainAddress}"/></td>
<td><c:out value="${r.score}"/></td><td><c:out value="${r.state}"/></td><td><a href="${ctx}/servicestaffcenter/trainplan/toInfo/${r.trainPlanUuid}">plan</a></td></tr>
</c:forEach>
</tbody>
</table>
<p>
<c:if test="${wm.nowPage > 1}"><a href="${ctx}/servicestaffcenter/trainplan/toTrainPlanRecordList?nowPage=${wm.nowPage - 1}&amp;pageShow=${wm.pageShow}">prev</a></c:if>
<c:if test="${fn:length(trainStaffModels) == wm.pageShow}"><a href="${ctx}/servicestaffcenter/trainplan/toTrainPlanRecordList?nowPage=${wm.nowPage + 1}&amp;pageShow=${wm.pageShow}">next</a></c:if>
</p>
</body></html>
