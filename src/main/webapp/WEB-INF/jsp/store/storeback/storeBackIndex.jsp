<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>商家中心</title></head>
<body>
<h1>商家中心</h1>
<p>当前登录：<c:out value="${sessionScope.Login_Store.loginName}"/> <a href="${pageContext.request.contextPath}/store/getHead">头部与菜单</a> <a href="${pageContext.request.contextPath}/store/logout">退出</a></p>
<h2>工作提醒</h2>
<table border="1">
<tr><td>新订单</td><td>${newOrderNum}</td><td>待付款</td><td>${waitPayOrderNum}</td></tr>
<tr><td>待发货</td><td>${waitShipOrderNum}</td><td>已发货</td><td>${shippingOrderNum}</td></tr>
<tr><td>已完成</td><td>${orderSuccessOrderNum}</td><td>近7天成交金额</td><td>${storePaySuccessAmount}</td></tr>
<tr><td>待上架商品</td><td>${waitShelveProductNum}</td><td>已上架商品</td><td>${shelveProductNum}</td></tr>
<tr><td>待处理售后</td><td>${waitStoreHandledNum}</td><td>订单评价</td><td>${orderAppNum}</td></tr>
<tr><td>店铺会员</td><td>${storeCustomerNum}</td><td>今日/三日内未读消息</td><td>${unreadMessageToday} / ${unreadMessageThreeDays}</td></tr>
</table>
<h2>未读消息</h2>
<ul><c:forEach items="${messages}" var="msg"><li><c:out value="${msg.title}"/></li></c:forEach></ul>
<h2>商家公告</h2>
<ul><c:forEach items="${contents}" var="ct"><li><c:out value="${ct.title}"/></li></c:forEach></ul>
<h2>店铺管理</h2>
<p><a href="${pageContext.request.contextPath}/storeback/storeaccount/toInfo">账户信息</a>
<a href="${pageContext.request.contextPath}/storeback/storecomplex/toSettingStore">店铺设置</a>
<a href="${pageContext.request.contextPath}/storeback/storecomplex/toSetting">安全设置</a>
<a href="${pageContext.request.contextPath}/storeback/storeemployee/toList">员工</a>
<a href="${pageContext.request.contextPath}/storeback/storedept/toList">部门</a>
<a href="${pageContext.request.contextPath}/storeback/storerole/toList">角色</a>
<a href="${pageContext.request.contextPath}/storeback/storedomainapply/toDomainApplySearch">二级域名</a>
<a href="${pageContext.request.contextPath}/storeback/substore/toList">分店</a>
<a href="${pageContext.request.contextPath}/storeback/storebreakcontract/getBreakListByStoreUuid">违约记录</a></p>
</body></html>
