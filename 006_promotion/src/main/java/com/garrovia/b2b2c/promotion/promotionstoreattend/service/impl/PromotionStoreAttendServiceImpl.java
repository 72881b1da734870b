/*
 * Manages a store's sign-up records for promotions on top of the generic CRUD base class. create
 * and update stamp each record with the logged-in user, the current time and audit result "1"
 * (pending) before delegating to the base class. delete keeps the row and marks it with delete
 * flag "2" through an update. reviews applies one audit outcome to many records in a single DAO
 * call. The two read helpers build view models by pairing product lookups with summed stock
 * counts: one for a promotion's product page and one for the gifts attached to a promotion.
 */
package com.garrovia.b2b2c.promotion.promotionstoreattend.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.product.interactive.product.service.ProductInteractiveService;
import com.garrovia.b2b2c.product.interactive.product.vo.ProductInteractiveModel;
import com.garrovia.b2b2c.productstock.productattrstock.service.ProductAttrStockService;
import com.garrovia.b2b2c.promotion.coupontype.service.CouponTypeService;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.promotiondedeparam.service.PromotionDeDeParamService;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.dao.PromotionStoreAttendDAO;
import com.garrovia.b2b2c.promotion.promotionstoreattend.service.PromotionStoreAttendService;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendQueryModel;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.service.PromotionStoreAttendDetailService;
import com.garrovia.b2b2c.promotion.storeback.web.promotionstoreattend.vo.ProductWebModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.sysback.service.StoreComplexInteractive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PromotionStoreAttendServiceImpl extends BaseServiceImpl<PromotionStoreAttendModel, PromotionStoreAttendQueryModel> implements PromotionStoreAttendService {

    /**
     * Typed reference to the same DAO that is handed to the base class, kept so reviews can call
     * the DAO's batch method; null until setMyDao runs at injection.
     */
    private PromotionStoreAttendDAO myDao = null;
    
    @Autowired
    private UuidService us;
    
    @Autowired
    private PromotionStoreAttendDetailService psadService;
    
    @Autowired
    private ProductInteractiveService pInteractiveService;
    
    @Autowired
    private ProductAttrStockService pasService;
    
    @Autowired
    private PromotionDeDeParamService pddpService;
    
    @Autowired
    private CouponTypeService ctService;
    
    @Autowired
    private StoreComplexInteractive storeComplexInteractive;

    /**
     * Spring calls this setter at startup; the one DAO is kept locally and also passed to the base
     * class through setDao.
     */
    @Autowired
    public void setMyDao(PromotionStoreAttendDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }
    
    /**
     * Fills in every server-side field before the insert: a new uuid, delete flag "1", operator,
     * operation time, attend time, audit result "1" and the logged-in store's uuid. Any of these
     * values sent by the caller are overwritten. Returns whatever the base create returns.
     */
    @Override
    public String create(PromotionStoreAttendModel m) {
        m.setUuid(us.getNextUuid());
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        m.setAttendTime(DateFormatHelper.getNowTimeStr());
        m.setAuditResult("1");
        m.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
        // The store name is copied only when the store lookup finds a model; otherwise storeName
        // keeps its incoming value, which defaults to "".
        StoreComplexModel storeComplexModel = this.storeComplexInteractive.getStoreComplexModel(LoginUserHelper.getStoreLoginUserUuid());
        if(storeComplexModel!=null){
            m.setStoreName(storeComplexModel.getStoreAccount().getStoreName());
        }
        String ret = super.create(m);
        return ret;
    }    

    /**
     * Every update resets the audit result to "1", so editing an approved or rejected attendance
     * puts it back to pending; the delete flag is also forced back to "1".
     */
    @Override
    public void update(PromotionStoreAttendModel m) {
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        m.setAuditResult("1");
        super.update(m);
    }


    /**
     * Soft delete: the record stays in the table with delete flag "2", written through the base
     * update along with the operator and time.
     */
    public void delete(PromotionStoreAttendModel m) {
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    /**
     * Builds one template model holding the outcome, the comment, the operator and the audit
     * timestamps, and passes it with the uuid list to the DAO, so every listed record gets the
     * same values. reviewType is stored as given, for example "2" or "3" per the model's audit
     * constants.
     */
    public void reviews(List<String> needReviewUuids, String reviewType, String auditDesc) {
        PromotionStoreAttendModel m = new PromotionStoreAttendModel();
        m.setAuditResult(reviewType);
        m.setAuditDesc(auditDesc);
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        m.setAuditOperUuid(LoginUserHelper.getLoginUserUuid());
        m.setAuditTime(DateFormatHelper.getNowTimeStr());
        this.myDao.reviews(needReviewUuids, m);
    }

    /**
     * Pages through the promotion's product ids using iDisplayStart and iDisplayLength, then loads
     * each product and its total stock. Ids whose product lookup returns null are skipped, so the
     * result can be shorter than the page. A null or empty id list gives an empty list, never
     * null.
     */
    public List<ProductWebModel> getProductListByPromotionUuid(String uuid, int iDisplayStart,
            int iDisplayLength) {
        List<ProductWebModel> list = new ArrayList<ProductWebModel>();
        List<String> productIds = this.psadService.getProductIdsByPromotionUuid(uuid, iDisplayStart, iDisplayLength);
        if(productIds!=null&&productIds.size() > 0){
            for(String productId:productIds){
                ProductInteractiveModel m = this.pInteractiveService.getProductByUuid(productId);
                if(m!=null){
                    int num = this.pasService.getStockSumByProductUuid(productId);
                    ProductWebModel pWebModel = new ProductWebModel();
                    pWebModel.setProductInteractiveModel(m);
                    pWebModel.setProductStock(num);
                    list.add(pWebModel);
                }
            }            
            return list;
        }
        return list;
    }    

    /**
     * Loads a promotion's gift parameters and sorts them by gift type: "1" entries become product
     * view models with total stock, and "2" entries become coupon type models. The map holds at
     * most one key, "1" or "2". It is empty when there are no parameters or when the last type is
     * neither value.
     */
    public Map<String,List> getGiftModels(String promotionStoreUuid) {
        Map<String,List> map = new HashMap<String,List>();
        List<PromotionDeDeParamModel> pddpModels = this.pddpService.getGiftModels(promotionStoreUuid);
        List poModels = new ArrayList();
        List ctModels = new ArrayList();
        String giftType = "";
        if(pddpModels!=null&&pddpModels.size() > 0){
            for(PromotionDeDeParamModel pm:pddpModels){
                giftType = pm.getGiftType();
                if("1".equals(pm.getGiftType())){
                    ProductInteractiveModel m = this.pInteractiveService.getProductByUuid(pm.getGiftUuid());
                    if(m!=null&&m.getProductMain()!=null){
                        // Stock is summed by the product-main uuid of the loaded product, whereas
                        // getProductListByPromotionUuid sums by the id it was given.
                        int num = this.pasService.getStockSumByProductUuid(m.getProductMain().getUuid());
                        ProductWebModel pwModel = new ProductWebModel();
                        pwModel.setProductInteractiveModel(m);
                        pwModel.setProductStock(num);
                        poModels.add(pwModel);
                    }
                }else if("2".equals(pm.getGiftType())){
                    CouponTypeModel m = ctService.getByUuid(pm.getGiftUuid());
                    ctModels.add(m);
                }              
            }
        }
        // only the gift type of the last parameter decides which list is returned
        if("1".equals(giftType)){
            map.put("1", poModels);
        }else if("2".equals(giftType)){
            map.put("2", ctModels);
        }
        return map;
    }

    
}
