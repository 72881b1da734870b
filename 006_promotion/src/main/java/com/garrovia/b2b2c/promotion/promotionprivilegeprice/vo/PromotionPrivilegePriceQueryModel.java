/*
 * Privilege price query model that starts canUse as an empty string and ids as null, on top of the
 * inherited price fields.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo;

import java.util.List;

/**
 * 营销权限价格查询条件：canUse 为 "2" 时只查本店已开通且未到期的权限，ids 为要排除的权限uuid
 */
public class PromotionPrivilegePriceQueryModel extends PromotionPrivilegePriceModel {

    private String canUse = "";

    private List<String> ids;

    public String getCanUse() {
        return canUse;
    }

    public void setCanUse(String canUse) {
        this.canUse = canUse;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
