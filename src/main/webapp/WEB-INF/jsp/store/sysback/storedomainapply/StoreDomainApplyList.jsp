<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>域名申请</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>域名申请</h1>
<p><label>审核状态 <select id="state" onchange="search()"><option value="">全部</option><option value="0">待审核</option><option value="1">通过</option><option value="2">不通过</option></select></label></p>
<table id="rows" border="1">
<thead><tr><th>店铺编号</th><th>店铺</th><th>申请域名</th><th>原域名</th><th>申请时间</th><th>审核(0待审 1通过 2不通过)</th><th>审核人</th><th></th></tr></thead>
<tbody></tbody>
</table>
<p id="rowsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
function search() {
    var s = document.getElementById('state').value;
    loadList('rows', ctx + '/sysback/storedomainapply/queryList', ['account.storeUuid', 'account.storeName', 'storeDomain', 'oldDomain', 'applyTime', 'auditState', 'auditMan'], function (r) {
        return '<a href="' + ctx + '/sysback/storedomainapply/toInfo/' + r.uuid + '">查看与审核</a>';
    }, 0, 10, s ? [{name: 'auditState', value: s}, {name: 'auditState_q', value: 'EQ'}] : []);
}
search();
</script>
</body></html>
