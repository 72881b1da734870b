/*
 * Implements the store-side privilege price service on top of the generic CRUD base, which
 * receives the DAO through the setter so that both this class and the base use it. Writes stamp
 * the record with operator and time; create and update set delFlag "1", while delete only sets "2"
 * and saves through update, so rows stay in storage. Listing and counting share a filter on the
 * logged-in store's free privilege ids, reads fill in display fields from the privilege
 * definition, and buy hands the record to the privilege order service. Every public method runs in
 * the class-level transaction.
 */
package com.garrovia.b2b2c.promotion.storeback.service.promotionprivilege.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.service.PromotionPrivilegeDefineService;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionDefineType;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.service.PromotionPrivilegeOrderService;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceQueryModel;
import com.garrovia.b2b2c.promotion.storeback.dao.promotionprivilege.StorePromotionPrivilegeDAO;
import com.garrovia.b2b2c.promotion.storeback.service.promotionprivilege.StorePromotionPrivilegeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StorePromotionPrivilegeServiceImpl extends BaseServiceImpl<PromotionPrivilegePriceModel, PromotionPrivilegePriceQueryModel> implements StorePromotionPrivilegeService {
    private StorePromotionPrivilegeDAO myDao = null;

    /**
     * Passes the DAO to the base class as well, so inherited CRUD methods and the custom queries
     * below go through the same DAO.
     */
    @Autowired
    public void setMyDao(StorePromotionPrivilegeDAO dao){
        this.myDao = dao;
        super.setDao(dao);
    }

    @Autowired
    private UuidService us;

    @Autowired
    private PromotionPrivilegeOrderService ppoService;

    @Autowired
    private PromotionPrivilegeDefineService ppdService;

    @Override
    public String create(PromotionPrivilegePriceModel m){
        m.setUuid(us.getNextUuid());
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        String ret = super.create(m);
        return ret;
    }

    @Override
    public void update(PromotionPrivilegePriceModel m){
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        //更新营销类型定义model
        PromotionPrivilegeDefineModel ppdModel = new PromotionPrivilegeDefineModel();
        ppdModel.setUuid(m.getPrivilegeUuid());
        ppdModel.setPrivilegeName(m.getPrivilegeName());
        ppdModel.setDescription(m.getDescription());
        // Saves name and description onto the definition row keyed by privilegeUuid before the
        // price row is updated; both run in one transaction, so a runtime exception from either
        // rolls back the pair.
        ppdService.update(ppdModel);

        super.update(m);
    }

    public void delete(PromotionPrivilegePriceModel m){
        // Soft delete: the row is kept and only flagged "2" with the operator and time, saved
        // through update.
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        super.update(m);
    }

    public List<PromotionPrivilegePriceModel> getByCondition(PromotionPrivilegePriceQueryModel qm, int start,
                                                             int pageShow) {
        List<String> ids = getFreePrivilegeUuidByStoreUuid();
        // A null or empty id list leaves qm without an id filter, so the query is not narrowed at
        // all; qm itself is modified by this call.
        if (ids != null && ids.size() > 0) {
            qm.setIds(ids);
        }
        return myDao.getListByCondition(qm, start, pageShow);
    }

    public List<String> getFreePrivilegeUuidByStoreUuid() {
        String storeUuid = LoginUserHelper.getStoreLoginUserUuid();

        return myDao.getFreePrivilegeUuidByStoreUuid(storeUuid);
    }

    /**
     * Narrows by the store's free-privilege ids the same way getByCondition does, so the total
     * matches what getByCondition pages over.
     */
    public int getCount(PromotionPrivilegePriceQueryModel qm){
        List<String> ids = getFreePrivilegeUuidByStoreUuid();
        if (ids != null && ids.size() > 0) {
            qm.setIds(ids);
        }
        return myDao.getListCount(qm);
    }

    @Override
    public PromotionPrivilegePriceModel getByUuid(String uuid){
        PromotionPrivilegePriceModel pm = (PromotionPrivilegePriceModel) super.getByUuid(uuid);
        // No price row gives null; if the definition row is missing, the name, type name and
        // description stay as loaded with the price row.
        if (pm == null) {
            return null;
        }

        PromotionPrivilegeDefineModel ppdModel = ppdService.getByUuid(pm.getPrivilegeUuid());
        if (ppdModel != null) {
            String name = ppdModel.getPrivilegeName();
            String privilegeType = ppdModel.getPrivilegeType();
            String description = ppdModel.getDescription();

            // 设置营销账户的名字，营销账户类型的名字和描述
            pm.setPrivilegeName(name);
            // Translates the stored type value to its display name through PromotionDefineType.
            pm.setPrivilegeTypeName(PromotionDefineType.getNameByValue(privilegeType));
            pm.setDescription(description);
        }

        return pm;
    }

    public void buy(PromotionPrivilegePriceModel m) {
        ppoService.buy(m);
    }
}
