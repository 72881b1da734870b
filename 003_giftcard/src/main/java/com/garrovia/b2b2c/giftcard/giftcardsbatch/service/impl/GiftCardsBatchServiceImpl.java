/*
 * Transactional service for gift card batches. create, update and delete stamp the operator and
 * time before delegating to the base service; delete is a soft delete that sets delFlag "2".
 * createGiftCards generates the batch's cards from its card type. isExistGiftCardBatch checks
 * whether a batch number is still unused. updateState copies a new state onto the batch and then
 * onto every card of the same type and batch.
 */
package com.garrovia.b2b2c.giftcard.giftcardsbatch.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.exception.AppException;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.giftcard.giftcards.dao.GiftCardsDAO;
import com.garrovia.b2b2c.giftcard.giftcards.service.GiftCardsService;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsModel;
import com.garrovia.b2b2c.giftcard.giftcardsbatch.dao.GiftCardsBatchDAO;
import com.garrovia.b2b2c.giftcard.giftcardsbatch.service.GiftCardsBatchService;
import com.garrovia.b2b2c.giftcard.giftcardsbatch.vo.GiftCardsBatchModel;
import com.garrovia.b2b2c.giftcard.giftcardsbatch.vo.GiftCardsBatchQueryModel;
import com.garrovia.b2b2c.giftcard.giftcardtype.service.GiftCardTypeService;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeModel;
import com.garrovia.b2b2c.giftcard.util.DESUtil;
import com.garrovia.b2b2c.giftcard.util.PubRandomUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * This Service is for table: gift_cards_batch
 *
 */
@Service
@Transactional
public class GiftCardsBatchServiceImpl  extends BaseServiceImpl<GiftCardsBatchModel, GiftCardsBatchQueryModel> implements GiftCardsBatchService{
	
	/**
	 * The same DAO handed to the base class in setMyDao, kept with its concrete type so
	 * getGiftCardBatch can be called.
	 */
	private GiftCardsBatchDAO myDao = null;
	
	@Autowired
	private UuidService us;
	
	@Autowired
	private GiftCardTypeService giftcardTypeservice;
	
	@Autowired
	private GiftCardsService giftcardservice;
	
	/**
	 * Setter injection also registers the DAO with the base class, which super.create and
	 * super.update rely on.
	 */
	@Autowired
	public void setMyDao(GiftCardsBatchDAO dao){
		this.myDao = dao;
		super.setDao(this.myDao);
	}
	
	/**
	 * Used directly by updateState, which writes cards without going through GiftCardsService.
	 */
	@Autowired
	private GiftCardsDAO giftCardDao = null;
	
	/**
	 * Assigns a fresh uuid, marks the record live (delFlag "1") and records who made the change
	 * and when, then saves through the base service.
	 */
	public String create(GiftCardsBatchModel giftCardsBatch){
		giftCardsBatch.setUuid(us.getNextUuid());
		giftCardsBatch.setDelFlag("1");
		giftCardsBatch.setOper(LoginUserHelper.getLoginUserUuid());
		giftCardsBatch.setOpeTime(DateFormatHelper.getNowTimeStr());
		String ret = super.create(giftCardsBatch);
		return ret;
	}
	
	public void update(GiftCardsBatchModel giftCardsBatch){
		giftCardsBatch.setDelFlag("1");
		giftCardsBatch.setOper(LoginUserHelper.getLoginUserUuid());
		giftCardsBatch.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(giftCardsBatch);
	}
	
	/**
	 * Soft delete: the row stays, flagged "2", and is saved through update.
	 */
	public void delete(GiftCardsBatchModel giftCardsBatch){
		giftCardsBatch.setDelFlag("2");
		giftCardsBatch.setOper(LoginUserHelper.getLoginUserUuid());
		giftCardsBatch.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(giftCardsBatch);
	}

	/**
	 * The card type must exist: an empty uuid or an unknown type throws
	 * AppException("cardType.empty") before any card is made.
	 */
	@Override
	public void createGiftCards(GiftCardsBatchModel giftCardsBatch) {
		String giftcarduuid = giftCardsBatch.getCardTypeUuid();
		GiftCardTypeModel giftCardtype = null;
		if(!StringUtil.isEmpty(giftcarduuid)){
			giftCardtype = (GiftCardTypeModel) giftcardTypeservice.getByUuid(giftcarduuid);
		}
		if(giftCardtype == null){
			throw new AppException("cardType.empty");
		}
		// A genCount of zero or less creates nothing. For example, 3 cards of a type worth 100
		// each start with balance and totalAmount 100, inactive ("0") and unbound ("0").
		int genCount = giftCardsBatch.getGenCount();
		DESUtil desuitl = new DESUtil();
		if(genCount > 0){
			for(int i=0;i<genCount;i++){
				GiftCardsModel giftCardsModel = new GiftCardsModel();
				giftCardsModel.setCardTypeUuid(giftcarduuid);
				giftCardsModel.setBalance(giftCardtype.getAmount());
				giftCardsModel.setTotalAmount(giftCardtype.getAmount());
				giftCardsModel.setStartTime(giftCardsBatch.getStartTime());
				giftCardsModel.setEndTime(giftCardsBatch.getEndTime());
				giftCardsModel.setBatch(giftCardsBatch.getBatch());
				giftCardsModel.setActiveState(GiftCardsModel.GIFTCARD_ACTIVESTATE_NOBING);
				giftCardsModel.setState(GiftCardsModel.GIFTCARD_STATE_NOACTIVE);
				// A 16-character number from PubRandomUtil.getNumr.
				giftCardsModel.setCardNo(PubRandomUtil.getNumr(16));
				// A 6-character random value is encrypted with DESUtil before it is stored, and
				// the unencrypted value is not kept.
				giftCardsModel.setCardPassword(desuitl.encryptStr(PubRandomUtil.getCharAndNumr(6)));
				// Each card is saved through GiftCardsService, one call per card, within this
				// service's transaction.
				giftcardservice.create(giftCardsModel);
			}
		}
		
	}
	
	/**
	 * Returns true when no batch has this number, so true means the number is still free to use.
	 */
	@Override
	public boolean isExistGiftCardBatch(String batch) {
		GiftCardsBatchModel gcbModel = this.myDao.getGiftCardBatch(batch);
		if(gcbModel == null){
			return true;
		}else{
			return false;
		}
		
	}

	@Override
	public String updateState(GiftCardsBatchModel giftCardsBatch, String state) {
		giftCardsBatch.setState(state);
		// Written through the DAO directly, so the operator and time fields are not restamped as
		// they are in update().
		this.myDao.update(giftCardsBatch);
		
		// Cards are matched on both the card type uuid and the batch number.
		List<GiftCardsModel> list = this.giftCardDao.getGiftCardsModelList(giftCardsBatch.getCardTypeUuid(), giftCardsBatch.getBatch());
		if(list!=null && list.size()>0){
			for(int i=0;i<list.size();i++){
				GiftCardsModel model = list.get(i);
				model.setState(state);
				this.giftCardDao.update(model);
			}
			// "fail" means only that no cards were found; the batch's own state has already been
			// updated by then.
			return "success";
		}else{
			return "fail";
		}
	}
}
