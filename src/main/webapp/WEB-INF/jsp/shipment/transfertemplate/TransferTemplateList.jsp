<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Freight templates</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Freight templates</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p><a href="${pageContext.request.contextPath}/transfertemplate/toAdd">add</a></p>
<form method="post" action="${pageContext.request.contextPath}/transfertemplate/query">
  <input type="hidden" name="storeUuid" value="<c:out value="${sessionScope.Login_Store.uuid}"/>"/>
  <input type="hidden" name="storeUuid_q" value="EQ"/>
  <input type="hidden" name="delFlag" value="1"/>
  <input type="hidden" name="delFlag_q" value="EQ"/>
  <label>templateName <input name="templateName" value="${qm.templateName}"/></label>
  <input type="hidden" name="templateName_q" value="Like"/>
  <input type="hidden" name="pageShow" value="10"/>
  <button type="submit">query</button>
</form>
<table id="transferTemplates" border="1">
<thead><tr><th>templateName</th><th>templateType</th><th>chargeType</th><th>isDefault</th><th>defautAffix</th><th></th></tr></thead>
<tbody>
<c:forEach items="${wm.rows}" var="r">
<tr><td><c:out value="${r.templateName}"/></td><td><c:out value="${r.templateType}"/></td><td><c:out value="${r.chargeType}"/></td><td><c:out value="${r.isDefault}"/></td><td><c:out value="${r.defautAffix}"/></td>
<td><a href="${pageContext.request.contextPath}/transfertemplate/toInfo/${r.uuid}">info</a> <a href="${pageContext.request.contextPath}/transfertemplate/toUpdate/${r.uuid}">update</a></td></tr>
</c:forEach>
</tbody>
</table>
<c:choose>
<c:when test="${wm != null}">
<p>total ${wm.totalNum}
<c:if test="${wm.nowPage > 1}"><a href="${pageContext.request.contextPath}/transfertemplate/toList/${wm.nowPage - 1}/${wm.pageShow}">prev</a></c:if>
<c:if test="${wm.nowPage * wm.pageShow < wm.totalNum}"><a href="${pageContext.request.contextPath}/transfertemplate/toList/${wm.nowPage + 1}/${wm.pageShow}">next</a></c:if>
</p>
</c:when>
<c:otherwise>
<p id="transferTemplatesPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
loadList('transferTemplates', ctx + '/transfertemplate/queryList', ['templateName', 'templateType', 'chargeType', 'isDefault', 'defautAffix'], function (r) {
    return '<a href="' + ctx + '/transfertemplate/toInfo/' + r.uuid + '">info</a> <a href="' + ctx + '/transfertemplate/toUpdate/' + r.uuid + '">update</a>';
}, 0, 10, [{name: 'storeUuid', value: '<c:out value="${sessionScope.Login_Store.uuid}"/>'}, {name: 'storeUuid_q', value: 'EQ'}, {name: 'delFlag', value: '1'}, {name: 'delFlag_q', value: 'EQ'}]);
</script>
</c:otherwise>
</c:choose>
</body></html>
