/*
 * Decides which actions a store sees for one after-sale application, reading the bound model's
 * state, sendGoods and applyType at each call. Every isX getter returns true when its rule matches
 * and otherwise its backing flag, which has no setter and stays false. The model must be given
 * through the one-argument constructor; with the no-argument constructor mainModel is null and any
 * isX call throws NullPointerException.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo;

import java.io.Serializable;

/**
 * 店铺售后按钮
 */
public class StoreAfterServiceButton implements Serializable {

    public StoreAfterServiceButton() {
    }

    public StoreAfterServiceButton(OrderAfterSaleServiceMainModel mainModel) {
        this.mainModel = mainModel;
    }

    OrderAfterSaleServiceMainModel mainModel ;

    private boolean handelButton = false;

    private boolean applyArbitrateButton = false;

    private boolean arbitrateing = false;

    private boolean arbitrateComplete = false;

    private boolean changeOrRepair = false;

    private boolean confirmReceiveButton = false;

    /**
     * True in state "1" or "5" while goods are not marked sent: state "1" with sendGoods "" gives
     * true, the same with sendGoods "1" gives false.
     */
    public boolean isHandelButton() {
        if (OrderAfterSaleStatusEnum.WAITSTOREHANDLED.getValue().equals(mainModel.getState()) && !OrderAfterSaleServiceMainModel.SENDGOODS_YES.equals(mainModel.getSendGoods())){
            return true;
        }
        if (OrderAfterSaleStatusEnum.STOREUNAGREE.getValue().equals(mainModel.getState()) && !OrderAfterSaleServiceMainModel.SENDGOODS_YES.equals(mainModel.getSendGoods())){
            return true;
        }
        return handelButton;
    }

    /**
     * Same states as isHandelButton but without the sendGoods check.
     */
    public boolean isApplyArbitrateButton() {
        if (OrderAfterSaleStatusEnum.WAITSTOREHANDLED.getValue().equals(mainModel.getState())){
            return true;
        }

        if (OrderAfterSaleStatusEnum.STOREUNAGREE.getValue().equals(mainModel.getState())){
            return true;
        }
        return applyArbitrateButton;
    }

    public boolean isArbitrateing() {
        if (OrderAfterSaleStatusEnum.USERAPPLYARBITRATE.getValue().equals(mainModel.getState())
                || OrderAfterSaleStatusEnum.STOREAPPLYARBITRATE.getValue().equals(mainModel.getState())){
            return true;
        }
        return arbitrateing;
    }

    /**
     * 已有仲裁结果
     * @return
     */
    public boolean isArbitrateComplete() {
        if (OrderAfterSaleStatusEnum.ARBITRATESUCCESS.getValue().equals(mainModel.getState()) ||
                OrderAfterSaleStatusEnum.ARBITRATEFAIL.getValue().equals(mainModel.getState())
                ){
            return true;
        }
        return arbitrateComplete;
    }

    /**
     * 是否进行重寄或者维修
     * @return
     */
    public boolean isChangeOrRepair() {
        // True for any applyType other than BACKGOODS and BACKMONEY, including null.
        if (!OrderAfterSaleTypeEnum.BACKGOODS.getValue().equals(mainModel.getApplyType())
                && !OrderAfterSaleTypeEnum.BACKMONEY.getValue().equals(mainModel.getApplyType())
                ){
            return true;
        }
        return changeOrRepair;
    }

    public boolean isConfirmReceiveButton() {
        // True once sendGoods is "1" until the state reaches SERVICESUCCESS ("4").
        if (OrderAfterSaleServiceMainModel.SENDGOODS_YES.equals(mainModel.getSendGoods()) && !OrderAfterSaleStatusEnum.SERVICESUCCESS.getValue().equals(mainModel.getState())){
            return true;
        }
        return confirmReceiveButton;
    }
}
