<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Add a use definition</title></head>
<body>
<h1>Add a use definition</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${ctx}/sysback/promotionusedefine/add">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<p><label>privilege <select name="privilegeDefineUuid" id="privilege"><option value="">-</option></select></label></p>
<p><label>privilegeName <input name="privilegeName" value="<c:out value='${m.privilegeName}'/>"/></label></p>
<p><label>privilegeCondition <input name="privilegeCondition" value="<c:out value='${m.privilegeCondition}'/>"/></label></p>
<p><label>privilegeMoney <input name="privilegeMoney" value="<c:out value='${m.privilegeMoney}'/>"/></label></p>
<p><label>privilegeAction <input name="privilegeAction" value="<c:out value='${m.privilegeAction}'/>"/></label></p>
<p><label>conditionDesc <textarea name="conditionDesc"><c:out value='${m.conditionDesc}'/></textarea></label></p>
<p><label>state <select name="state"><option value="1">on</option><option value="0"${m.state == '0' ? ' selected' : ''}>off</option></select></label></p>
<div id="params"></div>
<script>
function showParams(url, values) {
    fetch(url, {credentials: 'same-origin'}).then(function (r) { return r.json(); }).then(function (l) {
        var d = document.getElementById('params');
        d.innerHTML = '';
        l.forEach(function (p) {
            var e = document.createElement('p');
            e.innerHTML = '<label></label>';
            e.firstChild.textContent = p.showName + ' ';
            var i = document.createElement('input');
            i.name = 'pudpModel.' + p.trueName;
            i.value = p.realValue || values[p.trueName] || '';
            e.firstChild.appendChild(i);
            d.appendChild(e);
        });
    });
}
function privileges(url, selected, paramUrl, values) {
    fetch(url, {credentials: 'same-origin'}).then(function (r) { return r.json(); }).then(function (l) {
        var s = document.getElementById('privilege');
        l.forEach(function (v) { var o = new Option(v.privilegeName, v.uuid); o.selected = v.uuid == selected; s.add(o); });
        s.onchange = function () { showParams(paramUrl + s.value, values); };
        if (s.value) { showParams(paramUrl + s.value, values); }
    });
}
</script>
<button type="submit">save</button>
</form>
<script>privileges('${ctx}/sysback/promotionusedefine/allpromotiondefine', '${m.privilegeDefineUuid}', '${ctx}/sysback/promotionusedefine/promotiondefineparamadd?id=', {p1: '<c:out value="${m.pudpModel.p1}"/>', p2: '<c:out value="${m.pudpModel.p2}"/>', p3: '<c:out value="${m.pudpModel.p3}"/>'});</script>
<a href="${ctx}/sysback/promotionusedefine/toList">list</a>
</body></html>
