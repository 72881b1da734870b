/*
 * Manages store freight templates on top of BaseServiceImpl. create and update stamp the operator,
 * the time and the validity flag before persisting, and delete marks a row invalid. Two factory
 * methods build a default store delivery template and a default product template. Queries pass
 * straight to the DAO, and deleteTransferTemplate removes a template and then its sub-templates
 * through the sub-template service.
 */
package com.garrovia.b2b2c.shipment.transfertemplate.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.shipment.transfertemplate.dao.TransferTemplateDAO;
import com.garrovia.b2b2c.shipment.transfertemplate.service.TransferTemplateService;
import com.garrovia.b2b2c.shipment.transfertemplate.vo.TransferTemplateModel;
import com.garrovia.b2b2c.shipment.transfertemplate.vo.TransferTemplateQueryModel;
import com.garrovia.b2b2c.shipment.transfertemplatesub.service.TransferTemplateSubService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 商家运费模板服务实现类
 */
@Service
@Transactional
public class TransferTemplateServiceImpl extends BaseServiceImpl<TransferTemplateModel, TransferTemplateQueryModel> implements TransferTemplateService {

    private TransferTemplateDAO transferTemplateDAO = null;

    @Autowired
    private UuidService us;

    @Autowired
    private TransferTemplateSubService transferTemplateSubService;

    @Autowired
    public void setMyDao(TransferTemplateDAO dao) {
        this.transferTemplateDAO = dao;
        super.setDao(dao);
    }

    @Override
    public String create(TransferTemplateModel m) {
        // The store uuid is taken from the logged-in store user; outside a store session the one the
        // caller set stays, as in createDefaultStoreTemplate.
        m.setUuid(us.getNextUuid());
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        if (!StringUtil.isEmpty(LoginUserHelper.getStoreLoginUserUuid()) || StringUtil.isEmpty(m.getStoreUuid())) {
            m.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
        }
        m.setCreateTime(DateFormatHelper.getNowTimeStr());

        String ret = super.create(m);
        return ret;
    }

    /**
     * @param m
     */
    @Override
    public void update(TransferTemplateModel m) {
        // Each update sets delFlag back to 1, which is why delete calls super.update rather than
        // this method: going through here would undo the invalid flag.
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        //设置了是否包含配送费且按件数计费时，重置各种运费上的信息
        if (!StringUtil.isEmpty(m.getIsContainFee()) && m.getChargeType().equals("1")) {//按件数
            m.setDefaultUnit(1D);
            m.setDefautAffix(0D);
            m.setAddUnit(1D);
            m.setLogisCoaddPricempany(0D);
        }

        super.update(m);
    }

    @Override
    public void delete(TransferTemplateModel m) {
        m.setDelFlag("2");// 1有效 2无效
        // Deletion is soft: the row stays and only delFlag, operator and time change; the operator
        // comes from getLoginUserUuid, not from the store login used by create and update.
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    @Override
    public List<TransferTemplateModel> getTransferTemplatesByStoreUuid(String storeUuid, String templateTypeStr) {
        return transferTemplateDAO.getTransferTemplatesByStoreUuid(storeUuid, templateTypeStr);
    }

    @Override
    public TransferTemplateModel createDefaultStoreTemplate(String storeUuid) {
        TransferTemplateModel defaultTemplateModel = new TransferTemplateModel();
        defaultTemplateModel.setStoreUuid(storeUuid);
        defaultTemplateModel.setTemplateName(MessageHelper.getMessage("transfertemplate.defaultName"));//"默认运费模板"
        // The DAO's default-template lookup filters on isDefault 1 and templateType 2, and charge
        // type 5, not being 4, makes the cart fee calculation return defautAffix, here
        // DEFAULT_AFFIX.
        defaultTemplateModel.setChargeType("5");
        defaultTemplateModel.setDefautAffix(TransferTemplateModel.DEFAULT_AFFIX);
        defaultTemplateModel.setIsDefault("1");
        defaultTemplateModel.setTemplateType("2");
        // create may replace the storeUuid set above with the logged-in store user's uuid, and it
        // fills in the uuid and timestamps on this same object, which is then returned.
        create(defaultTemplateModel);
        return defaultTemplateModel;
    }

    /**
     * 删除对应运费模板及子数据
     * @param uuid
     * @return
     */
    @Override
    public boolean deleteTransferTemplate(String uuid) {
        if(StringUtil.isEmpty(uuid)){
            return false;
        }

        TransferTemplateModel model = super.getByUuid(uuid);
        if(model !=null){
            // This goes to the DAO's delete directly and bypasses this class's soft-delete
            // override, so delFlag is not changed here.
            transferTemplateDAO.delete(model);

            transferTemplateSubService.deleteTemplateSubModels(model);
            return true;
        }

        return false;
    }

    /**
     * 根据条件查询列表
     * @param uuid
     * @param storeUuid
     * @param templateType
     * @param isDefault
     * @return
     */
    @Override
    public List<TransferTemplateModel> getTransferTemplatesByCondition(String uuid, String storeUuid, String templateType, String isDefault){
        return transferTemplateDAO.getTransferTemplatesByCondition(uuid,storeUuid,templateType, isDefault);
    }

    /**
     * 创建商品类型运费
     * @param chargeType
     * @return
     */
    @Override
    public TransferTemplateModel createProductTransferTemplate(String chargeType){
        TransferTemplateModel productTransferTemplateModel = new TransferTemplateModel();
        // The template starts with isContainFee 0, templateType 1, defaultUnit 1, affix
        // DEFAULT_AFFIX, addUnit 1 and add price 0, so when no sub-template matches, any count
        // costs exactly DEFAULT_AFFIX.
        productTransferTemplateModel.setChargeType(chargeType);
        productTransferTemplateModel.setIsContainFee("0");
        productTransferTemplateModel.setTemplateType("1");
        productTransferTemplateModel.setDefaultUnit(1D);
        productTransferTemplateModel.setDefautAffix(TransferTemplateModel.DEFAULT_AFFIX);
        productTransferTemplateModel.setAddUnit(1D);
        productTransferTemplateModel.setLogisCoaddPricempany(0D);

        // Only the display name depends on chargeType: 1 and 2 pick the piece and weight names,
        // and any other value the volume name.
        if(chargeType.equals("1")){//按件数
            productTransferTemplateModel.setTemplateName(MessageHelper.getMessage("transfertemplate.templateName.piece"));//按件数默认运费模板
        }
        else if(chargeType.equals("2")){//按重量
            productTransferTemplateModel.setTemplateName(MessageHelper.getMessage("transfertemplate.templateName.weight"));//按重量默认运费模板
        }
        else{//按体积
            productTransferTemplateModel.setTemplateName(MessageHelper.getMessage("transfertemplate.templateName.volume"));//按体积默认运费模板
        }

        create(productTransferTemplateModel);

        return productTransferTemplateModel;
    }


}
