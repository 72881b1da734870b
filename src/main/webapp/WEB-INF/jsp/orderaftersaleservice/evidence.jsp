<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- links to the evidence pictures of request attribute "ev" (a model with evidence1..3 and their URLs) --%>
<c:if test="${not empty ev.evidence1}"><a href="${ev.evidence1Url}"><c:out value="${ev.evidence1}"/></a></c:if>
<c:if test="${not empty ev.evidence2}"><a href="${ev.evidence2Url}"><c:out value="${ev.evidence2}"/></a></c:if>
<c:if test="${not empty ev.evidence3}"><a href="${ev.evidence3Url}"><c:out value="${ev.evidence3}"/></a></c:if>
