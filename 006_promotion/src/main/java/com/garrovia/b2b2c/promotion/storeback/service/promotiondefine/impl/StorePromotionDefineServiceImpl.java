/*
 * Handles a store's back-office promotion definitions: creating, updating, soft-deleting, loading
 * and listing them, and choosing products, gift products and coupons for them. On create and
 * update, the model is stamped with the operator, time and store taken from the login helpers. Its
 * detail rows are rewritten, one per selected privilege use define uuid, with steps read from the
 * model's map under "<id>_main" and "<id>_next". Customer tags are joined onto the customer model,
 * and a store-attend record whose audit result follows a website setting is written. getByUuid
 * turns the stored rows back into that same array, map and tag shape, so the edit form receives
 * what create consumed. The listing and picker methods combine DAO results with attend records,
 * product data, stock sums and coupon types.
 */
package com.garrovia.b2b2c.promotion.storeback.service.promotiondefine.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.cms.storetags.service.StoreTagsInteractive;
import com.garrovia.b2b2c.cms.storetags.vo.StoreTagsModel;
import com.garrovia.b2b2c.customermgr.customerstorelevel.vo.CustomerStoreLevelModel;
import com.garrovia.b2b2c.customermgr.storeback.service.customerstorelevel.CustomerStoreLevelInteractive;
import com.garrovia.b2b2c.product.interactive.product.service.ProductInteractiveService;
import com.garrovia.b2b2c.product.interactive.product.vo.ProductInteractiveModel;
import com.garrovia.b2b2c.product.interactive.product.vo.ProductInteractiveQueryModel;
import com.garrovia.b2b2c.product.productmain.vo.ProductMainModel;
import com.garrovia.b2b2c.product.productpub.vo.ProductType;
import com.garrovia.b2b2c.productstock.productattrstock.service.ProductAttrStockService;
import com.garrovia.b2b2c.promotion.coupontype.service.CouponTypeService;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeQueryModel;
import com.garrovia.b2b2c.promotion.promotioncustomer.service.PromotionCustomerService;
import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerModel;
import com.garrovia.b2b2c.promotion.promotiondedeparam.service.PromotionDeDeParamService;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineQueryModel;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.service.PromotionDefineDetailService;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.vo.PromotionDefineDetailModel;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionDefineType;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.service.PromotionStoreAttendDetailService;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.vo.PromotionStoreAttendDetailModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.service.PromotionUseDefineService;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;
import com.garrovia.b2b2c.promotion.storeback.dao.promotiondefine.StorePromotionDefineDAO;
import com.garrovia.b2b2c.promotion.storeback.service.promotiondefine.StorePromotionDefineService;
import com.garrovia.b2b2c.promotion.storeback.service.promotionstoreattend.StorePromotionStoreAttendService;
import com.garrovia.b2b2c.promotion.storeback.web.promotiondefine.vo.ProductWebModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.sysback.service.StoreComplexInteractive;
import com.garrovia.b2b2c.websiteoperation.websiteoperate.service.WebsiteOperateInteractive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 店铺端的活动定义的service实现类
 */
@Service
@Transactional
public class StorePromotionDefineServiceImpl extends BaseServiceImpl<PromotionDefineModel, PromotionDefineQueryModel> implements StorePromotionDefineService {
    /**
     * Kept with its concrete type so store-specific queries (getAttendPromotions,
     * getPromoTypeByPromoDeUuid, deletes) can be called; the base class only receives it through
     * setDao.
     */
    private StorePromotionDefineDAO myDao = null;

    @Autowired
    public void setMyDao(StorePromotionDefineDAO dao) {
        this.myDao = dao;
        // Passing the same DAO to the base class is what super.create, super.update and the
        // inherited CRUD calls use, so both fields must point at one DAO.
        super.setDao(dao);
    }

    @Autowired
    private UuidService us;

    @Autowired
    private PromotionDefineDetailService pddService;

    @Autowired
    private PromotionCustomerService pcService;

    @Autowired
    private PromotionStoreAttendDetailService psadService;

    @Autowired
    private ProductInteractiveService pInteractiveService;

    @Autowired
    private ProductAttrStockService pasService;

    @Autowired
    private CouponTypeService ctService;

    @Autowired
    private PromotionDeDeParamService pddpService;

    @Autowired
    private StorePromotionStoreAttendService psaService;

    /**
     * 店铺客户级别接口
     */
    @Autowired
    private CustomerStoreLevelInteractive cslInteractive;

    /**
     * 店铺标签接口
     */
    @Autowired
    private StoreTagsInteractive stInteractive;

    /**
     * 网站信息接口
     */
    @Autowired
    private WebsiteOperateInteractive woInteractive;

    /**
     * 店铺信息接口
     */
    @Autowired
    private StoreComplexInteractive storeComplexInteractive;

    /**
     * 使用规则接口
     */
    @Autowired
    private PromotionUseDefineService promotionUseDefineService;

    @Override
    public String create(PromotionDefineModel m) {
        // The uuid is assigned first because the detail rows, customer model and attend record
        // below all reference it before the definition itself is saved.
        m.setUuid(us.getNextUuid());
        // "1" marks a live definition; delete sets "2", and the store listing only returns rows
        // whose delFlag equals "1".
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        // A separate definition number drawn from the uuid service, distinct from the record uuid.
        m.setPromotionDefineNo(us.getNextUuid("PDNO", 11));
        m.setCreateTime(DateFormatHelper.getNowTimeStr());
        // Every definition created or updated here gets promotion type "2".
        m.setPromotionType("2");
        m.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
        //获取店铺名称
        StoreComplexModel storeComplexModel = storeComplexInteractive.getStoreComplexModel(LoginUserHelper.getStoreLoginUserUuid());
        if (storeComplexModel != null) {
            m.setStoreName(storeComplexModel.getStoreAccount().getStoreName());
        }
        //添加日起
        m.setBeginTime(m.getBeginTime() + " 00:00:00");
        m.setEndTime(m.getEndTime() + " 23:59:59");
        m.setAttendBeginTime(m.getAttendBeginTime() + " 00:00:00");
        m.setAttendEndTime(m.getAttendEndTime() + " 23:59:59");

        // Each selected id needs integer strings under "<id>_main" and "<id>_next" in the map; for
        // id "a1" with {"a1_main":"2","a1_next":"0"} a row with main step 2 and next step 0 is
        // created. A missing key makes Integer.parseInt throw NumberFormatException, and an
        // unchecked exception rolls back the transaction.
        for (String id : m.getPrivilegeUseDefineUuid()) {
            PromotionDefineDetailModel pddModel = new PromotionDefineDetailModel();
            pddModel.setPrivilegeUseDefineUuid(id);
            pddModel.setPromotionDefineUuid(m.getUuid());
            pddModel.setMainStep(Integer.parseInt(m.getMap().get(id + "_main")));
            pddModel.setNextStep(Integer.parseInt(m.getMap().get(id + "_next")));
            pddService.create(pddModel);
        }
        //给活动定义的行为设的uuid
        m.getPcModel().setPromotionDefineUuid(m.getUuid());
        // Tags are joined with a trailing comma, so ["t1","t2"] becomes "t1,t2,"; a null array, an
        // empty array or an empty first element leaves "" meaning no tags.
        String tags = "";
        //判断是否选择了标签
        if (m.getCustomerTagUuid() != null && m.getCustomerTagUuid().length > 0 && !"".equals(m.getCustomerTagUuid()[0])) {
            for (String tagUuid : m.getCustomerTagUuid()) {
                //拼接客户标签
                tags = tags + tagUuid + ",";
            }
        }
        m.getPcModel().setCustomerTagUuid(tags);
        //保存活动定义行为
        pcService.create(m.getPcModel());
        //把店铺参与活动的信息存起来
        PromotionStoreAttendModel psaModel = new PromotionStoreAttendModel();
        // The attend record ties the current store to its own definition; allState and the audit
        // result for this store are read back from it later.
        psaModel.setPromotionDefineUuid(m.getUuid());
        //获取是否有网站审核标识
        String mark = woInteractive.getValueByKey("store.promotion.audit");
        if ("1".equals(mark)) {
            psaModel.setAuditResult("1");
        } else {
            psaModel.setAuditResult("2");
            psaModel.setAuditTime(DateFormatHelper.getNowTimeStr());
        }
        psaModel.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
        if (storeComplexModel != null) {
            psaModel.setStoreName(storeComplexModel.getStoreAccount().getStoreName());
        }
        psaModel.setAllState(m.getAllState());
        psaService.create(psaModel);

        //进行添加活动的操作
        String ret = super.create(m);

        return ret;
    }

    /**
     * Detail rows are not compared with the stored ones: they are all deleted and recreated, so
     * ids dropped from the form disappear. The customer model is updated rather than created, and
     * the attend record is created only if this store has none.
     */
    @Override
    public void update(PromotionDefineModel m) {
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        m.setPromotionType("2");
        m.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
        //获取店铺名称
        StoreComplexModel storeComplexModel = storeComplexInteractive.getStoreComplexModel(LoginUserHelper.getStoreLoginUserUuid());
        if (storeComplexModel != null) {
            m.setStoreName(storeComplexModel.getStoreAccount().getStoreName());
        }
        //把原来的关联关系删除
        pddService.deleteByPromotionDefineUuid(m.getUuid());
        //再重新保存
        for (String id : m.getPrivilegeUseDefineUuid()) {
            PromotionDefineDetailModel pddModel = new PromotionDefineDetailModel();
            pddModel.setPrivilegeUseDefineUuid(id);
            pddModel.setPromotionDefineUuid(m.getUuid());
            // Same parsing as in create: each id must have integer strings under "<id>_main" and
            // "<id>_next", or parseInt throws and the transaction rolls back.
            pddModel.setMainStep(Integer.parseInt(m.getMap().get(id + "_main")));
            pddModel.setNextStep(Integer.parseInt(m.getMap().get(id + "_next")));
            pddService.create(pddModel);
        }
        //把可参与活动的行为关联设置进来
        m.getPcModel().setPromotionDefineUuid(m.getUuid());
        // Same joining as create, e.g. ["t1"] becomes "t1,".
        String tags = "";
        //判断是否选择了标签
        if (m.getCustomerTagUuid() != null && m.getCustomerTagUuid().length > 0 && !"".equals(m.getCustomerTagUuid()[0])) {
            for (String tagUuid : m.getCustomerTagUuid()) {
                tags = tags + tagUuid + ",";
            }
        }
        m.getPcModel().setCustomerTagUuid(tags);
        pcService.update(m.getPcModel());
        //更改店铺参与模型中的内容
        PromotionStoreAttendModel psaModel = psaService.getPromoStoreAttendByPromoDefineUuid(m.getUuid(), LoginUserHelper.getStoreLoginUserUuid());
        //获取是否有网站审核标识
        String mark = woInteractive.getValueByKey("store.attend.audit");
        // No record yet: one is built as in create, with result "1" when the setting is "1" and
        // "2" otherwise, but without an audit time.
        if (psaModel == null) {
            psaModel = new PromotionStoreAttendModel();
            psaModel.setPromotionDefineUuid(m.getUuid());
            psaModel.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
            if (storeComplexModel != null) {
                psaModel.setStoreName(storeComplexModel.getStoreAccount().getStoreName());
            }
            psaModel.setAllState(m.getAllState());
            psaModel.setAllState(m.getAllState());
            if ("1".equals(mark)) {
                psaModel.setAuditResult("1");
            } else {
                psaModel.setAuditResult("2");
            }
            psaService.create(psaModel);
        } else {
            // Existing record: allState is refreshed and the result is forced to "1" only when the
            // setting is "1"; otherwise the earlier result is kept.
            psaModel.setAllState(m.getAllState());
            if ("1".equals(mark)) {
                psaModel.setAuditResult("1");
            }
            psaService.update(psaModel);
        }
        // isGiftPromotion is recomputed on every update from the definition's types, "1" for a
        // gift promotion and "0" otherwise.
        if (getPromoTypeByPromoDeUuid(m.getUuid())) {
            m.setIsGiftPromotion("1");
        } else {
            m.setIsGiftPromotion("0");
        }

        //进行修改操作
        super.update(m);
    }

    /**
     * 伪删除活动，修改删除标识
     *
     * @param m
     */
    public void delete(PromotionDefineModel m) {
        // Soft delete: the row stays, but the store listing filters on delFlag "1", so it no
        // longer appears there; detail and attend rows are not touched.
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    @Override
    public PromotionDefineModel getByUuid(String uuid) {
        // Returns null for an unknown uuid. For a found definition, allState is overlaid from the
        // logged-in store's attend record when one exists.
        PromotionDefineModel m = (PromotionDefineModel) this.myDao.getByUuid(uuid);
        if (m != null) {
            PromotionStoreAttendModel psaModel = psaService.getPromoStoreAttendByPromoDefineUuid(m.getUuid(), LoginUserHelper.getStoreLoginUserUuid());
            if (psaModel != null) {
                m.setAllState(psaModel.getAllState());
            }

        }
        if (m == null) {
            return null;
        }
        // Rebuilds the form input from the detail rows: a row (a1, main 2, next 0) yields array
        // ["a1"] and map {"a1_main":"2","a1_next":"0"}, exactly what create and update parse.
        List<PromotionDefineDetailModel> pddms = pddService.getByPromotionDefineUuid(uuid);
        //初始化一个map
        Map<String, String> map = new HashMap<String, String>();
        //获取全部的主线与支线
        String[] privilegeUseDefineUuids = new String[pddms.size()];
        PromotionDefineDetailModel pddm;
        for (int n = 0; n < pddms.size(); n++) {
            pddm = pddms.get(n);
            String id = pddm.getPrivilegeUseDefineUuid();
            privilegeUseDefineUuids[n] = id;
            map.put(id + "_main", pddm.getMainStep() + "");
            map.put(id + "_next", pddm.getNextStep() + "");
        }
        //放入活动内容
        m.setPrivilegeUseDefineUuid(privilegeUseDefineUuids);
        //放入map
        m.setMap(map);
        PromotionCustomerModel pcm = m.getPcModel();
        if (pcm != null) {
            String tags = pcm.getCustomerTagUuid();
            // Splitting "t1,t2," gives ["t1","t2"] because String.split drops trailing empty
            // strings; an empty tag string leaves customerTagUuid as loaded.
            if (!StringUtil.isEmpty(tags)) {
                //分割客户标签
                m.setCustomerTagUuid(tags.split(","));
            }
        }
        return m;
    }

    public void deletes(List<String> needDeleteUuids) {
        // The definitions go first; then the attend record each one has for the logged-in store is
        // collected and removed. Definitions without such a record add nothing to ids.
        myDao.deletes(needDeleteUuids);
        if (needDeleteUuids != null && needDeleteUuids.size() > 0) {
            List<String> ids = new ArrayList<String>();
            for (String uuid : needDeleteUuids) {
                PromotionStoreAttendModel m = psaService.getPromoStoreAttendByPromoDefineUuid(uuid, LoginUserHelper.getStoreLoginUserUuid());
                if (m != null) {
                    ids.add(m.getUuid());
                }
            }
            psaService.deletes(ids);
        }
    }

    /**
     * Only promotionAttendType "store" lists the store's own definitions, filtered to delFlag "1"
     * and enriched per row. Any other value, including null, returns getAttendPromotions
     * unchanged.
     */
    public List<PromotionDefineModel> getByCondition(PromotionDefineQueryModel qm, int start, int pageShow) {
        List<PromotionDefineModel> list = null;
        if ("store".equals(qm.getPromotionAttendType())) {
            qm.setDelFlag("1");
            // The condition map tells the base query to compare delFlag with the EQ operator.
            qm.getMapCondition().put("delFlag", ConditionOpTypeEnum.EQ.getCode());
            list = this.myDao.getByCondition(qm, start, pageShow);
            if (list != null && list.size() > 0) {
                // Each row costs two extra lookups: the attend record gives allState and
                // reviewState (the audit result), and the type query decides isGiftPromotion.
                // Non-gift rows keep whatever flag the DAO returned.
                for (PromotionDefineModel m : list) {
                    PromotionStoreAttendModel psaModel = psaService.getPromoStoreAttendByPromoDefineUuid(m.getUuid(), LoginUserHelper.getStoreLoginUserUuid());
                    if (psaModel != null) {
                        m.setAllState(psaModel.getAllState());
                        m.setReviewState(psaModel.getAuditResult());
                    }
                    if (getPromoTypeByPromoDeUuid(m.getUuid())) {
                        m.setIsGiftPromotion("1");
                    }
                }
            } else {
                return list;
            }
        } else {
            list = this.myDao.getAttendPromotions(qm, start, pageShow);
        }
        return list;
    }

    /**
     * 获取所有可用的主线活动
     *
     * @return
     */
    public List<PromotionUseDefineModel> getCanUsePromotionUseDefine() {
        // Scoped to the logged-in store rather than a passed-in store uuid.
        String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
        List<PromotionUseDefineModel> list = promotionUseDefineService.getCanUsePromotionUseDefine(storeUuid);
        return list;
    }

    /**
     * 根据活动uuid判断是否为赠品活动
     *
     * @param promoUuid
     */
    public boolean getPromoTypeByPromoDeUuid(String promoUuid) {
        // True as soon as any stored type equals the SINGLEGIFT or CARTGIFT value; a null or empty
        // list gives false.
        List<String> list = this.myDao.getPromoTypeByPromoDeUuid(promoUuid);
        if (list != null && list.size() > 0) {
            for (String type : list) {
                if (PromotionDefineType.SINGLEGIFT.getValue().equals(type) || PromotionDefineType.CARTGIFT.getValue().equals(type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据店铺活动uuid分页得到参与活动产品相关信息（返回集）
     *
     * @param uuid
     */
    public List<ProductWebModel> getProductListByPromotionUuid(String uuid, int iDisplayStart, int iDisplayLength) {
        List<ProductWebModel> list = new ArrayList<ProductWebModel>();
        // Paging applies to product ids, not results: a product that is missing, or whose delFlag,
        // state or auditState is not "1", is dropped, so a page can hold fewer than iDisplayLength
        // entries.
        List<String> productIds = psadService.getProductIdsByPromotionUuid(uuid, iDisplayStart, iDisplayLength);
        if (productIds != null && productIds.size() > 0) {
            for (String productId : productIds) {
                ProductInteractiveModel m = pInteractiveService.getProductByUuid(productId);
                if (m != null) {
                    ProductMainModel main = m.getProductMain();
                    if (main != null && "1".equals(main.getDelFlag()) && "1".equals(main.getState()) && "1".equals(main.getAuditState())) {
                        // Stock shown is the sum from the stock service for the whole product.
                        int num = pasService.getStockSumByProductUuid(productId);
                        ProductWebModel pWebModel = new ProductWebModel();
                        pWebModel.setProductInteractiveModel(m);
                        pWebModel.setProductStock(num);
                        list.add(pWebModel);
                    }

                }
            }
        } else {
            return list;
        }
        return list;
    }

    /**
     * 根据店铺活动uuid分页得到赠品产品列表（返回集）
     *
     * @param uuid
     */
    public List<ProductWebModel> getProductGiftListByPromotionUuid(String uuid, int iDisplayStart, int iDisplayLength) {
        List<ProductWebModel> list = new ArrayList<ProductWebModel>();
        //根据店铺活动uuid分页得到赠品信息
        List<PromotionDeDeParamModel> pddpModels = pddpService.getGiftModels(uuid, iDisplayStart, iDisplayLength);
        if (pddpModels != null && pddpModels.size() > 0) {
            for (PromotionDeDeParamModel pm : pddpModels) {
                ProductInteractiveModel m = pInteractiveService.getProductByUuid(pm.getGiftUuid());
                if (m != null) {
                    int num = pasService.getStockSumByProductUuid(pm.getGiftUuid());
                    ProductWebModel pWebModel = new ProductWebModel();
                    pWebModel.setProductInteractiveModel(m);
                    pWebModel.setProductStock(num);
                    list.add(pWebModel);
                }
            }
        } else {
            return list;
        }
        return list;
    }

    /**
     * 根据店铺活动uuid分页得到赠品优惠卷列表
     *
     * @param uuid
     * @param iDisplayStart
     * @param iDisplayLength
     * @return
     */
    public List<CouponTypeModel> getCouponGiftListByPromotionUuid(String uuid, int iDisplayStart, int iDisplayLength) {
        List<CouponTypeModel> list = new ArrayList<CouponTypeModel>();
        //根据店铺活动uuid分页得到赠品信息
        List<PromotionDeDeParamModel> pddpModels = pddpService.getGiftModels(uuid, iDisplayStart, iDisplayLength);
        if (pddpModels != null && pddpModels.size() > 0) {
            for (PromotionDeDeParamModel pm : pddpModels) {
                CouponTypeModel m = ctService.getByUuid(pm.getGiftUuid());
                if (m != null) {
                    list.add(m);
                }
            }
        } else {
            return list;
        }
        return list;
    }

    /**
     * 根据条件搜索店铺产品
     *
     * @param qm
     * @param start
     * @param page
     * @return
     */
    public List<ProductWebModel> searchProducts(PromotionDefineQueryModel qm, int start, int page) {
        // Restricted to the given store's ordinary products with state "1" and audit state "1".
        // The comma-separated ids go to the product query as product uuids; qm.getIds() must not
        // be null here, since split is called on it directly.
        List<ProductWebModel> list = new ArrayList<ProductWebModel>();
        ProductInteractiveQueryModel piqm = new ProductInteractiveQueryModel();
        piqm.setProductNo(qm.getProductNo());
        piqm.setProductName(qm.getProductName());
        piqm.setShopPrice(qm.getShopPrice());
        piqm.setShopPrice1(qm.getShopPrice1());
        piqm.setStoreUuid(qm.getStoreUuid());
        piqm.setProductType(ProductType.ORDINARY.getValue());
        piqm.setState("1");
        piqm.setAuditState("1");
        String[] ids = qm.getIds().split(",");
        piqm.setProductUuids(ids);
        List<ProductInteractiveModel> poms = pInteractiveService.searchProduct(piqm, start, page);
        if (poms != null && poms.size() > 0) {
            for (ProductInteractiveModel m : poms) {
                // Each result gets its stock sum by the product main uuid, so getProductMain()
                // must be present on every returned item.
                int num = pasService.getStockSumByProductUuid(m.getProductMain().getUuid());
                ProductWebModel pWebModel = new ProductWebModel();
                pWebModel.setProductInteractiveModel(m);
                pWebModel.setProductStock(num);
                list.add(pWebModel);
            }
        } else {
            return list;
        }
        return list;
    }

    /**
     * 根据条件搜索优惠卷列表
     */
    public List<CouponTypeModel> searchCoupons(PromotionDefineQueryModel qm, int start, int page) {
        // The id filter is only set when ids is non-empty, so a blank value searches without it.
        CouponTypeQueryModel ctqModel = new CouponTypeQueryModel();
        ctqModel.setCouponTypeName(qm.getCouponTypeName());
        if (!StringUtil.isEmpty(qm.getIds())) {
            String[] ids = qm.getIds().split(",");
            ctqModel.setIds(Arrays.asList(ids));
        }
        ctqModel.setStoreUuid(qm.getStoreUuid());
        return this.ctService.searchCoupons(ctqModel, start, page);
    }

    /**
     * 根据条件搜索产品的数目
     *
     * @param qm
     * @return
     */
    public int searchProductsCount(PromotionDefineQueryModel qm) {
        // Builds the same filters as searchProducts so the total matches the pages; a filter
        // changed in one method must be changed in the other, or paging totals drift.
        List<ProductWebModel> list = new ArrayList<ProductWebModel>();
        ProductInteractiveQueryModel piqm = new ProductInteractiveQueryModel();
        piqm.setProductNo(qm.getProductNo());
        piqm.setProductName(qm.getProductName());
        piqm.setShopPrice(qm.getShopPrice());
        piqm.setShopPrice1(qm.getShopPrice1());
        piqm.setStoreUuid(qm.getStoreUuid());
        String[] ids = qm.getIds().split(",");
        piqm.setProductUuids(ids);
        piqm.setProductType(ProductType.ORDINARY.getValue());
        piqm.setState("1");
        piqm.setAuditState("1");
        return pInteractiveService.getCountByProduct(piqm);
    }

    /**
     * 根据条件搜索优惠卷的数目
     *
     * @param qm
     * @return
     */
    public int searchCouponsCount(PromotionDefineQueryModel qm) {
        // Mirrors the filters of searchCoupons so the count matches its pages.
        CouponTypeQueryModel ctqModel = new CouponTypeQueryModel();
        ctqModel.setCouponTypeName(qm.getCouponTypeName());
        if (!StringUtil.isEmpty(qm.getIds())) {
            String[] ids = qm.getIds().split(",");
            ctqModel.setIds(Arrays.asList(ids));
        }
        ctqModel.setStoreUuid(qm.getStoreUuid());
        return this.ctService.searchCouponsCount(ctqModel);
    }

    /**
     * 保存参与产品
     *
     * @param uuid
     * @param ids
     */
    public void saveChooseProduct(String uuid, String[] ids) {
        // One attend detail row per id, with no check for ids already saved; the uuid passed in is
        // stored as the promotion store uuid.
        for (String id : ids) {
            PromotionStoreAttendDetailModel psadModel = new PromotionStoreAttendDetailModel();
            psadModel.setPromotionStoreUuid(uuid);
            psadModel.setProductUuid(id);
            psadService.create(psadModel);
        }
    }

    /**
     * 保存赠品的选择，或者是优惠卷的选择
     *
     * @param uuid
     * @param ids
     * @param type
     */
    public void saveChooseGift(String uuid, String[] ids, String type) {
        // Every id gets its own row carrying the same giftType, so one call saves either gift
        // products or coupons.
        for (String id : ids) {
            PromotionDeDeParamModel pddpModel = new PromotionDeDeParamModel();
            pddpModel.setPromotionStoreUuid(uuid);
            pddpModel.setGiftType(type);
            pddpModel.setGiftUuid(id);
            pddpService.create(pddpModel);
        }
    }

    /**
     * 根据店铺代码获取标签
     *
     * @param storeUuid
     * @return
     */
    public List<StoreTagsModel> searchStoreTags(String storeUuid) {
        // Scoped by the storeUuid argument, not by the logged-in store.
        return stInteractive.getStoreTagsModelsByStoreUuid(storeUuid);
    }

    /**
     * 根据店铺代码获取客户级别
     *
     * @param storeUuid
     * @return
     */
    public List<CustomerStoreLevelModel> searchCustomerStoreLevel(String storeUuid) {
        // Also scoped by the storeUuid argument rather than the login.
        return cslInteractive.getStoreLevelModelList(storeUuid);
    }
}
