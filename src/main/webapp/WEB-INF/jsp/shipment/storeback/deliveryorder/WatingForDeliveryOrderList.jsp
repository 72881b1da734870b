<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><title>Orders waiting for shipment</title><script src="${pageContext.request.contextPath}/static/list.js"></script></head>
<body>
<h1>Orders waiting for shipment</h1>
<p><a href="${pageContext.request.contextPath}/store/deliveryorder/toList">delivery orders</a></p>
<form id="q" onsubmit="load(); return false;">
  <label>orderId <input name="orderId"/></label>
  <label>ordered from <input name="orderTime" placeholder="yyyy-MM-dd HH:mm:ss"/></label>
  <label>before <input name="orderTime2" placeholder="yyyy-MM-dd HH:mm:ss"/></label>
  <button type="submit">query</button>
</form>
<table id="orders" border="1">
<thead><tr><th>orderId</th><th>orderTime</th><th>state</th><th>shipTypeName</th><th>totalMoney</th><th></th></tr></thead>
<tbody></tbody>
</table>
<p id="ordersPager"></p>
<script>
var ctx = '${pageContext.request.contextPath}';
function load() {
    var f = document.getElementById('q'), sp = [];
    ['orderId', 'orderTime', 'orderTime2'].forEach(function (n) { sp.push({name: n, value: f.elements[n].value}); });
    loadList('orders', ctx + '/store/deliveryorder/queryOrderList', ['orderId', 'orderTime', 'state', 'shipTypeName', 'totalMoney'], function (r) {
        return '<a href="' + ctx + '/store/deliveryorder/toView/' + r.uuid + '">ship</a>';
    }, 0, 10, sp);
}
load();
</script>
</body></html>
