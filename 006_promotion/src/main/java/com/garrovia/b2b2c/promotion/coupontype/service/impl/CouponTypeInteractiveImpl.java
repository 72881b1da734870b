/*
 * Implements that query by passing the call straight to the coupon-type DAO, which Spring injects
 * through the setter. The class-level @Transactional runs each call inside a transaction. The
 * class holds no other state.
 */
package com.garrovia.b2b2c.promotion.coupontype.service.impl;

import com.garrovia.b2b2c.promotion.coupontype.dao.CouponTypeDAO;
import com.garrovia.b2b2c.promotion.coupontype.service.CouponTypeInteractive;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CouponTypeInteractiveImpl implements CouponTypeInteractive {

	private CouponTypeDAO myDao=null;
	@Autowired
	public void setMyDao(CouponTypeDAO dao){
		this.myDao = dao;
	}

	public List<CouponTypeModel> getCanUseCouponTypeList() {
		return myDao.getCanUseCouponTypeList();
	}
	
}
