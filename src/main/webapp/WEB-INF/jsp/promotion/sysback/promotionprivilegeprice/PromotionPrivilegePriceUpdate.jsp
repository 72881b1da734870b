<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Update a privilege price</title></head>
<body>
<h1>Update a privilege price</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${ctx}/sysback/promotionprivilegeprice/update">
<input type="hidden" name="uuid" value="<c:out value='${m.uuid}'/>"/>
<input type="hidden" name="privilegeUuid" value="<c:out value='${m.privilegeUuid}'/>"/>
<p><label>privilegeName <input name="privilegeName" value="<c:out value='${m.privilegeName}'/>"/></label></p>
<p><label>description <input name="description" value="<c:out value='${m.description}'/>"/></label></p>
<p><label>unitPrice <input name="unitPrice" value="<c:out value='${m.unitPrice}'/>"/></label></p>
<p><label>buyMonth <input name="buyMonth" value="<c:out value='${m.buyMonth}'/>"/></label></p>
<p><label>promotionMonth <input name="promotionMonth" value="<c:out value='${m.promotionMonth}'/>"/></label></p>
<p><label>state <select name="state"><option value="true"${m.state == 'true' ? ' selected' : ''}>yes</option><option value="false"${m.state == 'false' ? ' selected' : ''}>no</option></select></label></p>
<p><label>needBuy <select name="needBuy"><option value="true"${m.needBuy == 'true' ? ' selected' : ''}>yes</option><option value="false"${m.needBuy == 'false' ? ' selected' : ''}>no</option></select></label></p>
<button type="submit">save</button>
</form>
<a href="${ctx}/sysback/promotionprivilegeprice/toList">list</a>
</body></html>
