<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>二级域名</title></head>
<body>
<h1>申请二级域名</h1>
<p><label>域名 <input id="domain"/></label> <a href="#" onclick="return search()">查询</a> <span id="state"></span></p>
<script>
function search() {
    var d = document.getElementById('domain').value;
    fetch('${pageContext.request.contextPath}/storeback/storedomainapply/checkDomain?domain=' + encodeURIComponent(d), {credentials: 'same-origin'})
        .then(function (r) { return r.text(); })
        .then(function (t) {
            if (t == 'yes') { location.href = '${pageContext.request.contextPath}/storeback/storedomainapply/toDomainApplyAdd/' + encodeURIComponent(d); }
            else { document.getElementById('state').textContent = '该域名已被使用'; }
        });
    return false;
}
</script>
<p><a href="${pageContext.request.contextPath}/store/toStoreIndex">商家中心</a></p>
</body></html>
