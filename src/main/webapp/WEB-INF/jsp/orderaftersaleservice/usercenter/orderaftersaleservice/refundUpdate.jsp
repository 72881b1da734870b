<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- modify: the application form filled from the record --%>
<c:set var="m" value="${mainModel}" scope="request"/>
<jsp:include page="/WEB-INF/jsp/orderaftersaleservice/usercenter/orderaftersaleservice/backGoodsAndRefund.jsp"/>
