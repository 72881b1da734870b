<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 店铺列表（/sysback/storecomplex/queryList），参数 filter、value 为列表的查询条件 --%>
<script src="${pageContext.request.contextPath}/static/list.js"></script>
<form id="search" onsubmit="return search();">
<label>公司名称 <input name="companyName"/></label> <label>手机 <input name="mobile"/></label> <label>邮箱 <input name="email"/></label>
<button type="submit">查询</button>
</form>
<form id="del" method="post" action="${pageContext.request.contextPath}/sysback/storecomplex/deleteStore">
<table id="stores" border="1">
<thead><tr><th>店铺编号</th><th>店铺名称</th><th>域名</th><th>管理员</th><th>手机</th><th>公司</th><th>审核(0待审 1通过 2不通过)</th><th>冻结(1冻结)</th><th></th></tr></thead>
<tbody></tbody>
</table>
<p id="storesPager"></p>
<button type="submit">删除选中的店铺</button>
</form>
<script>
var ctx = '${pageContext.request.contextPath}';
var fixed = [<c:if test="${not empty param.filter}">{name: '${param.filter}', value: '${param.value}'}</c:if>];
function search() {
    var f = document.getElementById('search'), sp = fixed.slice();
    ['companyName', 'mobile', 'email'].forEach(function (n) { if (f[n].value) sp.push({name: n, value: f[n].value}); });
    loadList('stores', ctx + '/sysback/storecomplex/queryList', ['storeAccount.storeUuid', 'storeAccount.storeName', 'storeAccount.storeDomain',
        'storeEmployee.loginName', 'storeEmployee.mobile', 'storeCompanyInfo.companyName', 'storeAccount.auditStatus', 'storeAccount.frozenSate'], function (r) {
        var u = r.storeAccount.uuid;
        return '<input type="checkbox" name="selectOne" value="' + u + '"/> <a href="' + ctx + '/sysback/storecomplex/toInfo/' + u + '">查看</a> <a href="' + ctx + '/sysback/storecomplex/toUpdate/' + u + '">修改</a> <a href="'
            + ctx + '/sysback/storeaccount/toCategoryRel/' + u + '">经营类目</a> <a href="' + ctx + '/sysback/storerolerel/toStoreRoleRel/' + u + '">角色</a>';
    }, 0, 10, sp);
    return false;
}
search();
</script>
