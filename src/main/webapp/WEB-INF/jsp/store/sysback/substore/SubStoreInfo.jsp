<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>分店</title></head>
<body>
<h1>分店 <c:out value="${m.name}"/></h1>
<table border="1">
<tr><th>分店编号</th><td><c:out value="${m.subStoreUuid}"/></td><th>类型</th><td><c:out value="${m.typeName}"/></td></tr>
<tr><th>店铺编号</th><td><c:out value="${m.storeUuid}"/></td><th>地址</th><td><c:out value="${m.totalAddress}"/></td></tr>
<tr><th>联系人</th><td><c:out value="${m.contractMan}"/> <c:out value="${m.mobile}"/> <c:out value="${m.telephone}"/></td><th>邮箱</th><td><c:out value="${m.email}"/></td></tr>
<tr><th>状态(1正常 0停用)</th><td><c:out value="${m.state}"/></td><th>冻结(1冻结)</th><td><c:out value="${m.frozenType}"/> <c:out value="${m.frozenReason}"/></td></tr>
</table>
<form method="post" action="${pageContext.request.contextPath}/sysback/substore/freezeOrUnFreezeSubStore">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<select name="frozenType"><option value="0">冻结</option><option value="1" ${m.frozenType == '1' ? 'selected' : ''}>解冻</option></select> <label>原因 <input name="frozenReason"/></label> <button type="submit">保存</button>
</form>
<p><a href="${pageContext.request.contextPath}/sysback/substore/toList">分店</a></p>
</body></html>
