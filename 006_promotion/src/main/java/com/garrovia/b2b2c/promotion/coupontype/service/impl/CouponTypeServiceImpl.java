/*
 * Applies coupon-type rules on top of the DAO and the inherited BaseServiceImpl CRUD. create and
 * update normalise stock, per-person limit, points and minimum spend before saving, and delete
 * only marks the row. getByUuid derives limitNumType and couConditionType back from the stored
 * values, and the searches pass straight to the DAO. createCoupon turns each chosen type into one
 * CouponDetailsModel per issued unit and schedules an expiry job for each. The class-level
 * @Transactional wraps each public call in a transaction.
 */
package com.garrovia.b2b2c.promotion.coupontype.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.moduleinteractive.ModuleInteractiveCallHelper;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.promotion.coupondetails.service.CouponDetailsService;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsModel;
import com.garrovia.b2b2c.promotion.coupontype.dao.CouponTypeDAO;
import com.garrovia.b2b2c.promotion.coupontype.service.CouponTypeService;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeQueryModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CouponTypeServiceImpl extends BaseServiceImpl<CouponTypeModel, CouponTypeQueryModel> implements CouponTypeService {

	private CouponTypeDAO myDao=null;
	@Autowired
	public void setMyDao(CouponTypeDAO dao){
		this.myDao = dao;
		super.setDao(dao);
	}
	
	@Autowired
	private UuidService us;
	
	@Autowired
	private CouponDetailsService couponDetailsService;
	
	@Autowired
	private ModuleInteractiveCallHelper mih;

	@Override
	public String create(CouponTypeModel m) {
		// The uuid is set first because couponUrl below embeds it.
		m.setUuid(us.getNextUuid());
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		// A new type starts with its whole issue count available.
		m.setCanIssuedNum(m.getIssuedNum());
		// Start and end arrive as dates; padding makes the type valid from the first second of the
		// start day to the last second of the end day.
		m.setStartTime(m.getStartTime() + " 00:00:00");
		m.setEndTime(m.getEndTime() + " 23:59:59");
		// limitNumType 1 means the per-person limit equals the issue count; getByUuid derives this
		// flag back by comparing the two values.
		if("1".equals(m.getCollectType())){
			//【用户领取】时
			if("1".equals(m.getLimitNumType())){
				//每人限领等于发行量
				m.setLimitNum(m.getIssuedNum());
			}
			m.setConvertIntegral(m.getConvertIntegral());
		}else{
			//其他领取类型时，默认将每人限领变成发行量，为了保证生成优惠券时的数据正确性
			m.setLimitNum(m.getIssuedNum());
			//兑换积分变成0
			m.setConvertIntegral(0);
		}
		//当最小消费金额为【无】时
		if("1".equals(m.getCouConditionType())){
			m.setCouCondition(0.0);
		}
		// The coupon URL gets ?uuid= and this type's uuid appended.
		m.setCouponUrl(m.getCouponUrl() +"?uuid=" +m.getUuid());
		String ret = super.create(m);
		return ret;
	}

	@Override
	public void update(CouponTypeModel m) {
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		// Saving an edit keeps the issues already made: the remaining stock is the issued count
		// less the coupons already claimed.
		CouponTypeModel old = myDao.getByUuid(m.getUuid());
		if(old != null){
			// For example, old issued 100 with canIssued 70 means 30 were claimed, so saving
			// issued 150 gives canIssued 120.
			m.setCanIssuedNum(m.getIssuedNum() - (old.getIssuedNum() - old.getCanIssuedNum()));
		}else{
			// With no stored row nothing has been claimed, so the whole issue count is available.
			m.setCanIssuedNum(m.getIssuedNum());
		}
		if("1".equals(m.getCollectType())){
			//【用户领取】时
			if("1".equals(m.getLimitNumType())){
				//每人限领等于发行量
				m.setLimitNum(m.getIssuedNum());
			}
			m.setConvertIntegral(m.getConvertIntegral());
		}else{
			//其他领取类型时，默认将每人限领变成发行量，为了保证生成优惠券时的数据正确性
			m.setLimitNum(m.getIssuedNum());
			//兑换积分变成0
			m.setConvertIntegral(0);
		}
		//当最小消费金额为【无】时
		if("1".equals(m.getCouConditionType())){
			m.setCouCondition(0.0);
		}
		super.update(m);
	}

	/**
	 * Soft delete: delFlag becomes 2 instead of the 1 set by create and update, and the change is
	 * saved through super.update, so the row stays.
	 */
	public void delete(CouponTypeModel m) {
		m.setDelFlag("2");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	@Override
	public CouponTypeModel getByUuid(String uuid) {
		CouponTypeModel m = myDao.getByUuid(uuid);
		if(m != null){
			//发行量和限领数相等时
			if(m.getIssuedNum() == m.getLimitNum()){
				m.setLimitNumType("1");
			}else{
				m.setLimitNumType("2");
			}
			//当【最小消费金额】为【无】时
			if(m.getCouCondition() == 0.0){
				m.setCouConditionType("1");
			}else{
				m.setCouConditionType("2");
			}
		}
		return m;
	}
	
	 /**
	 * 按条件分页查询
	 * 
	 * @param qm
	 *            查询参数
	 * @param start
	 *            起始记录
	 * @param page
	 *            每页显示记录数
	 * @return
	 */
	public List<CouponTypeModel> searchCoupons(CouponTypeQueryModel qm, int start, int page) {
		return myDao.searchCoupons(qm, start, page);
	}
	
	 /**
	 * 根据优惠券搜索查询返回记录总条数
	 * 
	 * @param qm
	 * @return
	 */
	public int searchCouponsCount(CouponTypeQueryModel qm) {
		return myDao.searchCouponsCount(qm);
	}
	
	/**
	 * 根据店铺搜索查询返回记录列表
	 * 
	 * @param qm
	 * @return
	 */
	public List<CouponTypeModel> getCouponsByStoreUuid(CouponTypeQueryModel qm) {
		return myDao.getCouponsByStoreUuid(qm);
	}

	/**
	 * 获取可领取的优惠券类型
	 * 
	 * @return
	 */
	public List<CouponTypeModel> CanGetCouponType() {
		return myDao.CanGetCouponType();
	}

	/**
	 * 将优惠券可发行量减一
	 * 
	 * @param couponTypeModel
	 */
	public void reduceCouponCanIssuedNum(CouponTypeModel couponTypeModel) {
		myDao.reduceCouponCanIssuedNum(couponTypeModel);
	}

	/**
	 * Uuids with no stored type are skipped. The number of coupons comes from issuedNum, not
	 * canIssuedNum.
	 */
	public void createCoupon(List<String> ids) {
		for (String id : ids) {
			CouponTypeModel ctm = myDao.getByUuid(id);
			if(ctm!=null){
				// issuedNum 50 produces 50 detail rows and 50 expiry job calls.
				for (int n = 0; n < ctm.getIssuedNum(); n++) {
					CouponDetailsModel m = new CouponDetailsModel();
					m.setCouponTypeUuid(ctm.getUuid());
					//优惠券编号
					m.setCouponDetailNo(us.getNextUuid("CPNO",10));
					//使用范围
					m.setScope(ctm.getScope());
					//金额
					m.setMoney(ctm.getDenomination());
					//最小消费金额
					m.setMinConsumeMoney(ctm.getCouCondition());
					//开始时间
					m.setBeginTime(ctm.getStartTime());
					//结束时间
					m.setEndTime(ctm.getEndTime());
					//状态
					m.setState("1");
					//领取类型：0积分兑换，1用户领取，2系统直发
					m.setCouponType(ctm.getCollectType());
					//获取当前登录用户的店铺uuid
					m.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
					// The detail is saved before the job parameters are built, since they carry
					// the uuid read from m after this call.
					couponDetailsService.create(m);
					
					//请求参数
					Map<String,Object> jobMapParams = new HashMap<String,Object>();
					jobMapParams.put("couponDetailUuid", m.getUuid());	
					//过期时间的毫秒时间戳
					SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
					// If endTime cannot be parsed, the trace is printed and the job is still
					// called without a seconds entry.
					try {
						Date date=sdf.parse(m.getEndTime());
						jobMapParams.put("seconds", date.getTime()+"");
					} catch (ParseException e) {
						e.printStackTrace();
					}
					//调用优惠券过期作废组件
					mih.call("SysUser", "coupondetail_overdue_cancel",jobMapParams);
				}
				// makeFlag marks the type as generated, which getCanUseCouponTypeList filters on.
				// update is this class's override, so it reruns the normalisation; with issuedNum
				// unchanged, canIssuedNum stays the same: 100 - (100 - 70) = 70.
				ctm.setMakeFlag(true);
				update(ctm);
			}
		}
	}
	
}
