/*
 * Declares the gift card service: base CRUD plus bulk state changes, log lookup by card number,
 * card and card type lookup, and deducting or refunding cards against an order.
 */
package com.garrovia.b2b2c.giftcard.giftcards.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsQueryModel;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;

import java.util.List;

/**
 * 礼品卡管理--礼品卡Service
 * 
 *
 */
public interface GiftCardsService
    extends BaseService<GiftCardsModel, GiftCardsQueryModel> {
  /**
   * Sets one state on every card whose uuid is in the given list.
   */
  public void giftCardUpdates(List<String> needUpdateUuids, String state);
  
  /**
   * 根据卡编号获取其操作日志
   * 
   * @param cardNo
   * @return
   */
  public List getGiftCardLogs(String cardNo);
  
  public GiftCardsModel getGiftCardsModel(String cardNo);
  
  public void useGiftCard(OrderMainModel order);
  
  
  public GiftCardTypeModel getGiftCardTypeByCardNo(String cardNo);
  
  /**
   * 归还礼品卡
   * 
   * @param order
   */
  public void returnGiftCard(OrderMainModel order);
}
