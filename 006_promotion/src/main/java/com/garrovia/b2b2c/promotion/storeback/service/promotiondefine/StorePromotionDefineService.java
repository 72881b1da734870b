/*
 * Declares the store-side operations on promotion definitions: listing the products, gift products
 * and gift coupons tied to a promotion, searching products and coupons to choose from with
 * matching counts for paging, saving chosen products or gifts, and loading a store's tags and
 * customer levels.
 */
package com.garrovia.b2b2c.promotion.storeback.service.promotiondefine;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.cms.storetags.vo.StoreTagsModel;
import com.garrovia.b2b2c.customermgr.customerstorelevel.vo.CustomerStoreLevelModel;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineQueryModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;
import com.garrovia.b2b2c.promotion.storeback.web.promotiondefine.vo.ProductWebModel;

import java.util.List;

public interface StorePromotionDefineService extends
		BaseService<PromotionDefineModel, PromotionDefineQueryModel> {

	public List<PromotionUseDefineModel> getCanUsePromotionUseDefine();

	public boolean getPromoTypeByPromoDeUuid(String promotionUuid);

	/**
	 * The list methods taking start and pageShow return one page for the given promotion uuid.
	 */
	public List<ProductWebModel> getProductListByPromotionUuid(String promotionUuid, int start, int pageShow);

	public List<ProductWebModel> getProductGiftListByPromotionUuid(String promotionUuid, int start, int pageShow);
	
	public List<CouponTypeModel> getCouponGiftListByPromotionUuid(String promotionUuid, int start, int pageShow);
	
	/**
	 * Pairs with searchProductsCount, which takes the same query model without start and pageShow.
	 */
	public List<ProductWebModel> searchProducts(PromotionDefineQueryModel qm, int start, int pageShow);
	
	public List<CouponTypeModel> searchCoupons(PromotionDefineQueryModel qm, int start, int pageShow);
	
	public int searchCouponsCount(PromotionDefineQueryModel qm);
	
	public int searchProductsCount(PromotionDefineQueryModel qm);
	
	public void saveChooseProduct(String promotionDefineUuid, String[] productUuids);

	/**
	 * Same arguments as saveChooseProduct, plus giftKind.
	 */
	public void saveChooseGift(String promotionDefineUuid, String[] productUuids, String giftKind);
	
	public List<StoreTagsModel> searchStoreTags(String storeUuid);
	
	public List<CustomerStoreLevelModel> searchCustomerStoreLevel(String storeUuid);
}
