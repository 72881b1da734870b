<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>添加分店</title></head>
<body>
<h1>添加分店</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/storeback/substore/add">
<p><label>名称 <input name="name" value="<c:out value='${m.name}'/>"/></label></p>
<p><label>类型 <select name="type"><c:forEach items="${storeWebModel.storeTyleList}" var="t"><option value="${t.value}" ${t.value == m.type ? 'selected' : ''}><c:out value="${t.name}"/></option></c:forEach></select></label></p>
<p><label>省 <input name="province" value="${m.province}"/></label> <label>市 <input name="city" value="${m.city}"/></label> <label>区 <input name="region" value="${m.region}"/></label></p>
<p><label>地址 <input name="address" value="<c:out value='${m.address}'/>"/></label></p>
<p><label>联系人 <input name="contractMan" value="<c:out value='${m.contractMan}'/>"/></label> <label>手机 <input name="mobile" value="<c:out value='${m.mobile}'/>"/></label>
<label>电话 <input name="telephone" value="<c:out value='${m.telephone}'/>"/></label> <label>邮箱 <input name="email" value="<c:out value='${m.email}'/>"/></label></p>
<button type="submit">保存</button>
</form>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
