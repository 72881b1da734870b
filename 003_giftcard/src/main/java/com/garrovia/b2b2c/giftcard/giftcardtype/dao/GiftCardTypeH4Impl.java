/*
 * Hibernate DAO for gift card types that adds three lookups to the inherited CRUD. One finds a
 * whole model by name; the other two select a single column by uuid through a shared helper.
 */
package com.garrovia.b2b2c.giftcard.giftcardtype.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeModel;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeQueryModel;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * This DAO is for table: gift_card_type  礼品卡类型
 */
@Repository
public class GiftCardTypeH4Impl extends BaseH4Impl<GiftCardTypeModel, GiftCardTypeQueryModel> implements GiftCardTypeDAO {

	@Override
	public GiftCardTypeModel getGiftCardTypeModel(String giftCardTypeName) {
		// setMaxResults(1) keeps duplicate names from failing: if two types share a name, the
		// first row returned wins, and no match gives null.
		List<?> list = getH4Session().createQuery("select o from GiftCardTypeModel o where o.giftCardName = :giftCardName")
				.setParameter("giftCardName", giftCardTypeName).setMaxResults(1).list();
		return list.isEmpty() ? null : (GiftCardTypeModel) list.get(0);
	}

	@Override
	public String getGiftCardTypeName(String uuid) {
		return getProperty("giftCardName", uuid);
	}

	@Override
	public String getGiftCardType(String uuid) {
		return getProperty("giftCardType", uuid);
	}

	/** 该类型的一个属性，没有该类型时为 null */
	private String getProperty(String property, String uuid) {
		// The property name is pasted into the HQL, so it must be a String field of
		// GiftCardTypeModel; uniqueResult throws if more than one row has the uuid.
		return (String) getH4Session().createQuery("select o." + property + " from GiftCardTypeModel o where o.uuid = :uuid")
				.setParameter("uuid", uuid).uniqueResult();
	}
}
