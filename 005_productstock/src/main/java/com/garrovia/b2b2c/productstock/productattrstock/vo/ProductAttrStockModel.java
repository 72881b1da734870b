/*
 * JPA entity for one row of product_attr_stock: the stock, locked stock, price and SKU data for
 * one attribute combination of a product, keyed by productUuid. The combination is stored as a
 * JSON string in attrGroupValue, and getSpecModel rebuilds a SpecJsonModel list from it on each
 * read, so that list is never persisted. The other fields use plain accessors with no checks.
 */
package com.garrovia.b2b2c.productstock.productattrstock.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.alibaba.fastjson.JSON;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "product_attr_stock")
public class ProductAttrStockModel extends BaseModel {

    //默认的规格标示【属性的标识】
    public static final String IS_DEFAULT = "1";
    /**
     * These are the flag strings "1" and "0"; setSpecDefault stores any value without comparing it
     * to them.
     */
    public static final String NO_DEFAULT = "0";

    private String productUuid;
    private String skuNo;// Sku编号
    private String attrGroupValue;// 属性标识（json格式）
    private int stock;//库存
    private double price;// 商品属性价格：
    private String skuUuid;// 属性表主键
    private int lockStock;//  库存锁定
    private String specDefault;//默认显示规格
    @Transient
    private List<SpecJsonModel> specModel;
    /*@return 回显时把 json格式的属性标识 转换成list 方便页面展示 */
    public List<SpecJsonModel> getSpecModel() {
        // Parses with fastjson on every call, so each call builds a new list; a JSON array of two
        // spec objects gives two elements, and malformed JSON throws.
        if (!StringUtil.isEmpty(attrGroupValue)) {
            List<SpecJsonModel> jsonModels = JSON.parseArray(attrGroupValue, SpecJsonModel.class);
            return jsonModels;
        }
        // Empty input yields null rather than an empty list, so callers must check for null.
        return null;
    }
    /**
     * 设置默认商品规格
     * @param specDefault
     */
    public void setSpecDefault(String specDefault) {
        this.specDefault = specDefault;
    }
    /**
     * 获取默认商品规格
     * @return
     */
    public String getSpecDefault() {
        return specDefault;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setAttrGroupValue(String attrGroupValue) {
        this.attrGroupValue = attrGroupValue;
    }

    public String getAttrGroupValue() {
        return attrGroupValue;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getStock() {
        return stock;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void setSkuUuid(String skuUuid) {
        this.skuUuid = skuUuid;
    }

    public String getSkuUuid() {
        return skuUuid;
    }

    public void setLockStock(int lockStock) {
        this.lockStock = lockStock;
    }

    public int getLockStock() {
        return lockStock;
    }

    @Override
    public String toString() {
        // Prints six fields after the BaseModel text; skuNo and specDefault are not included.
        return super.toString() + " , Model"+getClass().getName()+"["
            + "productUuid=" + getProductUuid()    
            + ",attrGroupValue=" + getAttrGroupValue()    
            + ",stock=" + getStock()    
            + ",price=" + getPrice()    
            + ",skuUuid=" + getSkuUuid()    
            + ",lockStock=" + getLockStock()    
            + "," 
            + "]";
    }

    
}
