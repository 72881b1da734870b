/*
 * Implements gift card CRUD with audit stamps, and the deduction and refund of cards against
 * orders. create, update and delete all stamp the login user and the current time. delete is
 * logical: it sets delFlag to "2" and saves through the base update. update always forces delFlag
 * back to "1", so saving a logically deleted card through it makes the card active again.
 * useGiftCard walks the order's ';'-separated card numbers, validates each one through
 * checkPresentCard, lowers its balance, saves it and logs operType "0"; returnGiftCard adds the
 * amount back and logs operType "4".
 */
package com.garrovia.b2b2c.giftcard.giftcards.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.customermgr.customer.service.CustomerService;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;
import com.garrovia.b2b2c.giftcard.giftcardlog.dao.GiftCardLogDAO;
import com.garrovia.b2b2c.giftcard.giftcardlog.service.GiftCardLogService;
import com.garrovia.b2b2c.giftcard.giftcardlog.vo.GiftCardLogModel;
import com.garrovia.b2b2c.giftcard.giftcards.dao.GiftCardsDAO;
import com.garrovia.b2b2c.giftcard.giftcards.service.GiftCardsService;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsQueryModel;
import com.garrovia.b2b2c.giftcard.giftcardtype.service.GiftCardTypeService;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;

import java.util.List;

import org.hibernate.service.spi.ServiceException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 礼品卡管理--礼品卡ServiceImpl
 * 
 *
 */
@Service
@Transactional
public class GiftCardsServiceImpl
    extends BaseServiceImpl<GiftCardsModel, GiftCardsQueryModel>
    implements GiftCardsService {
  
  
  /**
   * Same DAO instance the base class uses, kept with its own type to reach the gift-card-specific
   * queries: bulk state update, lookup by card number and card type uuid.
   */
  private GiftCardsDAO myDao = null;
  
  /** 设置当前DAO **/
  @Autowired
  public void setMyDao(GiftCardsDAO dao) {
    // The DAO is registered with the base class as well, and that is what the inherited create and
    // update persist through; dropping super.setDao would leave the base CRUD calls without this
    // DAO.
    this.myDao = dao;
    super.setDao(dao);
  }
  
  /** us 声明 **/
  @Autowired
  private UuidService us;

  
  @Autowired
  private GiftCardLogService giftCardLogService;
  
  @Autowired
  private GiftCardTypeService giftCardTypeService;
  
  @Autowired
  private GiftCardLogDAO giftcardLogDao;
  
  @Autowired
  private CustomerService customerService;
  
  public GiftCardsServiceImpl() {
    super();
  }
  
  /**
   * 增加
   */
  @Override
  public String create(GiftCardsModel m) {
    //设置UUID
    m.setUuid(us.getNextUuid());
    
    //设置状态为有效
    m.setDelFlag("1");
    
    //设置录入人/创建人
    m.setOper(LoginUserHelper.getLoginUserUuid());
    
    //设置录入时间/创建时间
    m.setOpeTime(DateFormatHelper.getNowTimeStr());
    
    //调用父类的方法
    String ret = super.create(m);
    
    return ret;
  }
  
  /**
   * 编辑
   */
  @Override
  public void update(GiftCardsModel m) {
    //设置状态为有效
    m.setDelFlag("1");
    
    //设置录入人/创建人
    m.setOper(LoginUserHelper.getLoginUserUuid());
    
    //设置录入时间/创建时间
    m.setOpeTime(DateFormatHelper.getNowTimeStr());
    
    //调用父类的方法
    super.update(m);
  }
  
  /**
   * 逻辑删除
   */
  @Override
  public void delete(GiftCardsModel m) {
    //设置状态为无效
    m.setDelFlag("2");
    
    //设置录入人/创建人
    m.setOper(LoginUserHelper.getLoginUserUuid());
    
    //设置录入时间/创建时间
    m.setOpeTime(DateFormatHelper.getNowTimeStr());
    
    //调用父类的方法
    super.update(m);
  }

  /**
   * Goes straight to the DAO, so unlike update it does not stamp oper or opeTime and does not
   * touch delFlag.
   */
  @Override
  public void giftCardUpdates(List<String> needUpdateUuids, String state) {
    myDao.updateGiftCards(needUpdateUuids, state);
  }

  @Override
  public List getGiftCardLogs(String cardNo) {
    return giftcardLogDao.getGiftCardLogs(cardNo);
  }

  @Override
  public GiftCardsModel getGiftCardsModel(String cardNo) {
    return myDao.getGiftCardsModel(cardNo) ;
  }

  /**
   * An order with no card numbers fails with "presentcard_notexisted". A card that fails
   * validation aborts the loop with a ServiceException after earlier cards in the list have
   * already been saved.
   */
  @Override
  public void useGiftCard(OrderMainModel order) {
    if(StringUtil.isEmpty(order.getGiftCardNo())){
      throw new ServiceException("presentcard_notexisted");
    }
    // The numbers are split before checkPresentCard rewrites the order's card string, so the loop
    // covers exactly the numbers present on entry.
    String[] strs = order.getGiftCardNo().split(";");
    if (strs != null && strs.length > 0) {
      for (int i = 0 ; i < strs.length ; i++) {
        String cardNo = strs[i];
        GiftCardsModel gcard = this.getGiftCardsModel(cardNo);
        
        if (gcard == null) {
          throw new ServiceException("presentcard_notexisted");
        }
        /*
         * 判断礼品卡是否有效
         */
        try {
			// ServiceExceptions from validation keep their own code; any other exception is
			// wrapped as "presentcard_invalid" with its cause kept.
			this.checkPresentCard(cardNo, order);
		} catch (ServiceException e) {
			throw e;
		} catch (Exception e) {
			throw new ServiceException("presentcard_invalid", e);
		}
        
        String orderId = order.getOrderId() ;
        // The card's orderId accumulates every order that used it, joined by ';'. For example, a
        // card already holding "A1" and used by order "B2" ends up with "A1;B2".
        if (!StringUtil.isEmpty(gcard.getOrderId())) {
          orderId = gcard.getOrderId() + ";" + orderId ;
        }
        gcard.setOrderId(orderId);
        
        // The deduction is the amount the order reports for this card number; checkPresentCard has
        // just appended one to the order's amount list. For example, a balance of 100 with 60
        // recorded leaves 40. The note is overwritten on each use, so it describes only the latest
        // order.
        gcard.setBalance(gcard.getBalance() - order.getGiftCartAmountByCardNo(gcard.getCardNo()));
        gcard.setNote("订单" + order.getOrderId() + "抵扣" + order.getGiftCartAmountByCardNo(gcard.getCardNo()) + "元");
        this.update(gcard) ;
        /*
         * 保存操作日志
         */
        try {
          // A failed log write is only printed, not rethrown, so the balance change above still
          // goes ahead.
          this.savePresentCardLog(order, cardNo) ;
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }
  /**
   * 保存操作日志
   * 
   * @param order
   * @param cardNo
   * @throws Exception
   */
  public void savePresentCardLog(OrderMainModel order, String cardNo) throws Exception{
    // A null order or an empty card number is rejected with "card_notexisted"; useGiftCard
    // swallows this like any other log failure.
    if (order == null || StringUtil.isEmpty(cardNo)) {
      throw new ServiceException("card_notexisted");
    }
    GiftCardLogModel giftCardLogModel = new GiftCardLogModel();
    // The customer is fetched only for the name in the description; the log itself keeps the
    // order's customer uuid.
    CustomerModel customerModel = customerService.getByUuid(order.getCustomerUuid());
    giftCardLogModel.setGiftCardNo(cardNo);
    giftCardLogModel.setOperType("0");//0下单用礼品卡
    giftCardLogModel.setOrderMainUuid(order.getOrderId());
    giftCardLogModel.setCustomerUuid(order.getCustomerUuid());
    giftCardLogModel.setOperAmount(order.getGiftCartAmountByCardNo(cardNo));
    giftCardLogModel.setOpeTime(DateFormatHelper.getNowTimeStr());
    //构建备注信息
    StringBuffer note = new StringBuffer();
    note.append("会员:").append(customerModel.getCustomerName())
            .append(" 下订单,使用礼品卡：");
    note.append(giftCardLogModel.getOperAmount()).append("元");
    giftCardLogModel.setDescription(note.toString());
    //添加操作日志
    giftCardLogService.create(giftCardLogModel);
  }
  /**
   * 校验礼品卡并把本卡可抵扣的金额记入订单
   * 
   * @param cardNo
   * @param cartManager
   * @throws Exception
   */
  public void checkPresentCard(String cardNo, OrderMainModel cartManager) throws Exception{
    
    // Validates one card against the order and, if it can pay, appends its number and payable
    // amount to the order's ';'-joined card and amount strings. The checks run in this order:
    // existence, date window, state and balance, then card type.
    GiftCardsModel card = this.getGiftCardsModel(cardNo);
    
    if (card == null) {
      throw new ServiceException("presentcard_notexisted");
    }
    /*
     * 礼品卡时间无效的情况
     */
    if (card.getStartTime().compareTo(DateFormatHelper.getNowTimeStr()) > 0
        || card.getEndTime().compareTo(DateFormatHelper.getNowTimeStr()) < 0) {
      // Dates are compared as strings, so this check relies on startTime, endTime and
      // getNowTimeStr sharing one sortable format. A card that starts later than now or ends
      // earlier than now fails with "presentcard_expired".
      throw new ServiceException("presentcard_expired");
    }
    /*
     * 无效的情况（未启用或余额不足）
     */
    if(!"1".equals(card.getState())||card.getBalance()<=0) {
      // Only state "1" with a balance above zero passes; a zero balance counts as invalid, not as
      // a zero-amount payment.
      throw new ServiceException("presentcard_invalid");
    }
    /*
     * 礼品卡类型为空的情况
     */
    GiftCardTypeModel cardtype = this.getGiftCardTypeByCardNo(cardNo);
    if (cardtype == null) {
      throw new ServiceException("presentcardtype_noexisted");
    }
    /*
     * 不允许重复礼品卡使用
     */
    if (cartManager.getGiftCardNo().indexOf(card.getCardNo()) >= 0) {
      /*
       * 先清理cartManager中已经存在的该礼品卡信息
       */
      String cardNos = cartManager.clearGiftCardNoByCardNo(card.getCardNo());
      // The presence check above is a substring match on the whole card string, so a number
      // contained inside another card number also triggers it. The order's card and amount strings
      // are then replaced by the results of its two clear methods, before the card is appended
      // again below.
      String cardAmounts = cartManager.clearGiftCardAmountByCardNo(card.getCardNo());
      cartManager.setGiftCardNo(cardNos);
      cartManager.setGiftCardMoney(cardAmounts);
    }
    double presentCardPay = 0;
    /**
     * 礼品卡余额大于订单应付金额，则只提取出订单所需消费的金额
     */
    if (card.getBalance() > (cartManager.getTotalMoney() + cartManager.getAffixation()
        - cartManager.getFreeMoney() - cartManager.getDoubleGiftCartAmount()
        - cartManager.getIntegralMoney() - cartManager.getCouponMoney()
        - cartManager.getBalanceMoney())) {
      // The card pays the smaller of its balance and the amount still owed. The amount owed is
      // total plus affixation, minus free money, getDoubleGiftCartAmount, integral, coupon and
      // balance money. For example, with 60 owed a balance of 100 pays 60, while a balance of 30
      // pays 30.
      presentCardPay = cartManager.getTotalMoney() + cartManager.getAffixation()
          - cartManager.getFreeMoney() - cartManager.getDoubleGiftCartAmount()
          - cartManager.getIntegralMoney() - cartManager.getCouponMoney()
          - cartManager.getBalanceMoney();
    } else {
      presentCardPay = card.getBalance();
    }
    // When nothing is owed, the first branch yields zero or less, because any positive balance
    // exceeds it; the card is then validated but nothing is added to the order.
    if (presentCardPay > 0) {
      String cardStrNo = card.getCardNo();
      String cardStrAmount = presentCardPay + "";

      if (!StringUtil.isEmpty(cartManager.getGiftCardNo())) {
        // New entries go at the end after a ';', which keeps card numbers and amounts at matching
        // positions; the amount is a double's string form such as "60.0".
        cardStrNo = cartManager.getGiftCardNo() + ";" + cardStrNo;
      }
      if (!StringUtil.isEmpty(cartManager.getGiftCardMoney())) {
        cardStrAmount = cartManager.getGiftCardMoney() + ";" + cardStrAmount;
      }
      cartManager.setGiftCardNo(cardStrNo); 
      cartManager.setGiftCardMoney(cardStrAmount);
    }
  }

  @Override
  public GiftCardTypeModel getGiftCardTypeByCardNo(String cardNo) {
    // The card's type uuid is resolved first and then the type itself; the result is null when the
    // type service finds none.
    String cardTypeUuid = myDao.getGiftCardTypeByCardNo(cardNo);
    GiftCardTypeModel giftCardTypeModel =  giftCardTypeService.getByUuid(cardTypeUuid);
    if (giftCardTypeModel != null) {
      return giftCardTypeModel;
    }
    return null;
  }

  @Override
  public void returnGiftCard(OrderMainModel order) {
    // Unlike useGiftCard, an order without card numbers is simply ignored here.
    if(StringUtil.isEmpty(order.getGiftCardNo())){
      return ;
    }
    // Each card in the order's ";"-separated list gets back the amount recorded for it.
    for (String cardNo : order.getGiftCardNo().split(";")) {
    GiftCardsModel gcard = this.getGiftCardsModel(cardNo);
    if (gcard == null) {
      throw new ServiceException("presentcard_notexisted");
    }

    String orderId = order.getOrderId() ;
    if (!StringUtil.isEmpty(gcard.getOrderId())) {
      orderId = gcard.getOrderId() + ";" + orderId ;
    }
    gcard.setOrderId(orderId);
    
    // Adds back the amount the order reports for this card; for example, a balance of 40 plus 60
    // gives 100. The order id is still appended to the card's orderId history, so an order that
    // was used and then returned appears there twice.
    gcard.setBalance(gcard.getBalance() + order.getGiftCartAmountByCardNo(gcard.getCardNo()));
    gcard.setNote("订单" + order.getOrderId() + "取消返还" + order.getGiftCartAmountByCardNo(cardNo) + "元");
    this.update(gcard) ;
    
    
    try {
      // As with a deduction, a failing log write is only printed and the refund is kept.
      this.saveReturnPresentCardLog(order, cardNo) ;
    } catch (Exception e) {
      e.printStackTrace();
    }
    }
  }
  
  /**
   * 保存礼品卡返还日志
   * 
   * @param order
   * @param cardNo
   * @throws Exception
   */
  public void saveReturnPresentCardLog(OrderMainModel order, String cardNo) throws Exception{
    if (order == null || StringUtil.isEmpty(cardNo)) {
      throw new ServiceException("card_notexisted");
    }
    GiftCardLogModel giftCardLogModel = new GiftCardLogModel();
    CustomerModel customerModel = customerService.getByUuid(order.getCustomerUuid());
    giftCardLogModel.setGiftCardNo(cardNo);
    giftCardLogModel.setOperType("4");//4取消订单返还
    giftCardLogModel.setOrderMainUuid(order.getOrderId());
    giftCardLogModel.setCustomerUuid(order.getCustomerUuid());
    giftCardLogModel.setOperAmount(order.getGiftCartAmountByCardNo(cardNo));
    giftCardLogModel.setOpeTime(DateFormatHelper.getNowTimeStr());
    //构建备注信息
    StringBuffer note = new StringBuffer();
    note.append("会员:").append(customerModel.getCustomerName())
            .append(" 取消订单,返还礼品卡：");
    note.append(giftCardLogModel.getOperAmount()).append("元");
    giftCardLogModel.setDescription(note.toString());
    //添加操作日志
    giftCardLogService.create(giftCardLogModel);
  }
 
}
