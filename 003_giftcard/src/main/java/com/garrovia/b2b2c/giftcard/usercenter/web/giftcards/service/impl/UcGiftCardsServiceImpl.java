/*
 * Member-centre gift card service. Every query goes to the user-centre GiftCardsDAO except card
 * logs, which are read through GiftCardLogDAO directly instead of the log service. Create and
 * update are the inherited base methods, so no uuid or operator stamping happens here.
 */
package com.garrovia.b2b2c.giftcard.usercenter.web.giftcards.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.giftcard.giftcardlog.dao.GiftCardLogDAO;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsQueryModel;
import com.garrovia.b2b2c.giftcard.usercenter.web.giftcards.dao.GiftCardsDAO;
import com.garrovia.b2b2c.giftcard.usercenter.web.giftcards.service.GiftCardsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 会员中心的礼品卡（不与后台的 giftCardsServiceImpl 同名）
 */
@Service
@Transactional
public class UcGiftCardsServiceImpl extends BaseServiceImpl<GiftCardsModel, GiftCardsQueryModel> implements GiftCardsService {

	private GiftCardsDAO myDao = null;

	@Autowired
	private GiftCardLogDAO giftCardLogDao;

	@Autowired
	public void setMyDao(GiftCardsDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public List getGiftCardLogs(String cardNo) {
		return giftCardLogDao.getGiftCardLogs(cardNo);
	}

	@Override
	public Object[] getSumTotalAndSumBlance(String userId, String state) {
		return myDao.getGiftSumTotalAndSumBlance(userId, state);
	}

	@Override
	public GiftCardsModel getGiftCards(String cardNo) {
		return myDao.getGiftCards(cardNo);
	}

	@Override
	public void updateGiftCardActiveState(String cardNo, String activeState, String state) {
		myDao.updateGiftCardActiveState(cardNo, activeState, state);
	}
}
