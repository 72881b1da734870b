<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>分店</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>分店</h1>
<form id="search" onsubmit="return search();">
<label>店铺名称或编号 <input name="storeNameOrUuid"/></label>
<label>类型 <select name="type"><option value="">全部</option><c:forEach items="${storeWebModel.storeTyleList}" var="t"><option value="${t.value}"><c:out value="${t.name}"/></option></c:forEach></select></label>
<button type="submit">查询</button>
</form>
<table id="rows" border="1">
<thead><tr><th>店铺</th><th>分店编号</th><th>名称</th><th>类型</th><th>地址</th><th>状态(1正常)</th><th>冻结(1冻结)</th><th></th></tr></thead>
<tbody></tbody>
</table>
<p id="rowsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
function search() {
    var f = document.getElementById('search'), sp = [];
    if (f.storeNameOrUuid.value) sp.push({name: 'storeNameOrUuid', value: f.storeNameOrUuid.value});
    if (f.type.value) sp.push({name: 'type', value: f.type.value}, {name: 'type_q', value: 'EQ'});
    loadList('rows', ctx + '/sysback/substore/queryList', ['account.storeName', 'subStoreUuid', 'name', 'typeName', 'totalAddress', 'state', 'frozenType'], function (r) {
        return '<a href="' + ctx + '/sysback/substore/toInfo/' + r.uuid + '">查看与冻结</a>';
    }, 0, 10, sp);
    return false;
}
search();
</script>
</body></html>
