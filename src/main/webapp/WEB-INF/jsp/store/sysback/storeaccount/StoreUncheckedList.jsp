<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>待审核的店铺</title></head>
<body>
<h1>待审核的店铺</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/sysback/storecomplex/toAdd">新建店铺</a> | <a href="${pageContext.request.contextPath}/sysback/storecomplex/toList">全部</a> | <a href="${pageContext.request.contextPath}/sysback/storecomplex/toUnCheckList">待审核</a> | <a href="${pageContext.request.contextPath}/sysback/storecomplex/toNoPassList">未通过</a> | <a href="${pageContext.request.contextPath}/sysback/storecomplex/toFreezeList">已冻结</a></p>
<jsp:include page="StoreRows.jsp"><jsp:param name="filter" value="auditStatus"/><jsp:param name="value" value="0"/></jsp:include>
</body></html>
