<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Add an own promotion</title></head>
<body>
<h1>Add an own promotion</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${ctx}/storeback/promotiondefine/addStorePromotion">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<input type="hidden" name="type" value="${empty type ? m.type : type}"/>
<input type="hidden" name="state" value="1"/>
<p><label>allState <select name="allState"><option value="1">every product</option><option value="0"${m.allState == '0' ? ' selected' : ''}>chosen products</option></select></label></p>
<p><label>promotionName <input name="promotionName" value="<c:out value='${m.promotionName}'/>"/></label></p>
<p><label>description <input name="description" value="<c:out value='${m.description}'/>"/></label></p>
<p><label>beginTime (yyyy-MM-dd) <input name="beginTime" value="<c:out value='${m.beginTime}'/>"/></label>
<label>endTime <input name="endTime" value="<c:out value='${m.endTime}'/>"/></label></p>
<p>rules (mainStep, nextStep: 0 = applies on its own):</p>
<c:forEach items="${list}" var="u">
<p><label><input type="checkbox" name="privilegeUseDefineUuid" value="${u.uuid}"<c:forEach items="${m.privilegeUseDefineUuid}" var="s"><c:if test="${s == u.uuid}"> checked</c:if></c:forEach>/>
<c:out value="${u.privilegeName}"/> (<c:out value="${u.promotionDesc}"/>)</label>
mainStep <input name="${u.uuid}_main" size="3" value="${m.map[u.uuid.concat('_main')]}"/> nextStep <input name="${u.uuid}_next" size="3" value="${m.map[u.uuid.concat('_next')]}"/></p>
</c:forEach>
<p>customer tags: <c:forEach items="${tags}" var="t"><label><input type="checkbox" name="customerTagUuid" value="${t.uuid}"<c:forEach items="${m.customerTagUuid}" var="s"><c:if test="${s == t.uuid}"> checked</c:if></c:forEach>/><c:out value="${t.tagName}"/></label> </c:forEach></p>
<p><label>lowest store member level <select name="pcModel.customerStoreLevelUuid" id="levels"><option value="">all</option></select></label></p>
<script>
fetch('${ctx}/storeback/promotiondefine/searchCustomerStoreLevel', {credentials: 'same-origin'}).then(function (r) { return r.json(); }).then(function (l) {
    l.forEach(function (v) { var o = new Option(v.levelName, v.uuid); o.selected = v.uuid == '${m.pcModel.customerStoreLevelUuid}'; document.getElementById('levels').add(o); });
});
</script>
<button type="submit">save</button>
</form>
<a href="${ctx}/storeback/promotiondefine/toAttendList/store">list</a>
</body></html>
