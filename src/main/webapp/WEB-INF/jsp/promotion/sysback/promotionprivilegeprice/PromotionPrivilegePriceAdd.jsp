<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Add a privilege price</title></head>
<body>
<h1>Add a privilege price</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${ctx}/sysback/promotionprivilegeprice/add">
<p><label>privilege <select name="privilegeUuid" id="privilege"></select></label></p>
<p><label>unitPrice (a month) <input name="unitPrice" value="${m.unitPrice}"/></label></p>
<p><label>buyMonth (months bought for the bonus) <input name="buyMonth" value="${m.buyMonth}"/></label></p>
<p><label>promotionMonth (bonus months) <input name="promotionMonth" value="${m.promotionMonth}"/></label></p>
<p><label>state <select name="state"><option value="true">open</option><option value="false">closed</option></select></label></p>
<p><label>needBuy <select name="needBuy"><option value="true">to be bought</option><option value="false">free</option></select></label></p>
<button type="submit">save</button>
</form>
<script>
fetch('${ctx}/sysback/promotionprivilegeprice/allpromotiondefine', {credentials: 'same-origin'}).then(function (r) { return r.json(); }).then(function (l) {
    l.forEach(function (v) { document.getElementById('privilege').add(new Option(v.privilegeName, v.uuid)); });
});
</script>
<a href="${ctx}/sysback/promotionprivilegeprice/toList">list</a>
</body></html>
