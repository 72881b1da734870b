<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>新建店铺</title></head>
<body>
<h1>新建店铺</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/sysback/storecomplex/addstore">
<p><label>店铺名称 <input name="storeAccount.storeName" value="<c:out value='${m.storeAccount.storeName}'/>" onblur="check('checkStoreName', 'storeName', this)"/></label> <span></span></p>
<p><label>店铺域名 <input name="storeAccount.storeDomain" value="<c:out value='${m.storeAccount.storeDomain}'/>"/></label></p>
<p><label>管理员登录名 <input name="storeEmployee.loginName" value="<c:out value='${m.storeEmployee.loginName}'/>" onblur="check('checkLoginName', 'loginName', this)"/></label> <span></span></p>
<p><label>密码 <input type="password" name="storeEmployee.loginPasswd"/></label></p>
<p><label>手机 <input name="storeEmployee.mobile" value="<c:out value='${m.storeEmployee.mobile}'/>" onblur="check('checkMobile', 'mobile', this)"/></label> <span></span></p>
<p><label>邮箱 <input name="storeEmployee.email" value="<c:out value='${m.storeEmployee.email}'/>" onblur="check('checkEmail', 'email', this)"/></label> <span></span></p>
<button type="submit">下一步</button>
</form>
<script>
// 唯一性检查：yes 可用，no 已被使用
function check(action, name, input) {
    fetch('${pageContext.request.contextPath}/sysback/storeaccount/' + action + '?' + name + '=' + encodeURIComponent(input.value), {credentials: 'same-origin'})
        .then(function (r) { return r.text(); })
        .then(function (t) { input.parentNode.nextElementSibling.textContent = t == 'yes' ? '可用' : '已被使用'; });
}
</script>
<p><a href="${pageContext.request.contextPath}/sysback/storecomplex/toList">店铺列表</a></p>
</body></html>
