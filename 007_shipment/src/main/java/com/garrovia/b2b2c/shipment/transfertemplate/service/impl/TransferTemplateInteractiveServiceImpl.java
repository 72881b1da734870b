/*
 * Computes a store's delivery fee for a cart from the store's delivery settings, its freight
 * templates and sub-templates, and the buyer's province and city. getCartShipAmount reads the
 * DeliverySetModel and then takes one of two paths. In the first it prices by the unified product
 * template chosen by the product charge type and hands the per-unit arithmetic to
 * getProductTransferTemplateAmount. In the second it walks the store's type 2 templates and prices
 * a matched or default one through getStoreTransferTemplatAmount. Area matching in both paths
 * splits a sub-template's city field on semicolons and compares each entry exactly to the province
 * and to the city.
 */
package com.garrovia.b2b2c.shipment.transfertemplate.service.impl;

import com.garrovia.b2b2c.baseframework.utils.NumberFormatHelper;
import com.garrovia.b2b2c.shipment.deliveryset.service.DeliverySetService;
import com.garrovia.b2b2c.shipment.deliveryset.vo.DeliverySetModel;
import com.garrovia.b2b2c.shipment.transfertemplate.dao.TransferTemplateDAO;
import com.garrovia.b2b2c.shipment.transfertemplate.service.TransferTemplateInteractiveService;
import com.garrovia.b2b2c.shipment.transfertemplate.service.TransferTemplateService;
import com.garrovia.b2b2c.shipment.transfertemplate.vo.TransferTemplateModel;
import com.garrovia.b2b2c.shipment.transfertemplatesub.service.TransferTemplateSubService;
import com.garrovia.b2b2c.shipment.transfertemplatesub.vo.TransferTemplateSubModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 商家运费模板服务接口实现类
 */
@Service
@Transactional
public class TransferTemplateInteractiveServiceImpl implements TransferTemplateInteractiveService {

    private TransferTemplateDAO transferTemplateDAO = null;

    @Autowired
    private DeliverySetService deliverySetService;

    @Autowired
    private TransferTemplateService transferTemplateService;

    @Autowired
    private TransferTemplateSubService transferTemplateSubService;

    @Autowired
    public void setMyDao(TransferTemplateDAO dao) {
        this.transferTemplateDAO = dao;
    }

    /**
     * 根据商家，收货人地址，金额等计算购物车商家配送费用
     * @param storeUuid 商家uuid
     * @param totalPiece  商品件数
     * @param totalWeight  重量
     * @param totalVolume  体积
     * @param province  收货人省份
     * @param city  收货人城市
     * @param totalAmount  购物车总金额
     * @return 配送费用
     */
    @Override
    public double getCartShipAmount(String storeUuid, double totalPiece, double totalWeight,double totalVolume,String province,String city,double totalAmount){
        // amount stays 0 when the store has no delivery settings, when the unified product
        // template is missing, or when the store has no type 2 templates.
        double amount = 0;
        //获取商家的配送设置
        DeliverySetModel deliverySet = deliverySetService.getDeliverySetByStoreUuid(storeUuid);
        if(deliverySet!=null){
            //判断是否使用统一的运费模板 1统一配置
            if(deliverySet.getStoreChargeType().equals("1")){//统一配置
                //获取统一的运费模板
                String productChargeType = deliverySet.getProductChargeType();
                // The product template is looked up by the charge type stored in the delivery
                // settings, so the settings decide whether pieces, weight or volume are billed.
                TransferTemplateModel productTransferTemplate = transferTemplateDAO.getProductTransferTemplateByChargeType(storeUuid,productChargeType);
                if(productTransferTemplate!=null){
                    //判断商品运费是否包含配送费用 1包含
                    if(productTransferTemplate.getIsContainFee().equals("1")){//运费包含配送费用
                        return 0;
                    }
                    else{
                        double totalUnits = 0;
                        //获取商品子运费模板信息
                        List<TransferTemplateSubModel> productTransferTemplateSubList = transferTemplateSubService.getSubTemplatesByTempUuid(productTransferTemplate.getUuid());
                        // The charge type picks which cart measure is fed into the template: 1
                        // uses the piece count, 2 the weight, and any other value the volume.
                        if(productChargeType.equals("1")){//按件
                            totalUnits = totalPiece;
                        }
                        else if(productChargeType.equals("2")){//按重量
                            totalUnits = totalWeight;
                        }
                        else{//按体积
                            totalUnits = totalVolume;
                        }

                        amount = getProductTransferTemplateAmount(productTransferTemplate,productTransferTemplateSubList,
                                totalUnits,province,city);
                    }
                }
            }
            else{//多类别商品运费模板配置
                //按照配送地址获取配送运费模板费用
                List<TransferTemplateModel> storeTransferTemplateList = transferTemplateService.getTransferTemplatesByStoreUuid(storeUuid,"2");
                if(storeTransferTemplateList!=null && storeTransferTemplateList.size()>0){
                    boolean isMatch = false;
                    // The inner break stops only the scan of one template's areas; the outer loop
                    // goes on, so when several non-default templates match, the last one in
                    // chargeType order sets the amount.
                    for(TransferTemplateModel storeTransferTemplate : storeTransferTemplateList){
                        //非默认模板按配送地址匹配配送费
                        if(storeTransferTemplate.getIsDefault().equals("0")){
                            //根据模板Uuid获取对应子模板中的配送地址
                            TransferTemplateSubModel storeTransferTemplateSub = transferTemplateSubService.getStoreSubModelByTempUuid(storeTransferTemplate.getUuid());
                            if(storeTransferTemplateSub!=null){
                                String areas = storeTransferTemplateSub.getCity();
                                // Example: areas A;B;C against province B matches on the second
                                // entry; matching is exact string equality, so an entry must be
                                // spelled the same as the buyer's province or city.
                                String [] areasArr = areas.split(";");
                                for(int i=0;i<areasArr.length;i++){
                                    String area = areasArr[i];
                                    if(area.equals(province) || area.equals(city)){//匹配成功
                                        isMatch = true;
                                        amount = getStoreTransferTemplatAmount(storeTransferTemplate,totalAmount);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    //使用默认配送配置
                    if(!isMatch){
                        //从数据库查询商家默认的运费模板
                        TransferTemplateModel defalutStoreTransferTemplate = transferTemplateDAO.getDefaultStoreTransferTemplate(storeUuid);
                        // Only when no non-default template covers the address is the store's
                        // default delivery template, fetched separately through the DAO, used for
                        // the fee.
                        amount = getStoreTransferTemplatAmount(defalutStoreTransferTemplate,totalAmount);
                    }
                }
            }
        }

        return amount;
    }

    /**
     * 获取商品运费模板运费
     * @return
     */
    private double getProductTransferTemplateAmount(TransferTemplateModel defaultTransferTemplate,
                                                    List<TransferTemplateSubModel> productTransferTemplateSubList,double totalUnits,String province,String city){
        // Sub-templates are area rules with their own first-unit fee; the template's own default
        // unit, affix, add unit and add price apply only when no sub-template covers the address.
        double needAmount = 0;
        if(productTransferTemplateSubList!=null && productTransferTemplateSubList.size()>0){
            boolean isMatch = false;
            // As in the store path, break leaves only the area loop, so a later sub-template that
            // also matches replaces needAmount.
            for(TransferTemplateSubModel productTransferTemplateSub :productTransferTemplateSubList){
                String areas = productTransferTemplateSub.getCity();
                String [] areasArr = areas.split(";");
                for(int i=0;i<areasArr.length;i++) {
                    String area = areasArr[i];
                    if (area.equals(province) || area.equals(city)) {//匹配成功
                        isMatch = true;
                        // For a match the base fee is firstUnitFee, and it applies even when
                        // totalUnits is at or below firstUnit.
                        double firstUnit = productTransferTemplateSub.getFirstUnit();
                        needAmount = productTransferTemplateSub.getFirstUnitFee();
                        // Extra charges only count whole blocks beyond firstUnit. For example,
                        // firstUnit 1, fee 10, addUnit 2, addUnitFee 5 and 6 units gives
                        // floor(5/2)=2 blocks, so 20; 3 units give one block, so 15.
                        if(totalUnits>firstUnit){
                            double addUnit = productTransferTemplateSub.getAddUnit();
                            // An excess smaller than addUnit adds nothing, so a leftover partial
                            // block is never charged.
                            if((totalUnits-firstUnit)>=addUnit){
                                double addUnitFee =  productTransferTemplateSub.getAddUnitFee();
                                double unit = (totalUnits - firstUnit)/addUnit;
                                double roundInt = Math.floor(unit);
                                needAmount +=roundInt*addUnitFee;
                            }
                        }
                        break;
                    }
                }
            }

            if(!isMatch){
                //按商品默认运费模板设置计算运费
                double defaultUnit = defaultTransferTemplate.getDefaultUnit();
                double defaultAffix = defaultTransferTemplate.getDefautAffix();
                if(totalUnits<defaultUnit){
                    // This early return and the one in the else branch skip the number formatting
                    // below and give the raw affix.
                    return defaultAffix;
                }
                else{
                    //计算超出首件获取
                    double addUnit = defaultTransferTemplate.getAddUnit();
                    if((totalUnits-defaultUnit)>=addUnit){
                        double addUnitFee =  defaultTransferTemplate.getLogisCoaddPricempany();
                        double unit = (totalUnits - defaultUnit)/addUnit;
                        double roundInt = Math.floor(unit);
                        needAmount = defaultAffix+roundInt*addUnitFee;

                    }
                    else{
                        return defaultAffix;
                    }
                }
            }

            // The computed fee goes through NumberFormatHelper's string form and back, so the
            // returned double keeps only the precision that format keeps.
            String amount = NumberFormatHelper.format(needAmount);
            return Double.parseDouble(amount);
        }

        // With no sub-templates at all, this returns the template's default fee.
        return defaultTransferTemplate.getDefautAffix();
    }

    /**
     * Prices a store delivery template from the cart total. Charge type 4 compares the total
     * against logisCoaddPricempany and returns freeMinAmount below it and 0 at or above it. Every
     * other charge type, including the 5 given to default templates, returns defautAffix.
     */
    private double getStoreTransferTemplatAmount(TransferTemplateModel storeTransferTemplate,double totalAmount){
        double needAmount = 0;
        if(storeTransferTemplate.getChargeType().equals("4")){//满不减类型

            // Example: logisCoaddPricempany 99 and freeMinAmount 10 give 10 for a total of 50 and
            // 0 for a total of 99.
            if(totalAmount < storeTransferTemplate.getLogisCoaddPricempany()){
                needAmount = storeTransferTemplate.getFreeMinAmount();
            }
            else{
                needAmount = 0;
            }

        }
        else{
            needAmount = storeTransferTemplate.getDefautAffix();
        }

        return needAmount;
    }
}
