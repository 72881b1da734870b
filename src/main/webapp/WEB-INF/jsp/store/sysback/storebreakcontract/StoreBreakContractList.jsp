<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>违约记录</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>违约记录</h1>
<p><a href="${pageContext.request.contextPath}/sysback/storebreakcontract/toAdd">记录违约</a></p>
<form id="search" onsubmit="return search();">
<label>违约方式 <select name="breakType"><option value=""></option><c:forEach items="${storeWebModel.breakList}" var="t"><option value="${t.value}"><c:out value="${t.name}"/></option></c:forEach></select></label>
<label>处罚措施 <select name="punishType"><option value=""></option><c:forEach items="${storeWebModel.punishList}" var="t"><option value="${t.value}"><c:out value="${t.name}"/></option></c:forEach></select></label>
<button type="submit">查询</button>
</form>
<table id="rows" border="1">
<thead><tr><th>店铺编号</th><th>店铺</th><th>违约方式</th><th>处罚措施</th><th>罚金</th><th>罚分</th><th>执行日期</th><th></th></tr></thead>
<tbody></tbody>
</table>
<p id="rowsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
function search() {
    var f = document.getElementById('search'), sp = [];
    ['breakType', 'punishType'].forEach(function (n) { if (f[n].value) sp.push({name: n, value: f[n].value}); });
    loadList('rows', ctx + '/sysback/storebreakcontract/queryList', ['account.storeUuid', 'account.storeName', 'breakTypeName', 'punishTypeName', 'punishAmount', 'punishIntegral', 'excuteTime'], function (r) {
        return '<a href="' + ctx + '/sysback/storebreakcontract/toInfo/' + r.uuid + '">查看</a> <a href="' + ctx + '/sysback/storebreakcontract/toUpdate/' + r.uuid + '">修改</a>';
    }, 0, 10, sp);
    return false;
}
search();
</script>
</body></html>
