<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>驻场申请</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>驻场申请 <c:out value="${m.companyName}"/></h1>
<table border="1">
<tr><th>申请人</th><td><c:out value="${m.applyName}"/></td><th>负责人</th><td><c:out value="${m.contractMan}"/></td></tr>
<tr><th>手机 / 邮箱</th><td><c:out value="${m.mobile}"/> <c:out value="${m.email}"/></td><th>网址</th><td><c:out value="${m.websiteUrl}"/></td></tr>
<tr><th>地址</th><td><c:out value="${m.addressName}"/> <c:out value="${m.address}"/></td><th>申请时间</th><td><c:out value="${m.applyTime}"/></td></tr>
<tr><th>需求</th><td><c:out value="${m.note}"/></td><th>跟进人</th><td><c:out value="${m.trackManName}"/></td></tr>
<tr><th>审核(0待审 1有效 2无效)</th><td><c:out value="${m.state}"/> <c:out value="${m.reason}"/></td><th>回访(0未回访 1不需回访 2已回访)</th><td><c:out value="${m.visitState}"/></td></tr>
</table>
<form method="get" action="${ctx}/sysback/storeresidentapply/setState">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<label>审核 <select name="state"><option value="1">有效</option><option value="2">无效</option></select></label> <label>原因 <input name="reason"/></label> <button type="submit">保存</button>
</form>
<p><a href="${ctx}/sysback/storevisitrecord/toAddByApplyUuid/${m.uuid}/1">添加拜访记录</a> <a href="${ctx}/sysback/storevisitrecord/toListByApplyUuid/${m.uuid}">拜访记录</a> <a href="${ctx}/sysback/storeresidentapply/toList">驻场申请</a></p>
</body></html>
