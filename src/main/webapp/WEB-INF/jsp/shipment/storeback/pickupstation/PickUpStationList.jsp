<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Pick-up stations</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Pick-up stations</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/pickupstation/toAdd">add</a></p>
<form method="post" action="${pageContext.request.contextPath}/pickupstation/query">
  <input type="hidden" name="storeUuid" value="<c:out value="${sessionScope.Login_Store.uuid}"/>"/>
  <input type="hidden" name="storeUuid_q" value="EQ"/>
  <input type="hidden" name="delFlag" value="1"/>
  <input type="hidden" name="delFlag_q" value="EQ"/>
  <label>stationName <input name="stationName" value="${qm.stationName}"/></label>
  <input type="hidden" name="stationName_q" value="Like"/>
  <input type="hidden" name="pageShow" value="10"/>
  <button type="submit">query</button>
</form>
<table id="stations" border="1">
<thead><tr><th>stationName</th><th>area</th><th>stationAddress</th><th>stationLeader</th><th>stationTel</th><th>openTime</th><th>state</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.stationName}"/></td><td><c:out value="${r.area}"/></td><td><c:out value="${r.stationAddress}"/></td><td><c:out value="${r.stationLeader}"/></td><td><c:out value="${r.stationTel}"/></td><td><c:out value="${r.openTime}"/></td><td><c:out value="${r.state}"/></td>
<td><a href="${pageContext.request.contextPath}/pickupstation/toInfo/${r.uuid}">info</a> <a href="${pageContext.request.contextPath}/pickupstation/toUpdate/${r.uuid}">update</a>
<form method="post" action="${pageContext.request.contextPath}/pickupstation/delete/${r.uuid}"><button type="submit">delete</button></form></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${pageContext.request.contextPath}/pickupstation/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${pageContext.request.contextPath}/pickupstation/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="stationsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('stations', ctx + '/pickupstation/queryList', ['stationName', 'area', 'stationAddress', 'stationLeader', 'stationTel', 'openTime', 'state'], function (r) {
    return '<a href="' + ctx + '/pickupstation/toInfo/' + r.uuid + '">info</a> <a href="' + ctx + '/pickupstation/toUpdate/' + r.uuid + '">update</a> '
        + '<form method="post" action="' + ctx + '/pickupstation/delete/' + r.uuid + '"><button type="submit">delete</button></form>';
}, 0, 10, [{name: 'storeUuid', value: '<c:out value="${sessionScope.Login_Store.uuid}"/>'}, {name: 'storeUuid_q', value: 'EQ'}, {name: 'delFlag', value: '1'}, {name: 'delFlag_q', value: 'EQ'}]);
</script>
</c:otherwise>
</c:choose>
</body></html>
