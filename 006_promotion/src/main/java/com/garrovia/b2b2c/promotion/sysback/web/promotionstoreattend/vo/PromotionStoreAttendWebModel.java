/*
 * Bundles the data a promotion store-attendance page works with: a promotion definition, a store
 * attendance record, a product list and a map of gift lists.
 */
package com.garrovia.b2b2c.promotion.sysback.web.promotionstoreattend.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.storeback.web.promotionstoreattend.vo.ProductWebModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionStoreAttendWebModel extends BaseWebModel{
	/**
	 * Each field starts as an empty object or collection, so the getters return non-null values
	 * unless a setter is passed null.
	 */
	private PromotionDefineModel pdModel = new PromotionDefineModel();
	private PromotionStoreAttendModel psaModel = new PromotionStoreAttendModel();
	private List<ProductWebModel> productWebModels = new ArrayList<>();
	/**
	 * 赠品列表Map
	 */
	private Map<String,List> giftMaps = new HashMap<>();

	public PromotionDefineModel getPdModel() {
		return pdModel;
	}

	public void setPdModel(PromotionDefineModel pdModel) {
		this.pdModel = pdModel;
	}

	public PromotionStoreAttendModel getPsaModel() {
		return psaModel;
	}

	public void setPsaModel(PromotionStoreAttendModel psaModel) {
		this.psaModel = psaModel;
	}

	public List<ProductWebModel> getProductWebModels() {
		return productWebModels;
	}

	public void setProductWebModels(List<ProductWebModel> productWebModels) {
		this.productWebModels = productWebModels;
	}

	public Map<String, List> getGiftMaps() {
		return giftMaps;
	}

	public void setGiftMaps(Map<String, List> giftMaps) {
		this.giftMaps = giftMaps;
	}
}
