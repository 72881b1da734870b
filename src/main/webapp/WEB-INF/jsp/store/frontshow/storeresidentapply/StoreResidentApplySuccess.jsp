<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>入驻申请</title></head>
<body>
<h1>申请已提交</h1>
<p>平台会尽快与您联系。</p>
</body></html>
