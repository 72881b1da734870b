/*
 * Manages coupon detail records, the coupons held by individual customers: the query methods pass
 * straight to CouponDetailsDAO, while create, update and delete stamp bookkeeping fields before
 * calling the base CRUD service. saveCustomerCouponRel issues coupons by copying the terms of a
 * coupon type into new detail rows and then lowering that type's issuable count through
 * CouponTypeService. toCancelState moves an unused coupon to the invalid state. The class-level
 * @Transactional makes each public call one Spring transaction, so under Spring's default rollback
 * rule a runtime exception partway through issuing several coupons undoes the database writes made
 * earlier in that call.
 */
package com.garrovia.b2b2c.promotion.coupondetails.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.customermgr.customer.service.CustomerInteractive;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;
import com.garrovia.b2b2c.promotion.coupondetails.dao.CouponDetailsDAO;
import com.garrovia.b2b2c.promotion.coupondetails.service.CouponDetailsService;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsModel;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsQueryModel;
import com.garrovia.b2b2c.promotion.coupontype.service.CouponTypeService;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CouponDetailsServiceImpl extends BaseServiceImpl<CouponDetailsModel, CouponDetailsQueryModel> implements CouponDetailsService {

    /**
     * 注入对应的DAO
     */
    private CouponDetailsDAO myDao = null;

    /**
     * Keeps the DAO in myDao for the custom queries below and also hands it to the base service,
     * so inherited CRUD and these queries go through the same DAO instance.
     */
    @Autowired
    public void setMyDao(CouponDetailsDAO dao) {
        this.myDao = dao;
        super.setDao(this.myDao);
    }

    @Autowired
    private UuidService us;

    @Autowired
    private CouponTypeService couponTypeService;


    @Autowired
    private CustomerInteractive customerInteractive;

    /**
     * 创建
     *
     * @param m
     * @return
     */
    @Override
    public String create(CouponDetailsModel m) {
        // Every new detail gets a fresh uuid from UuidService and delFlag "1", the live mark that
        // delete replaces with "2"; operator and both timestamps come from the logged-in user and
        // the current time, overriding anything the caller set.
        m.setUuid(us.getNextUuid());
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        m.setCreateTime(DateFormatHelper.getNowTimeStr());
        String ret = super.create(m);

        return ret;
    }

    /**
     * 更新
     *
     * @param m
     */
    @Override
    public void update(CouponDetailsModel m) {
        // delFlag is written back to "1" on every update, so a record updated after a logical
        // delete is marked live again.
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    /**
     * 逻辑删除优惠券明细
     *
     * @param m 实例
     */
    public void delete(CouponDetailsModel m) {
        // Logical delete: the row stays and only delFlag becomes "2", saved through the base
        // update rather than this class's update, which would reset the flag to "1".
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }


    /**
     * 根据用户Uuid获取属于该用户的优惠券数量
     *
     * @param qm
     * @return
     */
    public int getCouponsCountByCustomerUuid(CouponDetailsQueryModel qm) {
        return myDao.getCouponsCountByCustomerUuid(qm);
    }

    /**
     * 查找客户优惠券明细
     *
     * @param customerUuid
     * @param couponId
     * @param state
     * @param nowPage
     * @param showPage
     * @return
     */
    public List<CouponDetailsModel> searchCouponDetails(String customerUuid, String couponId, String state, int nowPage, int showPage) {
        return myDao.searchCouponDetails(customerUuid, couponId, state, nowPage, showPage);
    }

    /**
     * 获取客户优惠券数量
     *
     * @param customerUuid
     * @param couponId
     * @param state
     * @return
     */
    public int getCouponDetailsCount(String customerUuid, String couponId, String state) {
        return myDao.getCouponDetailsCount(customerUuid, couponId, state);
    }

    /**
     * 获取当前订单可以使用的优惠券
     *
     * @param customerUuid
     * @param storeUuid
     * @param orderMoney
     * @return
     */
    public List<CouponDetailsModel> getOrderSuitableCoupon(String customerUuid, String storeUuid, double orderMoney) {
        return myDao.getOrderSuitableCoupon(customerUuid, storeUuid, orderMoney);
    }

    /**
     * 获取领券记录
     *
     * @param customerUuid
     * @param storeUuid
     * @return
     */
    public List<Object[]> getCustomerCoupon(String customerUuid, String storeUuid) {
        return myDao.getCustomerCoupon(customerUuid, storeUuid);
    }

    /**
     * 保存优惠券与用户自定义领取关系
     *
     * @param customerUuid
     * @param storeUuid
     * @param couponTypeUuid
     * @param count
     */
    public void saveCustomerCouponRel(String customerUuid, String storeUuid, String couponTypeUuid, int
            count) {
        // Nothing is issued when count is zero or negative or the coupon type uuid is empty; for
        // example count 3 with a valid type creates three detail rows and calls
        // reduceCouponCanIssuedNum three times.
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                if (!StringUtil.isEmpty(couponTypeUuid)) {
                    CouponDetailsModel cdm = new CouponDetailsModel();

                    // The type is re-read on every pass, and its scope, denomination, minimum
                    // spend, validity window and collect type are copied into the detail, so later
                    // edits to the type row do not change coupons already issued.
                    CouponTypeModel ctm = couponTypeService.getByUuid(couponTypeUuid);

                    cdm.setCouponTypeUuid(couponTypeUuid);
                    cdm.setScope(ctm.getScope());
                    cdm.setMoney(ctm.getDenomination());
                    cdm.setMinConsumeMoney(ctm.getCouCondition());
                    cdm.setBeginTime(ctm.getStartTime());
                    cdm.setEndTime(ctm.getEndTime());
                    // New coupons start in STATE_WEIUSE, the only state toCancelState will change.
                    cdm.setState(CouponDetailsModel.STATE_WEIUSE);
                    cdm.setCouponType(ctm.getCollectType());
                    cdm.setStoreUuid(storeUuid);
                    cdm.setCustomerUuid(customerUuid);

                    // The customer name is copied only when the customer lookup returns a record;
                    // otherwise it stays the model's default empty string.
                    CustomerModel customerModel = customerInteractive.getCustomerModelByCondition(customerUuid);
                    if(customerModel!=null){
                        cdm.setCustomerName(customerModel.getCustomerName());
                    }

                    cdm.setCreateTime(DateFormatHelper.getNowTimeStr());
                    // create assigns uuid, delFlag, operator and timestamps; the call that follows
                    // then lowers the type's issuable count once for this coupon.
                    create(cdm);

                    //更新CouponType可使用数量
                    couponTypeService.reduceCouponCanIssuedNum(ctm);
                }
            }
        }
    }

    /**
     * 取消使用优惠券
     *
     * @param uuid
     */
    public void toCancelState(String uuid) {
        // Only a coupon found by uuid and still in STATE_WEIUSE becomes STATE_INVALID; a missing
        // uuid or a used or already invalid coupon is left unchanged without error. The save goes
        // through this.update, so operator, time and delFlag "1" are stamped as well.
        CouponDetailsModel m = myDao.getByUuid(uuid);
        if (m != null && CouponDetailsModel.STATE_WEIUSE.equals(m.getState())) {
            m.setState(CouponDetailsModel.STATE_INVALID);
            this.update(m);
        }
    }
}
