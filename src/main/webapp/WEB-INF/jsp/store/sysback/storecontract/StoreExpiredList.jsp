<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>即将到期的合同</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>即将到期的合同</h1>
<p><a href="${pageContext.request.contextPath}/sysback/storecontract/toAdd">新增合同</a> | <a href="${pageContext.request.contextPath}/sysback/storecontract/toList">全部合同</a> | <a href="${pageContext.request.contextPath}/sysback/storecontract/toExpired">即将到期</a></p>
<p><label>到期时间 <select id="type" onchange="search()"><option value="0">7天内</option><option value="1">7天至1个月</option><option value="2">1至2个月</option></select></label> <span id="sent"></span></p>
<table id="rows" border="1">
<thead><tr><th>合同编号</th><th>公司</th><th>联系人</th><th>邮箱</th><th>手机</th><th>结束</th><th>状态</th><th></th></tr></thead>
<tbody></tbody>
</table>
<p id="rowsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
function search() {
    loadList('rows', ctx + '/sysback/storecontract/queryList', ['contractUuid', 'companyInfo.companyName', 'companyInfo.contactMan', 'companyInfo.contactEmail', 'companyInfo.contactMobile', 'endTime', 'stateName'], function (r) {
        return '<a href="' + ctx + '/sysback/storecontract/toInfo/' + r.uuid + '">查看</a> <a href="#" onclick="return remind(\'' + r.accountUuid + '\')">发站内信提醒续签</a>';
    }, 0, 10, [{name: 'expiredDayType', value: document.getElementById('type').value}]);
}
function remind(account) {
    fetch(ctx + '/sysback/storecontract/sendInnerMessage/' + account, {method: 'POST', credentials: 'same-origin'})
        .then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('sent').textContent = account + ': ' + t; });
    return false;
}
search();
</script>
</body></html>
