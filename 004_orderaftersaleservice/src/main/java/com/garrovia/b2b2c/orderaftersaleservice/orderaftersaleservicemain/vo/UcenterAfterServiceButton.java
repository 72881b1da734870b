/*
 * Decides which actions a member sees in the member centre for one after-sale application, reading
 * the bound model's state, applyType and sendGoods on each call. As in the store view, each isX
 * returns true when its rule matches and otherwise a setterless flag that stays false. The
 * no-argument constructor leaves mainModel null, so any isX then throws NullPointerException.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo;

import java.io.Serializable;

/**
 * 会员中心售后按钮
 */
public class UcenterAfterServiceButton implements Serializable {

    public UcenterAfterServiceButton() {
    }

    public UcenterAfterServiceButton(OrderAfterSaleServiceMainModel mainModel) {
        this.mainModel = mainModel;
    }

    OrderAfterSaleServiceMainModel mainModel ;

    private boolean cancelButton = false;

    private boolean updateButton = false;

    private boolean applyArbitrateButton = false;

    private boolean appealButton = false;

    private boolean arbitrateing = false;

    private boolean arbitrateComplete = false;

    private boolean toBackGoods = false;

    /**
     * Cancel stays offered while the application is open or under arbitration: states "1", "5",
     * "6" and "7".
     */
    public boolean isCancelButton() {
        if (OrderAfterSaleStatusEnum.WAITSTOREHANDLED.getValue().equals(mainModel.getState())){
            return true;
        }

        if (OrderAfterSaleStatusEnum.STOREUNAGREE.getValue().equals(mainModel.getState())){
            return true;
        }

        if (OrderAfterSaleStatusEnum.USERAPPLYARBITRATE.getValue().equals(mainModel.getState())){
            return true;
        }

        if (OrderAfterSaleStatusEnum.STOREAPPLYARBITRATE.getValue().equals(mainModel.getState())){
            return true;
        }

        return cancelButton;
    }

    public boolean isUpdateButton() {
        if (OrderAfterSaleStatusEnum.WAITSTOREHANDLED.getValue().equals(mainModel.getState())){
            return true;
        }

        if (OrderAfterSaleStatusEnum.STOREUNAGREE.getValue().equals(mainModel.getState())){
            return true;
        }
        return updateButton;
    }

    /**
     * Unlike the store view, a member may ask for arbitration only after the store disagrees,
     * state "5".
     */
    public boolean isApplyArbitrateButton() {
        if (OrderAfterSaleStatusEnum.STOREUNAGREE.getValue().equals(mainModel.getState())){
            return true;
        }
        return applyArbitrateButton;
    }

    /**
     * Appeal is offered only after a failed arbitration, state "9".
     */
    public boolean isAppealButton() {
        if (OrderAfterSaleStatusEnum.ARBITRATEFAIL.getValue().equals(mainModel.getState())){
            return true;
        }
        return appealButton;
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
     * 是否需要返回物流单了
     * @return
     */
    public boolean isToBackGoods() {
        // Refund-only applications never ask for goods back, and this check runs before the state
        // test so no state can override it.
        if (OrderAfterSaleTypeEnum.BACKMONEY.getValue().equals(mainModel.getApplyType())){
            return false;
        }
        // In state "2" or "8" the member must still send goods back until sendGoods is "1":
        // applyType BACKGOODS, state "2", sendGoods "" gives true; once sendGoods is "1" it gives
        // false.
        if (OrderAfterSaleStatusEnum.STOREAGREED.getValue().equals(mainModel.getState()) || OrderAfterSaleStatusEnum.ARBITRATESUCCESS.getValue().equals(mainModel.getState())){
            if ("1".equals(mainModel.getSendGoods())){
                return toBackGoods;
            }else {
                return true;
            }
        }
        return toBackGoods;
    }
}
