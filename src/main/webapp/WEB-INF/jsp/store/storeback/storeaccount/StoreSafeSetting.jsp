<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>安全设置</title></head>
<body>
<h1>安全设置</h1>
<p>账户安全程度：<c:choose><c:when test="${complexWebModel.accountSafeType == '3'}">高</c:when><c:when test="${complexWebModel.accountSafeType == '2'}">中</c:when><c:otherwise>低</c:otherwise></c:choose></p>
<table border="1">
<tr><td>登录密码</td><td></td><td><a href="${pageContext.request.contextPath}/storeback/storecomplex/toUpdatePassword">修改</a></td></tr>
<tr><td>支付密码</td><td>${empty accountModel.virtualPasswd ? '未设置' : '已设置'}</td><td><a href="${pageContext.request.contextPath}/storeback/storecomplex/toUpdateVirtualAccountPassword">设置/修改</a></td></tr>
<tr><td>手机</td><td><c:out value="${m.storeEmployee.mobile}"/></td><td><a href="${pageContext.request.contextPath}/storeback/storecomplex/toUpdateMobile">更换</a></td></tr>
<tr><td>邮箱</td><td><c:out value="${m.storeEmployee.email}"/></td><td><a href="${pageContext.request.contextPath}/storeback/storecomplex/toUpdateEmail">更换</a></td></tr>
<tr><td>手机保护</td><td id="protect">${m.storeAccount.openMobileProtect ? '已开启' : '未开启'}</td>
<td><a href="#" onclick="return protect('true')">开启</a> <a href="#" onclick="return protect('false')">关闭</a></td></tr>
</table>
<script>
function protect(v) {
    fetch('${pageContext.request.contextPath}/storeback/storecomplex/updateOpenMobileProtect?value=' + v, {credentials: 'same-origin'})
        .then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('protect').textContent = t; });
    return false;
}
</script>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
