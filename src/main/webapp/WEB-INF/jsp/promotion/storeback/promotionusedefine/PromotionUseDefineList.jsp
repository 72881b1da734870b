<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Own use definitions</title><script src="${ctx}/static/list.js"></script></head>
<body>
<h1>Own use definitions</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${ctx}/storeback/promotionprivilege/toList">marketing privileges</a> <a href="${ctx}/storeback/promotionprivilegeorder/toList">privilege orders</a>
<a href="${ctx}/storeback/promotionusedefine/toList">use definitions</a> <a href="${ctx}/storeback/promotiondefine/toAttendList/store">own promotions</a>
<a href="${ctx}/storeback/promotiondefine/toAttendList/bg">platform promotions open to enrol</a> <a href="${ctx}/storeback/promotionstoreattend/toList">enrolments</a>
<a href="${ctx}/storeback/coupontype/toList">coupon types</a> <a href="${ctx}/storeback/coupondetails/toList">issued coupons</a></p>
<p><a href="${ctx}/storeback/promotionusedefine/toAdd">add</a></p>
<table id="rows" border="1">
<thead><tr><th>privilegeName</th><th>promotionTypeName</th><th>promotionDesc</th><th>state</th><th>storeName</th><th>createTime</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.privilegeName}"/></td><td><c:out value="${r.promotionTypeName}"/></td><td><c:out value="${r.promotionDesc}"/></td><td><c:out value="${r.state}"/></td><td><c:out value="${r.storeName}"/></td><td><c:out value="${r.createTime}"/></td><td><a href="${ctx}/storeback/promotionusedefine/toInfoModel/${r.uuid}">info</a> <a href="${ctx}/storeback/promotionusedefine/toUpdate/${r.uuid}">update</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${ctx}/storeback/promotionusedefine/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${ctx}/storeback/promotionusedefine/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="rowsPager"></p>
<script>
var ctx = '${ctx}';
loadList('rows', ctx + '/storeback/promotionusedefine/queryList', ['privilegeName', 'promotionTypeName', 'promotionDesc', 'state', 'storeName', 'createTime'], function (r) {
    return '<a href="' + ctx + '/storeback/promotionusedefine/toInfoModel/' + r.uuid + '' + '">info</a>' + ' ' + '<a href="' + ctx + '/storeback/promotionusedefine/toUpdate/' + r.uuid + '' + '">update</a>';
}, 0, 10);
</script>
</c:otherwise>
</c:choose>
</body></html>
