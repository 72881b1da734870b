<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>合同列表</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>合同列表</h1>
<p><a href="${pageContext.request.contextPath}/sysback/storecontract/toAdd">新增合同</a> | <a href="${pageContext.request.contextPath}/sysback/storecontract/toList">全部合同</a> | <a href="${pageContext.request.contextPath}/sysback/storecontract/toExpired">即将到期</a></p>
<form id="search" onsubmit="return search();">
<label>状态 <select name="state"><option value=""></option><c:forEach items="${storeWebModel.contactStateList}" var="s"><option value="${s.value}"><c:out value="${s.name}"/></option></c:forEach></select></label>
<label>开始日期从 <input name="contractStartTime"/></label> <label>到 <input name="contractStartTimeEnd"/></label>
<label>结束日期从 <input name="contractEndTime"/></label> <label>到 <input name="contractEndTimeEnd"/></label>
<button type="submit">查询</button>
</form>
<table id="rows" border="1">
<thead><tr><th>合同编号</th><th>公司</th><th>联系人</th><th>开始</th><th>结束</th><th>状态</th><th>跟进人</th><th></th></tr></thead>
<tbody></tbody>
</table>
<p id="rowsPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
function search() {
    var f = document.getElementById('search'), sp = [];
    ['contractStartTime', 'contractStartTimeEnd', 'contractEndTime', 'contractEndTimeEnd'].forEach(function (n) { if (f[n].value) sp.push({name: n, value: f[n].value}); });
    if (f.state.value) sp.push({name: 'state', value: f.state.value}, {name: 'state_q', value: 'EQ'});
    loadList('rows', ctx + '/sysback/storecontract/queryList', ['contractUuid', 'companyInfo.companyName', 'companyInfo.contactMan', 'startTime', 'endTime', 'stateName', 'trackManName'], function (r) {
        return '<a href="' + ctx + '/sysback/storecontract/toInfo/' + r.uuid + '">查看</a> <a href="' + ctx + '/sysback/storecontract/toUpdate/' + r.uuid + '">修改</a>';
    }, 0, 10, sp);
    return false;
}
search();
</script>
</body></html>
