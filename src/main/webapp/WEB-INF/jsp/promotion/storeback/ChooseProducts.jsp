<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h2>products taking part</h2>
<table id="chosen" border="1"><thead><tr><th>uuid</th><th>productName</th><th>productNo</th><th>shopPrice</th><th>stock</th></tr></thead><tbody></tbody></table>
<p id="chosenPager"></p>
<form method="post" action="${ctx}/storeback/promotiondefine/deleteChooseProduct"><input type="hidden" name="uuid" value="${param.uuid}"/>
<label>take out (product uuids, comma separated) <input name="selectOne"/></label> <button type="submit">take out</button></form>
<h2>the store's products</h2>
<table id="found" border="1"><thead><tr><th>uuid</th><th>productName</th><th>productNo</th><th>shopPrice</th><th>stock</th></tr></thead><tbody></tbody></table>
<p id="foundPager"></p>
<form method="post" action="${ctx}/storeback/promotiondefine/savechooseproduct"><input type="hidden" name="uuid" value="${param.uuid}"/>
<label>add (product uuids, comma separated) <input name="checkIds"/></label> <button type="submit">add</button></form>
<script>
var cols = ['productInteractiveModel.productMain.uuid', 'productInteractiveModel.productMain.productName', 'productInteractiveModel.productMain.productNo', 'productInteractiveModel.productMain.shopPrice', 'productStock'];
loadList('chosen', '${ctx}/storeback/promotiondefine/queryProductList/${param.uuid}', cols);
loadList('found', '${ctx}/storeback/promotiondefine/searchproducts', cols);
</script>
