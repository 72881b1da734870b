<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>记录违约</title></head>
<body>
<h1>记录违约</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/sysback/storebreakcontract/addBreak">
<p><label>店铺账号uuid <input name="storeUuid" value="<c:out value='${m.storeUuid}'/>" onblur="bond(this.value)"/></label> 保证金 <span id="bond"></span></p>
<jsp:include page="StoreBreakContractFields.jsp"/>
<button type="submit">保存</button>
</form>
<script>
function bond(account) {
    fetch('${pageContext.request.contextPath}/sysback/storebreakcontract/getBond?accountUuid=' + encodeURIComponent(account), {credentials: 'same-origin'})
        .then(function (r) { return r.json(); })
        .then(function (j) { document.getElementById('bond').textContent = j.rsp ? j.bondMoney : '没有财务账户'; });
}
</script>
<p><a href="${pageContext.request.contextPath}/sysback/storebreakcontract/toList">违约记录</a></p>
</body></html>
