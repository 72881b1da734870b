<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>修改违约记录</title></head>
<body>
<h1>修改违约记录</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/sysback/storebreakcontract/update">
<input type="hidden" name="uuid" value="${m.uuid}"/><input type="hidden" name="excuteTime" value="${m.excuteTime}"/>
<p><label>店铺账号uuid <input name="storeUuid" value="<c:out value='${m.storeUuid}'/>"/></label> 保证金 ${bondMoney}</p>
<jsp:include page="StoreBreakContractFields.jsp"/>
<button type="submit">保存</button>
</form>
<p><a href="${pageContext.request.contextPath}/sysback/storebreakcontract/toList">违约记录</a></p>
</body></html>
