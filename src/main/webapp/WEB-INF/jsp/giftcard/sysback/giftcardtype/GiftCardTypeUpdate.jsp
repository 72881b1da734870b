<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Update gift card type</title></head>
<body>
<h1>Update gift card type</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/giftcardtype/update">
<input type="hidden" name="uuid" value="${m.uuid}"/>
<input type="hidden" name="image1" value="<c:out value='${m.image1}'/>"/>
<input type="hidden" name="image2" value="<c:out value='${m.image2}'/>"/>
<p><label>giftCardName <input name="giftCardName" value="<c:out value='${m.giftCardName}'/>"/></label></p>
<p><label>giftCardType <select name="giftCardType"><option value="0">virtual</option><option value="1" ${m.giftCardType == '1' ? 'selected' : ''}>physical</option></select></label></p>
<p><label>amount <input name="amount" value="${m.amount}"/></label></p>
<p><label>salePrice <input name="salePrice" value="${m.salePrice}"/></label></p>
<p><label>state <select name="state"><option value="0">not issued</option><option value="1" ${m.state == '1' ? 'selected' : ''}>issued</option></select></label></p>
<button type="submit">save</button>
</form>
<a href="${pageContext.request.contextPath}/giftcardtype/toList">list</a>
</body></html>
