<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><title>Change an enrolment</title></head>
<body>
<h1>Change an enrolment</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<p>promotion: <c:out value="${m.pdModel.promotionName}"/> (<c:out value="${m.pdModel.beginTime}"/> - <c:out value="${m.pdModel.endTime}"/>),
all products: <c:out value="${m.psaModel.allState}"/>, review: <c:out value="${m.psaModel.auditResult}"/></p>
<p><a href="${ctx}/storeback/promotionstoreattend/updateattend/${m.psaModel.uuid}/1/1">every product</a> <a href="${ctx}/storeback/promotionstoreattend/updateattend/${m.psaModel.uuid}/0/1">chosen products</a></p>
<a href="${ctx}/storeback/promotionstoreattend/toList">list</a>
</body></html>
