/*
 * Implements promotion definition CRUD, saving each promotion together with its usage-condition
 * detail rows and its member-level restriction, and serves per-store promotion lookups. create,
 * update and getByUuid share one form shape: an array of condition uuids plus a map keyed
 * "<uuid>_main" and "<uuid>_next" that holds step numbers. Every store lookup goes through
 * getPromotionCacheModelByStoreUuid. That method returns the DAO's stored bundle list for the
 * store, or, when the DAO gives null, builds one bundle per promotion from several services and
 * stores it. getAllByStoreUuid and getProductJoinedPromotions then filter those bundles by state,
 * type, audit result and the current time.
 */
package com.garrovia.b2b2c.promotion.promotiondefine.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.customermgr.customershoplevel.service.CustomerShopLevelInteractive;
import com.garrovia.b2b2c.customermgr.customershoplevel.vo.CustomerShopLevelModel;
import com.garrovia.b2b2c.promotion.promotioncustomer.service.PromotionCustomerService;
import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerModel;
import com.garrovia.b2b2c.promotion.promotiondedeparam.service.PromotionDeDeParamService;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamModel;
import com.garrovia.b2b2c.promotion.promotiondefine.dao.PromotionDefineDAO;
import com.garrovia.b2b2c.promotion.promotiondefine.service.PromotionDefineService;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionCacheModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineQueryModel;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.service.PromotionDefineDetailService;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.vo.PromotionDefineDetailModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.service.PromotionStoreAttendDetailService;
import com.garrovia.b2b2c.promotion.storeback.service.promotionstoreattend.StorePromotionStoreAttendService;
import com.garrovia.b2b2c.promotion.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 促销活动定义Service实现
 *
 */
@Service
@Transactional
public class PromotionDefineServiceImpl extends BaseServiceImpl<PromotionDefineModel, PromotionDefineQueryModel> implements PromotionDefineService {

    /**
     * Typed DAO reference used for getByUuid, getByCondition and the per-store cache calls; it is
     * set together with the base DAO in setMyDao.
     */
    private PromotionDefineDAO myDao = null;

    // uuid
    @Autowired
    private UuidService us;
    // 促销使用条件自定义
    @Autowired
    private PromotionDefineDetailService pddService;
    // 自定义会员等级
    @Autowired
    private PromotionCustomerService pcService;
    // 获取有效等级
    @Autowired
    private CustomerShopLevelInteractive cslInteractive;
    // 店铺报名活动service
    @Autowired
    private StorePromotionStoreAttendService storePromotionStoreAttendService;
    // 店铺活动明细service
    @Autowired
    private PromotionStoreAttendDetailService promotionStoreAttendDetailService;
    // 活动定义明细service
    @Autowired
    private PromotionDefineDetailService promotionDefineDetailService;
    // 活动定义customer自定义
    @Autowired
    private PromotionCustomerService promotionCustomerService;
    // 店铺活动赠品明细
    @Autowired
    private PromotionDeDeParamService promotionDeDeParamService;

    /**
     * Injects one DAO into both this typed field and the base class, so the base CRUD calls and
     * this class's own DAO calls reach the same object.
     */
    @Autowired
    public void setMyDao(PromotionDefineDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    /**
     * 创建活动
     * @param m
     * @return
     */
    @Override
    public String create(PromotionDefineModel m) {
        // The uuid is assigned first because the detail rows and the member-level model below are
        // linked to it before the promotion row itself is saved.
        m.setUuid(us.getNextUuid());
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        m.setCreateTime(DateFormatHelper.getNowTimeStr());
        m.setPromotionDefineNo(us.getNextUuid("PDNO", 11));

        // 活动类型：暂时现象平台活动，放1
        m.setPromotionType("1");

        // 修饰时间
        m.setBeginTime(m.getBeginTime() + " 00:00:00");
        // Begin times get " 00:00:00" appended and end times get " 23:59:59", so day-only values
        // from the form cover whole days.
        m.setEndTime(m.getEndTime() + " 23:59:59");
        m.setAttendBeginTime(m.getAttendBeginTime() + " 00:00:00");
        m.setAttendEndTime(m.getAttendEndTime() + " 23:59:59");
        // 保存促销使用条件自定义
        for (String id: m.getPrivilegeUseDefineUuid()) {
            PromotionDefineDetailModel pddModel = new PromotionDefineDetailModel();
            pddModel.setPrivilegeUseDefineUuid(id);
            pddModel.setPromotionDefineUuid(m.getUuid());
            // Each condition uuid needs both an "<id>_main" and an "<id>_next" entry holding an
            // integer. A missing or non-numeric entry makes Integer.parseInt throw
            // NumberFormatException, a runtime exception, which under Spring's default rules rolls
            // back this transactional call.
            pddModel.setMainStep(Integer.parseInt(m.getMap().get(id + "_main")));
            pddModel.setNextStep(Integer.parseInt(m.getMap().get(id + "_next")));
            pddService.create(pddModel);
        }
        // 保存会员等级限制
        m.getPcModel().setPromotionDefineUuid(m.getUuid());
        pcService.create(m.getPcModel());
        // The promotion row is saved last, after its detail and member-level rows, and the base
        // create's return value is passed back.
        String ret = super.create(m);
        return ret;
    }

    /**
     * 更新活动
     * @param m
     */
    @Override
    public void update(PromotionDefineModel m) {
        // Unlike create, update leaves the begin, end and attend times as given and assigns no new
        // uuid, promotion number or create time.
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        // 活动类型：暂时现象平台活动，放1
        m.setPromotionType("1");

        // 根据主fk更新明细
        pddService.deleteByPromotionDefineUuid(m.getUuid());
        // 保存促销使用条件自定义
        for (String id: m.getPrivilegeUseDefineUuid()) {
            PromotionDefineDetailModel pddModel = new PromotionDefineDetailModel();
            pddModel.setPrivilegeUseDefineUuid(id);
            pddModel.setPromotionDefineUuid(m.getUuid());
            pddModel.setMainStep(Integer.parseInt(m.getMap().get(id + "_main")));
            pddModel.setNextStep(Integer.parseInt(m.getMap().get(id + "_next")));
            pddService.create(pddModel);
        }
        // 保存会员等级限制
        m.getPcModel().setPromotionDefineUuid(m.getUuid());
        pcService.update(m.getPcModel());
        super.update(m);
    }

    /**
     * Soft delete: the row stays, and only delFlag changes to "2" (create and update set "1"). The
     * change is written through the base update along with the operator and the time.
     */
    public void delete(PromotionDefineModel m) {
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    /**
     * 根据主键获取活动
     * @param uuid
     * @return
     */
    @Override
    public PromotionDefineModel getByUuid(String uuid) {
        // Returns null when no row exists. Otherwise it fills privilegeUseDefineUuid and map in
        // the shape that create and update read; for example, a detail row with condition "A",
        // main step 3 and next step 1 gives the array ["A"] and the map {"A_main"="3",
        // "A_next"="1"}.
        PromotionDefineModel m = myDao.getByUuid(uuid);
        if (m != null) {
            List<PromotionDefineDetailModel> pddms = pddService.getByPromotionDefineUuid(uuid);
            Map<String, String> map = new HashMap<String, String>();
            String[] str = new String[pddms.size()];
            for (int n = 0; n < pddms.size(); n++) {
                PromotionDefineDetailModel pddm = pddms.get(n);
                String id = pddm.getPrivilegeUseDefineUuid();
                str[n] = id;
                map.put(id + "_main", pddm.getMainStep() + "");
                map.put(id + "_next", pddm.getNextStep() + "");
            }
            m.setPrivilegeUseDefineUuid(str);
            m.setMap(map);
            return m;
        }
        return m;
    }

    // 获取有效等级
    public List<CustomerShopLevelModel> searchCustomerShopLevel() {
        return cslInteractive.getShopLevelModelList();
    }

    public List<PromotionDefineModel> getAllByStoreUuid(String storeUuid, String type){
        // Returns an empty list, never null, when the store has no bundles or none passes the
        // filter.
        List<PromotionDefineModel> returnList=new ArrayList<PromotionDefineModel>();
        List<PromotionCacheModel> list=this.getPromotionCacheModelByStoreUuid(storeUuid);
        if(list!=null&&list.size()>0){
            PromotionDefineModel pd;PromotionStoreAttendModel psa;
            for(PromotionCacheModel pc:list){
                pd=pc.getPromotionDefineModel();
                psa=pc.getPromotionStoreAttendModel();

                // A bundle is kept only when its definition and its store attend record both
                // exist, state is "1", type equals the argument and audit result is "2". Because
                // the checks short-circuit in this order, a null type argument throws
                // NullPointerException only once a bundle passes the first three checks.
                if(pd!=null&&psa!=null&&"1".equals(pd.getState())&&type.equals(pd.getType())&&"2".equals(psa.getAuditResult())){
                    // Both DateUtil.compareTime checks must pass: the first takes begin time with
                    // now, the second takes now with end time, and the current time is read anew
                    // for each call.
                    if(DateUtil.compareTime(pd.getBeginTime(), DateFormatHelper.getNowTimeStr())&&
                            DateUtil.compareTime(DateFormatHelper.getNowTimeStr(), pd.getEndTime())){
                        returnList.add(pd);
                    }
                }
            }
            return returnList;
        }
        return returnList;
    }
    /**
     * Applies the same filter as getAllByStoreUuid, then keeps only the promotions this product
     * takes part in for the store.
     */
    public List<PromotionDefineModel> getProductJoinedPromotions(String productUuid, String storeUuid, String type) {
        List<PromotionDefineModel> returnList=new ArrayList<PromotionDefineModel>();
        List<PromotionDefineModel> list=new ArrayList<PromotionDefineModel>();
        List<PromotionCacheModel> pcs=this.getPromotionCacheModelByStoreUuid(storeUuid);
        if(pcs!=null&&pcs.size()>0){
            PromotionDefineModel pd;PromotionStoreAttendModel psa;
            for(PromotionCacheModel pc:pcs){
                pd=pc.getPromotionDefineModel();
                psa=pc.getPromotionStoreAttendModel();

                if(pd!=null&&psa!=null&&"1".equals(pd.getState())&&type.equals(pd.getType())&&"2".equals(psa.getAuditResult())) {
                    if (DateUtil.compareTime(pd.getBeginTime(), DateFormatHelper.getNowTimeStr()) &&
                            DateUtil.compareTime(DateFormatHelper.getNowTimeStr(), pd.getEndTime())) {
                        list.add(pd);
                    }
                }
            }
        }
        if(list!=null&&list.size()>0){
            PromotionStoreAttendModel psam;
            for(PromotionDefineModel m:list){
                // The store attend record is fetched again from the service here, not taken from
                // the cached bundle; a null record drops the promotion.
                psam=storePromotionStoreAttendService.getPromoStoreAttendByPromoDefineUuid(m.getUuid(), storeUuid);
                if(psam!=null){
                    // allState "1" admits the promotion for any product. Otherwise the product
                    // must appear in the attend record's product id list, and a null or empty list
                    // admits nothing.
                    if("1".equals(psam.getAllState())){
                        returnList.add(m);
                    }else{
                        List<String> productUuids=promotionStoreAttendDetailService.getProductIdsByPromotionUuid(psam.getUuid());
                        if(productUuids!=null&&productUuids.size()>0){
                            if(productUuids.contains(productUuid)){
                                returnList.add(m);
                            }
                        }
                    }
                }
            }
            return returnList;
        }
        return returnList;
    }

    public List<PromotionCacheModel> getPromotionCacheModelByStoreUuid(String storeUuid){
        // Any non-null result from the DAO, even an empty list, is returned as is; only null
        // starts a rebuild.
        List<PromotionCacheModel> list=myDao.getPromotionCacheModelByStoreUuid(storeUuid);
        if(list!=null){
            return list;
        }else{
            // 先拿到所有相关的
            list=new ArrayList<PromotionCacheModel>();
            // Selects every promotion definition whose storeUuid equals the argument, with EQ
            // registered in the query's condition map for that field.
            PromotionDefineQueryModel qm=new PromotionDefineQueryModel();
            qm.setStoreUuid(storeUuid);
            qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
            List<PromotionDefineModel> pds=myDao.getByCondition(qm);
            if(pds!=null&&pds.size()>0){
                PromotionStoreAttendModel psa;List<PromotionDefineDetailModel> pdds;PromotionCustomerModel pc;
                for(PromotionDefineModel pd:pds){
                    if(pd!=null){
                        String promotionDefineUuid=pd.getUuid();
                        PromotionCacheModel model=new PromotionCacheModel();
                        model.setPromotionDefineModel(pd);

                        // Each bundle collects the store's attend record, the detail rows and the
                        // member-level model. Products and gift params are looked up by the attend
                        // record's uuid, so they stay unset when that record is null.
                        psa=storePromotionStoreAttendService.getPromoStoreAttendByPromoDefineUuid(promotionDefineUuid, storeUuid);
                        model.setPromotionStoreAttendModel(psa);

                        pdds=promotionDefineDetailService.getByPromotionDefineUuid(promotionDefineUuid);
                        model.setPromotionDefineDetailModel(pdds);

                        pc=promotionCustomerService.getByPromotionUuid(promotionDefineUuid);
                        model.setPromotionCustomerModel(pc);

                        List<String> products;List<PromotionDeDeParamModel> pddps;
                        if(psa!=null){
                            products=promotionStoreAttendDetailService.getProductIdsByPromotionUuid(psa.getUuid());
                            model.setProducts(products);
                            pddps=promotionDeDeParamService.getGiftModels(psa.getUuid());
                            model.setPromotionDeDeParams(pddps);
                        }
                        list.add(model);
                    }
                }
            }
            // The rebuilt list is handed to setPromotionCache even when empty, then returned; null
            // definitions in the query result get no bundle.
            myDao.setPromotionCache(storeUuid, list);
        }
        return list;
    }

}
