<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>店铺设置</title></head>
<body>
<h1>店铺设置已保存</h1>
<p><a href="${pageContext.request.contextPath}/storeback/storecomplex/toSettingStore">返回店铺设置</a></p>
</body></html>
