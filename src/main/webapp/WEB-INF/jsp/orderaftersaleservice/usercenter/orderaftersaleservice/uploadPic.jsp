<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- answer of an evidence upload, shown in the upload frame: hands the picture to the page's form --%>
<!DOCTYPE html>
<html><head><title>uploaded</title></head>
<body>
<c:choose>
<c:when test="${not empty picName}">
<p>uploaded <a href="${remotePath}"><c:out value="${picName}"/></a></p>
<script>if (parent && parent.addEvidence) { parent.addEvidence('${picName}', '${remotePath}'); }</script>
</c:when>
<c:otherwise><p>no file</p></c:otherwise>
</c:choose>
</body></html>
