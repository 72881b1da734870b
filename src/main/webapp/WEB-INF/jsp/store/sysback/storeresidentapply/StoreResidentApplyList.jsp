<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>驻场申请</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>驻场申请</h1>
<form id="search" onsubmit="return search();">
<label>审核状态 <select name="state"><option value="">全部</option><option value="0">待审核</option><option value="1">有效</option><option value="2">无效</option></select></label>
<label>跟进人 <select name="trackMan"><option value="">全部</option><c:forEach items="${storeWebModel.managerList}" var="g"><option value="${g.uuid}"><c:out value="${g.name}"/></option></c:forEach></select></label>
<button type="submit">查询</button>
</form>
<table id="rows" border="1">
<thead><tr><th>申请人</th><th>公司</th><th>手机</th><th>邮箱</th><th>申请时间</th><th>审核(0待审 1有效 2无效)</th><th>跟进人</th><th></th></tr></thead>
<tbody></tbody>
</table>
<p id="rowsPager"></p>
<h2>指定跟进人</h2>
<form id="pick" onsubmit="return pick();">
<label>申请 <input name="applyUuid" id="applyUuid" readonly/></label>
<label>部门 <select name="departmentUuid"><option value="">全部</option><c:forEach items="${storeWebModel.deptList}" var="d"><option value="${d.uuid}"><c:out value="${d.deptName}"/></option></c:forEach></select></label>
<label>姓名 <input name="name"/></label> <button type="submit">查找管理员</button>
</form>
<table id="managers" border="1"><thead><tr><th>姓名</th><th>部门</th><th></th></tr></thead><tbody></tbody></table>
<p id="managersPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
function search() {
    var f = document.getElementById('search'), sp = [];
    ['state', 'trackMan'].forEach(function (n) { if (f[n].value) sp.push({name: n, value: f[n].value}, {name: n + '_q', value: 'EQ'}); });
    loadList('rows', ctx + '/sysback/storeresidentapply/queryList', ['applyName', 'companyName', 'mobile', 'email', 'applyTime', 'state', 'trackManName'], function (r) {
        return '<a href="' + ctx + '/sysback/storeresidentapply/toInfo/' + r.uuid + '">查看与审核</a> <a href="#" onclick="document.getElementById(\'applyUuid\').value = \'' + r.uuid + '\'; return false;">指定跟进人</a>'
            + ' <a href="' + ctx + '/sysback/storevisitrecord/toListByApplyUuid/' + r.uuid + '">拜访记录</a>';
    }, 0, 10, sp);
    return false;
}
function pick() {
    var f = document.getElementById('pick');
    loadList('managers', ctx + '/sysback/storeresidentapply/queryManagerList', ['name', 'departmentUuid'], function (r) {
        return '<a href="' + ctx + '/sysback/storeresidentapply/setManager?managerUuid=' + r.uuid + '&applyUuid=' + f.applyUuid.value + '">设为跟进人</a>';
    }, 0, 10, [{name: 'departmentUuid', value: f.departmentUuid.value}, {name: 'name', value: f.name.value}]);
    return false;
}
search();
</script>
</body></html>
