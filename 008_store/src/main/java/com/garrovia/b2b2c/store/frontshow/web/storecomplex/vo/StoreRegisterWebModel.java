/*
 * Form-backing bean for the second registration step, carrying the uuid of the account just
 * created and the platform categories offered for choice.
 */
package com.garrovia.b2b2c.store.frontshow.web.storecomplex.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;
import com.garrovia.b2b2c.product.productcategoryplatform.vo.ProductCategoryPlatformModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家入驻第二步：刚注册的账户与可选的平台经营类目
 */
public class StoreRegisterWebModel extends BaseWebModel {

    private String accountUuid = "";
    /**
     * Starts as an empty list so the page can iterate it before categories are set. Only a setter
     * call with null makes it null.
     */
    private List<ProductCategoryPlatformModel> categoryPlatformModels = new ArrayList<ProductCategoryPlatformModel>();

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public List<ProductCategoryPlatformModel> getCategoryPlatformModels() {
        return categoryPlatformModels;
    }

    public void setCategoryPlatformModels(List<ProductCategoryPlatformModel> categoryPlatformModels) {
        this.categoryPlatformModels = categoryPlatformModels;
    }
}
