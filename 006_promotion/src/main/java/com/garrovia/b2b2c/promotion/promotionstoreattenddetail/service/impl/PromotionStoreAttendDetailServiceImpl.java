/*
 * Service over the products taking part in a store promotion. Every method delegates to the DAO.
 * The product-id lookup has a paged overload, which pairs with the count for table paging, and an
 * unpaged one. Deletion works either for the whole promotion or for chosen products.
 */
package com.garrovia.b2b2c.promotion.promotionstoreattenddetail.service.impl;

import com.garrovia.b2b2c.promotion.common.PromotionServiceImpl;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.dao.PromotionStoreAttendDetailDAO;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.service.PromotionStoreAttendDetailService;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.vo.PromotionStoreAttendDetailModel;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.vo.PromotionStoreAttendDetailQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 店铺活动的参与商品
 */
@Service
@Transactional
public class PromotionStoreAttendDetailServiceImpl extends PromotionServiceImpl<PromotionStoreAttendDetailModel, PromotionStoreAttendDetailQueryModel>
		implements PromotionStoreAttendDetailService {

	private PromotionStoreAttendDetailDAO myDao = null;

	@Autowired
	public void setMyDao(PromotionStoreAttendDetailDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	/**
	 * iDisplayStart is the row offset and iDisplayLength is the page size. For example, 0 and 10
	 * return the first ten product ids.
	 */
	public List<String> getProductIdsByPromotionUuid(String promotionUuid, int iDisplayStart, int iDisplayLength) {
		return myDao.getProductIdsByPromotionUuid(promotionUuid, iDisplayStart, iDisplayLength);
	}

	public List<String> getProductIdsByPromotionUuid(String promotionUuid) {
		return myDao.getProductIdsByPromotionUuid(promotionUuid);
	}

	public int getProductListCountByPromotionUuid(String promotionUuid) {
		return myDao.getProductListCountByPromotionUuid(promotionUuid);
	}

	public void deleteByPromoStoreUuid(String promoStoreUuid) {
		myDao.deleteByPromoStoreUuid(promoStoreUuid);
	}

	/**
	 * Removes the chosen products, and the id also passes to the DAO, which can use it to limit
	 * the delete to one promotion.
	 */
	public void deleteChooseProduct(List<String> productUuids, String id) {
		myDao.deleteChooseProduct(productUuids, id);
	}
}
