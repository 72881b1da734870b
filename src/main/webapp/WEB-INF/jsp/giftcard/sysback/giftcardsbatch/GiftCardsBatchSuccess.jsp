<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>Saved</title></head>
<body>
<h1>Saved</h1>
<p>The gift card batch was saved.</p>
<a href="${pageContext.request.contextPath}/giftcardsbatch/toList">list</a>
<a href="${pageContext.request.contextPath}/giftcards/toList">cards</a>
</body></html>
