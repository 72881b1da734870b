/*
 * Handles privilege purchase orders for the logged-in store. buy builds an order from a price
 * entry and computes its amount and deadline. It marks the order paid through payPrivilege, which
 * also pushes the deadline to the store period service, and only then inserts the order with
 * create. create, update and delete stamp the operator and server time, and delete is soft, done
 * through delFlag. Reads are scoped to the current store and carry the privilege name.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegeorder.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.service.PromotionPrivilegeDefineService;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.dao.PromotionPrivilegeOrderDAO;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.service.PromotionPrivilegeOrderService;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo.OrderStateType;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo.PromotionPrivilegeOrderModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo.PromotionPrivilegeOrderQueryModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceModel;
import com.garrovia.b2b2c.promotion.promotionstoreperiod.service.PromotionStorePeriodService;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.sysback.service.StoreComplexInteractive;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs inside a Spring transaction because of this class-level annotation.
 */
@Service
@Transactional
public class PromotionPrivilegeOrderServiceImpl
		extends BaseServiceImpl<PromotionPrivilegeOrderModel, PromotionPrivilegeOrderQueryModel>
		implements PromotionPrivilegeOrderService {
	private PromotionPrivilegeOrderDAO myDao = null;
	@Autowired
	private UuidService us;
	@Autowired
	private PromotionPrivilegeDefineService ppdService;
	@Autowired
	private PromotionStorePeriodService pspService;
	@Autowired
	private StoreComplexInteractive storeComplexInteractive;

	/**
	 * The DAO is kept here and also handed to the base class, so inherited CRUD and the local
	 * queries share one DAO.
	 */
	@Autowired
	public void setMyDao(PromotionPrivilegeOrderDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public String create(PromotionPrivilegeOrderModel m) {
		m.setUuid(us.getNextUuid());
		m.setDelFlag("1");// 设为未删除
		m.setOper(LoginUserHelper.getLoginUserUuid());// 用户ID
		m.setOpeTime(DateFormatHelper.getNowTimeStr());// 设置当前服务器时间
		String ret = super.create(m);
		return ret;
	}

	@Override
	public void update(PromotionPrivilegeOrderModel m) {
		m.setDelFlag("1");// 设为未删除
		m.setOper(LoginUserHelper.getLoginUserUuid());// 用户ID
		m.setOpeTime(DateFormatHelper.getNowTimeStr());// 设置当前服务器时间
		super.update(m);
	}

	/**
	 * The row is kept: only delFlag becomes "2", and the change is written through update rather
	 * than a real delete.
	 */
	public void delete(PromotionPrivilegeOrderModel m) {
		m.setDelFlag("2");// 设为删除
		m.setOper(LoginUserHelper.getLoginUserUuid());// 用户ID
		m.setOpeTime(DateFormatHelper.getNowTimeStr());// 设置当前服务器时间
		super.update(m);
	}

	public List<PromotionPrivilegeOrderModel> getByCondition(PromotionPrivilegeOrderQueryModel qm, int start,
															 int pageShow) {
		// Replaces any store the caller set with the logged-in store, so a listing never spans
		// other stores.
		qm.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
		return myDao.getByCondition(qm, start, pageShow);
	}

	@Override
	public PromotionPrivilegeOrderModel getByUuid(String uuid) {
		PromotionPrivilegeOrderModel ppom = this.myDao.getByUuid(uuid);
		// privilegeName is transient on the order, so it is filled from the privilege definition
		// on each lookup.
		PromotionPrivilegeDefineModel ppdm = ppdService.getByUuid(ppom.getPrivilegeUuid());
		ppom.setPrivilegeName(ppdm.getPrivilegeName());
		return ppom;
	}

	public void buy(PromotionPrivilegePriceModel m) {
		PromotionPrivilegeOrderModel ppoModel = new PromotionPrivilegeOrderModel();// 权益购买订单
		ppoModel.setPrivilegeOrderUuid(us.getNextUuid("PONO", 14));// 设置订单流水号
		ppoModel.setPrivilegeUuid(m.getPrivilegeUuid());// 权益定义表uuid
		// Example: 12 opening months at unit price 10.0 gives 120.0; the promotion months added
		// below extend the time but not the cost.
		ppoModel.setTotalMount((m.getOpeningTimeMonth()) * m.getUnitPrice());// 总金额
		// With buyMonth 12 and promotionMonth 2, opening 12 months gives a deadline of 14, while
		// opening 6 gives 6.
		if (m.getOpeningTimeMonth() >= m.getBuyMonth()) {// 开通月大于等于购买月时加上优惠月
			ppoModel.setBuyDeadLine((m.getOpeningTimeMonth()) + m.getPromotionMonth());// 权益优惠截至时间
		} else {
			ppoModel.setBuyDeadLine(m.getOpeningTimeMonth());// 权益优惠截至时间
		}
		ppoModel.setPayState(OrderStateType.WEIPAY.getValue());// 支付状态为未支付
		ppoModel.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());// 设置店铺id
		// The store name is filled only when the lookup returns a model; otherwise it keeps its
		// empty default.
		StoreComplexModel storeComplexModel = storeComplexInteractive
				.getStoreComplexModel(LoginUserHelper.getStoreLoginUserUuid());
		if (null != storeComplexModel) {
			ppoModel.setStoreName(storeComplexModel.getStoreAccount().getStoreName());// 店铺名称
		}
		// Payment is applied before the insert, so the row is created already paid and with its
		// success time set.
		payPrivilege(ppoModel);
		this.create(ppoModel);
	}

	/**
	 * Always returns true. The store's privilege deadline is updated here, so a first purchase and
	 * a renewal through payContinue share this step.
	 */
	public boolean payPrivilege(PromotionPrivilegeOrderModel m) {
		m.setBuySuccessTime(DateFormatHelper.getNowTimeStr());// 购买成功时间
		m.setPayState(OrderStateType.PAYSUCCESS.getValue());// 支付状态为已支付
		pspService.updateOverTime(m.getStoreUuid(), m.getPrivilegeUuid(), m.getBuyDeadLine());// 设置店铺权益优惠截止时间
		return true;
	}

	public void payContinue(PromotionPrivilegeOrderModel m) {//续费
		payPrivilege(m);
	}

}
