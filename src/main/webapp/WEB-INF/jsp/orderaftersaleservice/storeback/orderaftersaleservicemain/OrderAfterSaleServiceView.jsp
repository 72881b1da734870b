<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>after-sale service</title></head>
<body>
<h1>after-sale service</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<c:choose>
<c:when test="${mainModel != null}">
<c:set var="am" value="${mainModel}" scope="request"/>
<c:set var="lines" value="${detailModelList}" scope="request"/>
<jsp:include page="/WEB-INF/jsp/orderaftersaleservice/main.jsp"/>
<h2>order lines</h2>
<table border="1">
<thead><tr><th>product</th><th>bought</th><th>line total</th><th>after-sale state</th></tr></thead>
<tbody>
<c:forEach items="${orderDetailList}" var="od">
<tr><td><c:out value="${od.productName}"/></td><td><c:out value="${od.buyNum}"/></td><td><c:out value="${od.detailTotalPrice}"/></td><td><c:out value="${od.state}"/></td></tr>
</c:forEach>
</tbody>
</table>
<c:if test="${arbitrateModel != null}">
<c:set var="ev" value="${arbitrateModel}" scope="request"/>
<h2>arbitration request</h2>
<p><c:out value="${arbitrateModel.createTime}"/> <c:out value="${arbitrateModel.personTypeName}"/>: <c:out value="${arbitrateModel.applyReason}"/>, <c:out value="${arbitrateModel.description}"/>
<jsp:include page="/WEB-INF/jsp/orderaftersaleservice/evidence.jsp"/></p>
</c:if>
<jsp:include page="/WEB-INF/jsp/orderaftersaleservice/returnnote.jsp"/>
<c:if test="${showtimes}">
<p>time left: <span id="left">${day} days ${hour}:${minute}:${second}</span>; then the system
<c:out value="${mainModel.state == '1' ? 'agrees to the application' : 'confirms the goods received'}"/>.</p>
<script>
(function () {
    var left = ${remindSeconds};
    var url = '${ctx}/storeAfterSale/' + ('${mainModel.state}' == '1'
        ? 'autoAgreeApply?serviceUuid=${mainModel.uuid}&storeHandleDesc='
        : 'autoReceiveGoods?orderServiceUuid=${mainModel.uuid}');
    function tick() {
        if (left <= 0) {
            fetch(url, {method: 'POST', credentials: 'same-origin'}).then(function () { location.reload(); });
            return;
        }
        left--;
        document.getElementById('left').textContent = Math.floor(left / 86400) + ' days ' + Math.floor(left % 86400 / 3600)
            + ':' + Math.floor(left % 3600 / 60) + ':' + left % 60;
        setTimeout(tick, 1000);
    }
    tick();
})();
</script>
</c:if>
<c:set var="b" value="${mainModel.storeButton}"/>
<c:if test="${b.handelButton}">
<h2>handle the application</h2>
<form id="evidenceForm" method="post" action="${ctx}/storeAfterSale/handleApply">
<input type="hidden" name="serviceUuid" value="${mainModel.uuid}"/>
<p><label><input type="radio" name="storeAgreeType" value="1" checked/> agree</label>
<label><input type="radio" name="storeAgreeType" value="0"/> refuse</label></p>
<p><label>reply <textarea name="storeHandleDesc"><c:out value="${storeHandleDesc}"/></textarea></label></p>
<button type="submit">send</button>
</form>
<jsp:include page="/WEB-INF/jsp/orderaftersaleservice/upload.jsp"><jsp:param name="uploadUrl" value="/storeAfterSale/uploadFile"/></jsp:include>
</c:if>
<c:if test="${b.confirmReceiveButton}">
<form method="post" action="${ctx}/storeAfterSale/receiveGoods">
<input type="hidden" name="orderServiceUuid" value="${mainModel.uuid}"/>
<button type="submit">goods received, service done</button>
</form>
</c:if>
<c:if test="${b.arbitrateing}"><p>the platform is arbitrating</p></c:if>
<jsp:include page="/WEB-INF/jsp/orderaftersaleservice/logs.jsp"/>
</c:when>
<c:otherwise><p>No such after-sale service.</p></c:otherwise>
</c:choose>
<a href="${ctx}/storeAfterSale/toList">after-sale services</a>
</body></html>
