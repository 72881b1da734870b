<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 合同表单的字段（新增与修改共用） --%>
<p><label>店铺账号uuid <input name="accountUuid" value="<c:out value='${m.accountUuid}'/>"/></label> <label>合同编号 <input name="contractUuid" value="<c:out value='${m.contractUuid}'/>"/></label>
<label>类型 <select name="contractType"><option value="0">新签</option><option value="1" ${m.contractType == '1' ? 'selected' : ''}>变更</option></select></label>
<label>原合同 <input name="parentContractUuid" value="<c:out value='${m.parentContractUuid}'/>"/></label></p>
<p><label>开始日期 <input name="startTime" value="<c:out value='${m.startTime}'/>" placeholder="yyyy-MM-dd"/></label> <label>结束日期 <input name="endTime" value="<c:out value='${m.endTime}'/>" placeholder="yyyy-MM-dd"/></label>
<label>签订日期 <input name="signTime" value="<c:out value='${m.signTime}'/>"/></label>
<label>状态 <select name="state"><c:forEach items="${storeWebModel.contactStateList}" var="s"><option value="${s.value}" ${s.value == m.state ? 'selected' : ''}><c:out value="${s.name}"/></option></c:forEach></select></label></p>
<p><label>服务费 <input name="serviceCharge" value="${empty m ? 0 : m.serviceCharge}"/></label> <label>已支付 <select name="isPay"><option value="0">否</option><option value="1" ${m.isPay == '1' ? 'selected' : ''}>是</option></select></label>
<label>保证金 <input name="bondCharge" value="${empty m ? 0 : m.bondCharge}"/></label> <label>已支付 <select name="isBondPay"><option value="0">否</option><option value="1" ${m.isBondPay == '1' ? 'selected' : ''}>是</option></select></label></p>
<p><label>跟进人 <select name="trackerUuid"><option value=""></option><c:forEach items="${storeWebModel.managerList}" var="g"><option value="${g.uuid}" ${g.uuid == m.trackerUuid ? 'selected' : ''}><c:out value="${g.name}"/></option></c:forEach></select></label>
<label>业务员 <input name="bussinessMan" value="<c:out value='${m.bussinessMan}'/>"/></label></p>
<p><label>联系人 <input name="contractMan" value="<c:out value='${m.contractMan}'/>"/></label> <label>职务 <input name="contractJob" value="<c:out value='${m.contractJob}'/>"/></label> <label>手机 <input name="contractMobile" value="<c:out value='${m.contractMobile}'/>"/></label>
<label>电话 <input name="contractTel" value="<c:out value='${m.contractTel}'/>"/></label> <label>邮箱 <input name="contractEmail" value="<c:out value='${m.contractEmail}'/>"/></label></p>
<p><label>省 <input name="province" value="${m.province}"/></label> <label>市 <input name="city" value="${m.city}"/></label> <label>区 <input name="region" value="${m.region}"/></label> <label>地址 <input name="contractAddress" value="<c:out value='${m.contractAddress}'/>"/></label></p>
<p><label>说明 <textarea name="description"><c:out value="${m.description}"/></textarea></label></p>
<p><input type="hidden" name="annex" value="<c:out value='${m.annex}'/>"/><label>合同电子档 <input type="file" name="myFiles"/></label> <c:out value="${m.annex}"/></p>
