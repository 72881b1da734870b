<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="coupons" value="${param.type == '2'}"/>
<p><a href="?type=1">product gifts</a> <a href="?type=2">coupon gifts</a></p>
<h2>${coupons ? 'coupons' : 'products'} given</h2>
<table id="gifts" border="1"><thead><tr><th>uuid</th><th>name</th><th></th></tr></thead><tbody></tbody></table>
<p id="giftsPager"></p>
<form method="post" action="${ctx}/storeback/promotiondefine/deleteChooseGift"><label>take out (gift uuids, comma separated) <input name="selectOne"/></label> <button type="submit">take out</button></form>
<h2>the store's ${coupons ? 'coupon types' : 'products'}</h2>
<table id="found" border="1"><thead><tr><th>uuid</th><th>name</th><th></th></tr></thead><tbody></tbody></table>
<p id="foundPager"></p>
<form method="post" action="${ctx}/storeback/promotiondefine/saveChooseGift"><input type="hidden" name="uuid" value="${param.uuid}"/><input type="hidden" name="type" value="${coupons ? '2' : '1'}"/>
<label>give (uuids, comma separated) <input name="checkIds"/></label> <button type="submit">add</button></form>
<script>
var cols = ${coupons} ? ['uuid', 'couponTypeName', 'denomination'] : ['productInteractiveModel.productMain.uuid', 'productInteractiveModel.productMain.productName', 'productStock'];
loadList('gifts', '${ctx}/storeback/promotiondefine/' + (${coupons} ? 'queryCouponGiftList/' : 'queryProductGiftList/') + '${param.uuid}', cols);
loadList('found', '${ctx}/storeback/promotiondefine/' + (${coupons} ? 'searchcoupons' : 'searchproducts'), cols);
</script>
