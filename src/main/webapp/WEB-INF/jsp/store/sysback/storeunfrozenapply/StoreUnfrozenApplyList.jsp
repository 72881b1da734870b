<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>解冻申请</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>解冻申请</h1>
<p><label>审批状态 <select id="state" onchange="search()"><option value="">全部</option><option value="0">待审批</option><option value="1">未通过</option><option value="2">已通过</option></select></label></p>
<table id="rows" border="1">
<thead><tr><th>店铺</th><th>登录名</th><th>申请原因</th><th>申请时间</th><th>审批(0待审 1未通过 2通过)</th><th>备注</th><th></th></tr></thead>
<tbody></tbody>
</table>
<p id="rowsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
function search() {
    var s = document.getElementById('state').value;
    loadList('rows', ctx + '/sysback/storeunfrozenapply/queryList', ['storeName', 'storeLoginName', 'applyReason', 'applyTime', 'state', 'note'], function (r) {
        return '<a href="' + ctx + '/sysback/storeunfrozenapply/toInfo/' + r.uuid + '">查看</a> <a href="' + ctx + '/sysback/storeunfrozenapply/toUpdate/' + r.uuid + '">审批</a>'
            + ' <a href="' + ctx + '/sysback/storecomplex/toInfo/' + r.accountUuid + '">店铺（解冻）</a>';
    }, 0, 10, s ? [{name: 'state', value: s}, {name: 'state_q', value: 'EQ'}] : []);
}
search();
</script>
</body></html>
