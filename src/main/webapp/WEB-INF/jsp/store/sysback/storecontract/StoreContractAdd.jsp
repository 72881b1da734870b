<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>新增合同</title></head>
<body>
<h1>新增合同</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/sysback/storecontract/addContract">
<jsp:include page="StoreContractFields.jsp"/>
<button type="submit">保存</button>
</form>
<p><a href="${pageContext.request.contextPath}/sysback/storecontract/toList">合同列表</a></p>
</body></html>
