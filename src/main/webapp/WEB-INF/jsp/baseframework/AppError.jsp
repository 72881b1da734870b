<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>Error</title></head>
<body>
<h1>Error</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<a href="javascript:history.back()">back</a>
</body></html>
