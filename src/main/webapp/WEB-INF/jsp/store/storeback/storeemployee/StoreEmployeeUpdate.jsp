<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>修改员工</title></head>
<body>
<h1>修改员工</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/storeback/storeemployee/updateEmployee">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<p><label>登录名 <input name="loginName" value="<c:out value='${m.loginName}'/>" onchange="check('checkLoginName', 'loginName', this.value)"/></label></p>
<p><label>姓名 <input name="employeeName" value="<c:out value='${m.employeeName}'/>"/></label></p>
<p><label>手机 <input name="mobile" value="<c:out value='${m.mobile}'/>" onchange="check('checkMobile', 'mobile', this.value)"/></label></p>
<p><label>邮箱 <input name="email" value="<c:out value='${m.email}'/>" onchange="check('checkEmail', 'email', this.value)"/></label></p>
<p id="checkState"></p>
<p><label>部门 <select name="departmentUuid"><option value=""></option><c:forEach items="${sdList}" var="d"><option value="${d.uuid}" ${d.uuid == m.departmentUuid ? 'selected' : ''}><c:out value="${d.departmentName}"/></option></c:forEach></select></label></p>
<p><label>上级 <select name="leaderUuid"><option value=""></option><c:forEach items="${employeeList}" var="e"><option value="${e.uuid}" ${e.uuid == m.leaderUuid ? 'selected' : ''}><c:out value="${e.loginName}"/></option></c:forEach></select></label></p>
<p><label>分店 <select name="subStoreUuid"><option value=""></option><c:forEach items="${subStoreList}" var="s"><option value="${s.uuid}" ${s.uuid == m.subStoreUuid ? 'selected' : ''}><c:out value="${s.name}"/></option></c:forEach></select></label></p>
<script>
function check(action, name, value) {
    fetch('${pageContext.request.contextPath}/storeback/storeemployee/' + action + '?' + name + '=' + encodeURIComponent(value), {credentials: 'same-origin'})
        .then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('checkState').textContent = t == 'yes' ? '' : name + ' 已被使用'; });
}
</script>
<button type="submit">保存</button>
</form>
<h2>重置密码</h2>
<p><label>新密码 <input type="password" id="pwd"/></label> <label>确认 <input type="password" id="confirmPwd"/></label>
<a href="#" onclick="return resetPwd()">重置</a> <span id="pwdState"></span></p>
<script>
function resetPwd() {
    fetch('${pageContext.request.contextPath}/storeback/storeemployee/pwdreset?uuid=${m.uuid}&loginPasswd=' + encodeURIComponent(document.getElementById('pwd').value)
            + '&confirmPwd=' + encodeURIComponent(document.getElementById('confirmPwd').value), {credentials: 'same-origin'})
        .then(function (r) { return r.json(); })
        .then(function (j) { document.getElementById('pwdState').textContent = j.message; });
    return false;
}
</script>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
