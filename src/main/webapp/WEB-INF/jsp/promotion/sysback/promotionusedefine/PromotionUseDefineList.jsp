<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Use definitions</title><script src="${ctx}/static/list.js"></script></head>
<body>
<h1>Use definitions</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${ctx}/sysback/promotionusedefine/toAdd">add</a> <a href="${ctx}/sysback/promotiondefine/toList">promotions</a></p>
<table id="rows" border="1">
<thead><tr><th>privilegeName</th><th>promotionTypeName</th><th>promotionDesc</th><th>state</th><th>type</th><th>storeName</th><th>createTime</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.privilegeName}"/></td><td><c:out value="${r.promotionTypeName}"/></td><td><c:out value="${r.promotionDesc}"/></td><td><c:out value="${r.state}"/></td><td><c:out value="${r.type}"/></td><td><c:out value="${r.storeName}"/></td><td><c:out value="${r.createTime}"/></td><td><a href="${ctx}/sysback/promotionusedefine/toInfoModel/${r.uuid}">info</a> <a href="${ctx}/sysback/promotionusedefine/toUpdate/${r.uuid}">update</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${ctx}/sysback/promotionusedefine/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${ctx}/sysback/promotionusedefine/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="rowsPager"></p>
<script>
var ctx = '${ctx}';
loadList('rows', ctx + '/sysback/promotionusedefine/queryList', ['privilegeName', 'promotionTypeName', 'promotionDesc', 'state', 'type', 'storeName', 'createTime'], function (r) {
    return '<a href="' + ctx + '/sysback/promotionusedefine/toInfoModel/' + r.uuid + '' + '">info</a>' + ' ' + '<a href="' + ctx + '/sysback/promotionusedefine/toUpdate/' + r.uuid + '' + '">update</a>';
}, 0, 10);
</script>
</c:otherwise>
</c:choose>
</body></html>
