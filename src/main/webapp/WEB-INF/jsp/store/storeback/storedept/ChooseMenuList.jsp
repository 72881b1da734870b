<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>${empty rel ? '部门' : '角色'}菜单与权限</title></head>
<body>
<h1>${empty rel ? '部门' : '角色'} <c:out value="${empty rel ? m.departmentName : m.roleName}"/> 的菜单与权限</h1>
<form method="post" action="${pageContext.request.contextPath}/storeback/${empty rel ? 'storedeptmenurel' : rel}/tosaverel/${m.uuid}">
<ul>
<c:forEach items="${topList}" var="m1"><li><label><input type="checkbox" name="choosemenus" value="${m1.uuid}" ${m1.checked == '1' ? 'checked' : ''}/> <c:out value="${m1.menuName}"/></label>
<ul><c:forEach items="${mapOneTwo[m1]}" var="m2"><li><label><input type="checkbox" name="choosemenus" value="${m2.uuid}" ${m2.checked == '1' ? 'checked' : ''}/> <c:out value="${m2.menuName}"/></label>
<ul><c:forEach items="${mapTwoThree[m2]}" var="m3"><li><label><input type="checkbox" name="choosemenus" value="${m3.uuid}" ${m3.checked == '1' ? 'checked' : ''}/> <c:out value="${m3.menuName}"/></label> <c:forEach items="${mapTwoThreePermit[m3]}" var="p"><label><input type="checkbox" name="choosepermits" value="${p.uuid}" ${p.checked == '1' ? 'checked' : ''}/> <c:out value="${p.permitName}"/></label> </c:forEach>
<ul><c:forEach items="${mapThreeFour[m3]}" var="m4"><li><label><input type="checkbox" name="choosemenus" value="${m4.uuid}" ${m4.checked == '1' ? 'checked' : ''}/> <c:out value="${m4.menuName}"/></label> <c:forEach items="${mapThreeFourPermit[m4]}" var="p"><label><input type="checkbox" name="choosepermits" value="${p.uuid}" ${p.checked == '1' ? 'checked' : ''}/> <c:out value="${p.permitName}"/></label> </c:forEach></li></c:forEach></ul>
</li></c:forEach></ul>
</li></c:forEach></ul>
</li></c:forEach>
</ul>
<button type="submit">保存</button>
</form>
<p><a href="${pageContext.request.contextPath}/storeback/${empty rel ? 'storedept' : 'storerole'}/toList">${empty rel ? '部门' : '角色'}列表</a></p>
</body></html>
