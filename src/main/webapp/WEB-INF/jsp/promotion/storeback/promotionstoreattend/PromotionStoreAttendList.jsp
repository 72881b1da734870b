<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Enrolments in platform promotions</title><script src="${ctx}/static/list.js"></script></head>
<body>
<h1>Enrolments in platform promotions</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${ctx}/storeback/promotionprivilege/toList">marketing privileges</a> <a href="${ctx}/storeback/promotionprivilegeorder/toList">privilege orders</a>
<a href="${ctx}/storeback/promotionusedefine/toList">use definitions</a> <a href="${ctx}/storeback/promotiondefine/toAttendList/store">own promotions</a>
<a href="${ctx}/storeback/promotiondefine/toAttendList/bg">platform promotions open to enrol</a> <a href="${ctx}/storeback/promotionstoreattend/toList">enrolments</a>
<a href="${ctx}/storeback/coupontype/toList">coupon types</a> <a href="${ctx}/storeback/coupondetails/toList">issued coupons</a></p>
<table id="rows" border="1">
<thead><tr><th>promotionDefineName</th><th>attendTime</th><th>auditResult</th><th>auditDesc</th><th>allState</th><th>showState</th><th>beginTime</th><th>endTime</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.promotionDefineName}"/></td><td><c:out value="${r.attendTime}"/></td><td><c:out value="${r.auditResult}"/></td><td><c:out value="${r.auditDesc}"/></td><td><c:out value="${r.allState}"/></td><td><c:out value="${r.showState}"/></td><td><c:out value="${r.beginTime}"/></td><td><c:out value="${r.endTime}"/></td><td><a href="${ctx}/storeback/promotionstoreattend/toAttendUpdate/${r.uuid}">change</a> <a href="${ctx}/storeback/promotionstoreattend/toProductList/${r.uuid}">products</a> <a href="${ctx}/storeback/promotionstoreattend/toGiftList/${r.uuid}/1">gifts</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${ctx}/storeback/promotionstoreattend/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${ctx}/storeback/promotionstoreattend/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="rowsPager"></p>
<script>
var ctx = '${ctx}';
loadList('rows', ctx + '/storeback/promotionstoreattend/queryList', ['promotionDefineName', 'attendTime', 'auditResult', 'auditDesc', 'allState', 'showState', 'beginTime', 'endTime'], function (r) {
    return '<a href="' + ctx + '/storeback/promotionstoreattend/toAttendUpdate/' + r.uuid + '' + '">change</a>' + ' ' + '<a href="' + ctx + '/storeback/promotionstoreattend/toProductList/' + r.uuid + '' + '">products</a>' + ' ' + '<a href="' + ctx + '/storeback/promotionstoreattend/toGiftList/' + r.uuid + '/1' + '">gifts</a>';
}, 0, 10);
</script>
</c:otherwise>
</c:choose>
</body></html>
