<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 违约记录表单的字段（新增与修改共用） --%>
<p><label>违约方式 <select name="breakType"><c:forEach items="${storeWebModel.breakList}" var="t"><option value="${t.value}" ${t.value == m.breakType ? 'selected' : ''}><c:out value="${t.name}"/></option></c:forEach></select></label>
<label>处罚措施 <select name="punishType"><c:forEach items="${storeWebModel.punishList}" var="t"><option value="${t.value}" ${t.value == m.punishType ? 'selected' : ''}><c:out value="${t.name}"/></option></c:forEach></select></label></p>
<p><label>罚金 <input name="punishAmount" value="${empty m ? 0 : m.punishAmount}"/></label> <label>罚分 <input name="punishIntegral" value="${empty m ? 0 : m.punishIntegral}"/></label></p>
<p><label>违约原因 <textarea name="breakReason"><c:out value="${m.breakReason}"/></textarea></label></p>
