/*
 * Implements the promotion use definition service on top of the generic CRUD base, a DAO and three
 * collaborating services. Create and update stamp the operator, the time and a delete flag, and
 * decide ownership from the login: a store login makes the definition store-owned, otherwise it is
 * platform-owned. They save the attached parameter values before persisting the definition itself.
 * Delete is a soft delete done through update. The read methods delegate to the DAO or to the
 * privilege definition service, and one of them chains two lookups to resolve a promotion type.
 */
package com.garrovia.b2b2c.promotion.promotionusedefine.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.service.PrivilegeUseDeParamService;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.service.PromotionPrivilegeDefineService;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.dao.PromotionUseDefineDAO;
import com.garrovia.b2b2c.promotion.promotionusedefine.service.PromotionUseDefineService;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineQueryModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.sysback.service.StoreComplexInteractive;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * All public methods share one transaction, so a parameter save and the definition save that
 * follows it commit or roll back together.
 */
@Service
@Transactional
public class PromotionUseDefineServiceImpl extends BaseServiceImpl<PromotionUseDefineModel, PromotionUseDefineQueryModel> implements PromotionUseDefineService{
    private PromotionUseDefineDAO myDao = null;
    @Autowired
    private UuidService us;
    @Autowired
    private PrivilegeUseDeParamService pudpService;
    @Autowired
    private StoreComplexInteractive storeComplexInteractive;
    @Autowired
    private PromotionPrivilegeDefineService privilegeDefineService;

    /**
     * The same DAO is kept locally for the custom queries and handed to the base class, which uses
     * it for the generic create, update and getByUuid.
     */
    @Autowired
    public void setMyDao(PromotionUseDefineDAO dao){
        this.myDao = dao;
        super.setDao(dao);
    }

    /**
     * Creates a definition with a newly issued uuid and returns whatever the base create returns.
     */
    @Override
    public String create(PromotionUseDefineModel m) {
        m.setUuid(us.getNextUuid());
        // Create and update write delete flag "1", and delete writes "2".
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        m.setCreateTime(DateFormatHelper.getNowTimeStr());

        // A non-empty store login uuid marks a merchant action, so the definition is bound to that
        // store. If the store lookup returns null, the store name keeps whatever value the caller
        // sent.
        if(!StringUtil.isEmpty(LoginUserHelper.getStoreLoginUserUuid())){
            m.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
            StoreComplexModel storeComplexModel = this.storeComplexInteractive.getStoreComplexModel(LoginUserHelper.getStoreLoginUserUuid());
            if(storeComplexModel!=null){
               m.setStoreName(storeComplexModel.getStoreAccount().getStoreName());
            }
            // "1" and "2" are the same values as the model's TYPE_FLAG_BG and TYPE_FLAG_SRORE
            // constants.
            m.setType("2");
        }else{
            m.setStoreUuid("");
            m.setStoreName("");
            m.setType("1");
        }
        // The parameter record must carry the new definition uuid before it is saved, or the
        // parameters would not be linked to this definition.
        m.getPudpModel().setPrivilegeUseDefineUuid(m.getUuid());
        this.pudpService.saveParamValues(m.getPudpModel());
        // Runs after the parameter save, so a failure here rolls both back within the class-level
        // transaction.
        String ret=super.create(m);
        return ret;
    }

    @Override
    public void update(PromotionUseDefineModel m) {
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        // This default is always overwritten by the branch below. A store login sets store ownership,
        // and a platform login keeps the stored ownership of a store-owned definition.
        m.setType("1");
        if(!StringUtil.isEmpty(LoginUserHelper.getStoreLoginUserUuid())){
            m.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
            StoreComplexModel storeComplexModel = this.storeComplexInteractive.getStoreComplexModel(LoginUserHelper.getStoreLoginUserUuid());
            if(storeComplexModel!=null){
                m.setStoreName(storeComplexModel.getStoreAccount().getStoreName());
            }
            m.setType("2");
        }else{
            // Reads the stored row, not the incoming model, so a platform edit keeps the store
            // that already owns the definition. For example, a row with store uuid "S1" stays type
            // "2" with store "S1".
            PromotionUseDefineModel old = this.myDao.getByUuid(m.getUuid());
            if(old != null && !StringUtil.isEmpty(old.getStoreUuid())){
                m.setStoreUuid(old.getStoreUuid());
                m.setStoreName(old.getStoreName());
                m.setType("2");
            }else{
                m.setStoreUuid("");
                m.setStoreName("");
                m.setType("1");
            }
        }
        // Links the parameters to the existing uuid, then updates them before the definition row
        // itself.
        m.getPudpModel().setPrivilegeUseDefineUuid(m.getUuid());
        this.pudpService.updateParamValues(m.getPudpModel());
        super.update(m);
    }

    /**
     * Soft delete: the row stays in place with delete flag "2", and only the flag, operator and
     * time are set before the full update.
     */
    public void delete(PromotionUseDefineModel m) {
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }
    /**
     * 获取修改模型
     * @param uuid
     * @return
     */
    public PromotionUseDefineModel getToUpdateModel(String uuid){
        // Delegates to a dedicated DAO query rather than getByUuid; what that query loads beyond
        // the row is decided in the DAO.
        PromotionUseDefineModel pm= myDao.getToUpdateModel(uuid);
        return pm;
    }

    /**
     * 后台获取促销使用定义
     * @param type
     * @return
     */
    public List<PromotionUseDefineModel> getPromotionUseDefineByBg(String type){
        List<PromotionUseDefineModel> list= myDao.getPromotionUseDefineByBg(type);
        return list;
    }

    /**
     * 商家获取促销使用定义
     * @param storeUuid
     * @param type
     * @return
     */
    public List<PromotionUseDefineModel> getPromotionUseDefineByStore(String storeUuid,String type){
        List<PromotionUseDefineModel> list= myDao.getPromotionUseDefineByStore(storeUuid, type);

        return list;
    }


    /**
     * Returns privilege definitions, not use definitions; this service only passes the store uuid
     * through to the privilege definition service.
     */
    public List<PromotionPrivilegeDefineModel> getCanUsePromotionDefine(String storeUuid) {
        List<PromotionPrivilegeDefineModel> list = this.privilegeDefineService.getCanUsePromotionDefine(storeUuid);

        return list;
    }

    /**
     * 根据可用的促销使用定义的UUID来获取促销类型
     * @param uuid
     * @return
     */
    public String getPromotionTypeByUseDefineUuid(String uuid) {
        // Resolves in two hops: use definition uuid, then its privilegeDefineUuid, then that
        // privilege definition's type.
        PromotionUseDefineModel pud = (PromotionUseDefineModel)this.myDao.getByUuid(uuid);
        if (pud != null) {
            PromotionPrivilegeDefineModel ppd = (PromotionPrivilegeDefineModel)this.privilegeDefineService.getByUuid(pud.getPrivilegeDefineUuid());
            if (ppd != null) {
                return ppd.getPrivilegeType();
            }
        }
        // Returns an empty string rather than null when either lookup finds nothing.
        return "";
    }

    /**
     * 获取使用定义
     * @param storeUuid
     * @return
     */
    public List<PromotionUseDefineModel> getCanUsePromotionUseDefine(String storeUuid){

        // Returns the use definitions themselves, unlike getCanUsePromotionDefine, which returns
        // privilege definitions.
        return myDao.getCanUsePromotionUseDefine(storeUuid);
    }

    /*
    获取促销使用定义列表
     */
    public List<PromotionUseDefineModel> getPromotiondeParam(String uuid){

        return myDao.getPromotiondeParam(uuid);
    }


}
