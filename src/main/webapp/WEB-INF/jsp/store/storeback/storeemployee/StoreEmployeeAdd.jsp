<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>添加员工</title></head>
<body>
<h1>添加员工</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/storeback/storeemployee/addEmployee">
<p><label>登录名 <input name="loginName" value="<c:out value='${m.loginName}'/>" onchange="check('checkLoginName', 'loginName', this.value)"/></label></p>
<p><label>密码 <input type="password" name="loginPasswd"/></label></p>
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
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
