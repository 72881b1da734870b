/*
 * Service over the gift rows of a store promotion, each gift a product or a coupon. Every method
 * delegates to the DAO. The paged getGiftModels takes a start offset and a page size, and together
 * with getGiftListCountByPromotionUuid it gives one page plus the total.
 */
package com.garrovia.b2b2c.promotion.promotiondedeparam.service.impl;

import com.garrovia.b2b2c.promotion.common.PromotionServiceImpl;
import com.garrovia.b2b2c.promotion.promotiondedeparam.dao.PromotionDeDeParamDAO;
import com.garrovia.b2b2c.promotion.promotiondedeparam.service.PromotionDeDeParamService;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamModel;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 店铺活动的赠品（商品或优惠券）
 */
@Service
@Transactional
public class PromotionDeDeParamServiceImpl extends PromotionServiceImpl<PromotionDeDeParamModel, PromotionDeDeParamQueryModel>
		implements PromotionDeDeParamService {

	private PromotionDeDeParamDAO myDao = null;

	@Autowired
	public void setMyDao(PromotionDeDeParamDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	public List<PromotionDeDeParamModel> getGiftModels(String promotionStoreUuid) {
		return myDao.getGiftModels(promotionStoreUuid);
	}

	/**
	 * Removes every gift row of the given store promotion in one DAO call.
	 */
	public void deleteByPromoStoreUuid(String promoStoreUuid) {
		myDao.deleteByPromoStoreUuid(promoStoreUuid);
	}

	/**
	 * Takes start as a row offset and page as the number of rows to fetch. For example, start 20
	 * and page 10 ask for the third page of ten.
	 */
	public List<PromotionDeDeParamModel> getGiftModels(String promotionStoreUuid, int start, int page) {
		return myDao.getGiftModels(promotionStoreUuid, start, page);
	}

	public int getGiftListCountByPromotionUuid(String promotionStoreUuid) {
		return myDao.getGiftListCountByPromotionUuid(promotionStoreUuid);
	}

	/**
	 * Deletes the chosen gift rows by their own uuids, not by promotion.
	 */
	public void deleteChooseGift(List<String> giftUuids) {
		myDao.deleteChooseGift(giftUuids);
	}
}
