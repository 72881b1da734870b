<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>拜访记录</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="w" value="${recordWebModel}"/>
<h1>拜访记录</h1>
<p><a href="${ctx}/sysback/storevisitrecord/toAdd">添加拜访记录</a></p>
<form method="post" action="${ctx}/sysback/storevisitrecord/queryVisit">
<label>店铺编号或驻场申请 <input name="storeUuid" value="<c:out value='${w.applyUuid}'/>"/></label>
<label>拜访人 <input name="visitMan" value="<c:out value='${w.visitMan}'/>"/></label>
<label>拜访时间从 <input name="visitTime" value="<c:out value='${w.visitTime}'/>"/></label><input type="hidden" name="visitTime_q" value="GE"/>
<label>到 <input name="visitTime2" value="<c:out value='${w.visitTime2}'/>"/></label><input type="hidden" name="visitTime2_q" value="LT"/>
<input type="hidden" name="pageShow" value="${w.pageShow}"/>
<button type="submit">查询</button>
</form>
<c:forEach items="${w.recordMap}" var="g">
<c:set var="company" value="${g.key['0']}"/><c:set var="apply" value="${g.key['1']}"/>
<h2><c:choose><c:when test="${not empty company}">公司 <c:out value="${company.companyName}"/> (<c:out value="${company.storeUuid}"/>)</c:when>
<c:otherwise>驻场申请 <c:out value="${apply.companyName}"/> <c:out value="${apply.applyName}"/></c:otherwise></c:choose></h2>
<table border="1">
<thead><tr><th>拜访时间</th><th>拜访人</th><th>联系人</th><th>联系方式</th><th>内容</th></tr></thead>
<tbody>
<c:forEach items="${g.value}" var="r"><tr><td><c:out value="${r.visitTime}"/></td><td><c:out value="${r.visitMan}"/></td><td><c:out value="${r.contractMan}"/></td><td><c:out value="${r.contractTel}"/></td><td><c:out value="${r.content}"/></td></tr></c:forEach>
</tbody>
</table>
</c:forEach>
<p>共 ${w.totalNum} 家
<c:if test="${w.nowPage > 1}"><a href="${ctx}/sysback/storevisitrecord/toVisitList/${w.nowPage - 1}/${w.pageShow}">上一页</a></c:if>
<c:if test="${w.nowPage * w.pageShow < w.totalNum}"><a href="${ctx}/sysback/storevisitrecord/toVisitList/${w.nowPage + 1}/${w.pageShow}">下一页</a></c:if>
</p>
</body></html>
