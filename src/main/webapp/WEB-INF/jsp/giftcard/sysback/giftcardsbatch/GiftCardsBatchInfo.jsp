<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Gift card batch</title></head>
<body>
<h1>Gift card batch</h1>
<table border="1">
<tr><th>batch</th><td><c:out value="${m.batch}"/></td></tr>
<tr><th>type</th><td><c:out value="${m.giftCardName}"/></td></tr>
<tr><th>startTime</th><td><c:out value="${m.startTime}"/></td></tr>
<tr><th>endTime</th><td><c:out value="${m.endTime}"/></td></tr>
<tr><th>genCount</th><td><c:out value="${m.genCount}"/></td></tr>
<tr><th>state</th><td><c:out value="${m.state}"/></td></tr>
<tr><th>opeTime</th><td><c:out value="${m.opeTime}"/></td></tr>
</table>
<a href="${pageContext.request.contextPath}/giftcardsbatch/toUpdate/${m.uuid}">update</a>
<a href="${pageContext.request.contextPath}/giftcardsbatch/updateState?uuid=${m.uuid}&amp;state=1">activate its cards</a>
<a href="${pageContext.request.contextPath}/giftcardsbatch/updateState?uuid=${m.uuid}&amp;state=2">stop its cards</a>
<a href="${pageContext.request.contextPath}/giftcardsbatch/toList">list</a>
</body></html>
