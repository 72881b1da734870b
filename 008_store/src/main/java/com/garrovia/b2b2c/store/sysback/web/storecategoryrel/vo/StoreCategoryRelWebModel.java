/*
 * Holds category data for a store back-office page: the category relations a store already has,
 * and the platform categories returned for the current request. Both fields are package-private
 * and start as empty lists, so a read before a setter runs returns an empty list. The setters
 * replace the whole list.
 */
package com.garrovia.b2b2c.store.sysback.web.storecategoryrel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;
import com.garrovia.b2b2c.product.productcategoryplatform.vo.ProductCategoryPlatformModel;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelModel;

import java.util.ArrayList;
import java.util.List;

public class StoreCategoryRelWebModel extends BaseWebModel{

    /**
     * 存在的店铺所属行业
     */
    List<StoreCategoryRelModel> categoryRelList = new ArrayList<>();

    /**
     * 每次返回当前感兴趣的类目
     */
    List<ProductCategoryPlatformModel> categoryList = new ArrayList<>();

    public List<StoreCategoryRelModel> getCategoryRelList() {
        return categoryRelList;
    }

    public void setCategoryRelList(List<StoreCategoryRelModel> categoryRelList) {
        this.categoryRelList = categoryRelList;
    }

    public List<ProductCategoryPlatformModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ProductCategoryPlatformModel> categoryList) {
        this.categoryList = categoryList;
    }

}
