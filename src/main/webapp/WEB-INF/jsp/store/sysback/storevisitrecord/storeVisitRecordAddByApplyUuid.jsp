<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>添加拜访记录</title></head>
<body>
<h1>添加拜访记录</h1>
<jsp:include page="/WEB-INF/jsp/common/ShowMsgs.jsp"/>
<form method="post" action="${pageContext.request.contextPath}/sysback/storevisitrecord/add">
<p><label>店铺编号或驻场申请 <input name="storeUuid" value="<c:out value='${recordWebModel.applyUuid}'/>"/></label>
<label>类型 <select name="visitType"><option value="0">公司</option><option value="1" ${recordWebModel.type == '1' ? 'selected' : ''}>驻场</option></select></label></p>
<p><label>拜访人 <input name="visitMan"/></label> <label>拜访时间 <input name="visitTime" placeholder="yyyy-MM-dd HH:mm"/></label></p>
<p><label>联系人 <input name="contractMan"/></label> <label>联系方式 <input name="contractTel"/></label></p>
<p><label>拜访内容 <textarea name="content"></textarea></label></p>
<button type="submit">保存</button>
</form>
<p><a href="${pageContext.request.contextPath}/sysback/storevisitrecord/toVisitList/1/5?init=true">拜访记录</a></p>
</body></html>
