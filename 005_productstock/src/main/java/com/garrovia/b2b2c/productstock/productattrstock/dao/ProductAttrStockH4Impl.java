/*
 * Hibernate HQL implementation of the stock DAO over ProductAttrStockModel rows keyed by product
 * uuid. Reads go through the session from getH4Session with named parameters, and deletes go
 * through the inherited exeUpdate. Every method except deletesByProductUuids returns early, with
 * 0, null or nothing, on an empty uuid or key without querying. Single-row lookups rely on
 * uniqueResult, which throws when more than one row matches.
 */
package com.garrovia.b2b2c.productstock.productattrstock.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockModel;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockQueryModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class ProductAttrStockH4Impl extends BaseH4Impl<ProductAttrStockModel, ProductAttrStockQueryModel> implements ProductAttrStockDAO {
    /**
     * 获取库存根据商品uuid
     *
     * @param productUuid 商品uuid
     * @param attrUuid    sku uuid
     * @return 库存
     */
    public int getStockByUuid(String productUuid, String attrUuid) {
        if (StringUtil.isEmpty(productUuid)) return 0;
        // With no attrUuid the stock of all the product's rows is summed.
        String hql = "select " + (StringUtil.isEmpty(attrUuid) ? "sum(o.stock)" : "o.stock") + " from ProductAttrStockModel o where o.productUuid=:productUuid ";
        // The where clause and the parameter binding use the same emptiness test and must stay in
        // step, since skuUuid is bound only when the HQL names it.
        if (!StringUtil.isEmpty(attrUuid)) {
            hql += " and o.skuUuid=:skuUuid ";
        }
        Query query = this.getH4Session().createQuery(hql);
        query.setString("productUuid", productUuid);
        if (!StringUtil.isEmpty(attrUuid)) {
            query.setString("skuUuid", attrUuid);
        }
        // For a sku lookup, uniqueResult throws if two rows share the product and sku uuid.
        // Example: rows with stock 3 and 5 and no attrUuid sum to 8, while a product with no rows
        // gives a null sum and returns 0.
        Object obj = query.uniqueResult();
        if (obj != null) {
            // A single stock comes back as Integer and a sum as Long; a null stock returns 0.
            int reValue = ((Number) obj).intValue();
            return reValue;
        } else {
            return 0;
        }
    }

    /**
     * 根据商品uuid批量删除
     *
     * @param productUuids 商品uuid
     */
    public void deletesByProductUuids(List<String> productUuids) {
        // An HQL bulk delete removes the rows in the database, unlike the service's delete, which
        // only flags them; the list goes to exeUpdate as an array for the in clause.
        String hql = "delete from ProductAttrStockModel o where o.productUuid in (:productUuids)";
        Map<String, Object> mapParams = new HashMap<String, Object>();
        mapParams.put("productUuids", productUuids.toArray());
        this.exeUpdate(hql, mapParams);
    }

    public void deleteByProductUuid(String productUuid) {
        // Returning on an empty uuid keeps the delete from running with an empty key; otherwise
        // every row of the product is removed.
        if (StringUtil.isEmpty(productUuid)) return;
        String hql = "delete from ProductAttrStockModel o where o.productUuid =:productUuid";
        Map<String, Object> mapParams = new HashMap<String, Object>();
        mapParams.put("productUuid", productUuid);
        this.exeUpdate(hql, mapParams);
    }

    /**
     * 获取库存总数根据商品uuid
     *
     * @param productUuid 商品uuid
     * @return stock
     */
    public int getStockSumByProductUuid(String productUuid) {
        if (StringUtil.isEmpty(productUuid)) return 0;
        // The cast below expects sum to come back as a Long, and with no matching rows the sum is
        // null, so 0 is returned. intValue keeps only the low 32 bits of a total above
        // Integer.MAX_VALUE.
        String hql = "select sum(o.stock) from ProductAttrStockModel o where o.productUuid=:productUuid ";
        Query query = this.getH4Session().createQuery(hql);
        query.setString("productUuid", productUuid);
        Object obj = query.uniqueResult();
        if (obj != null) {
            int reValue = ((Long) obj).intValue();
            return reValue;
        } else {
            return 0;
        }
    }

    public List<ProductAttrStockModel> getProductAttrStockModelsByProductUuid(String productUuid) {
        // Returns null, not an empty list, for an empty uuid, so callers must test for null; a
        // product with no rows gives an empty list.
        if (StringUtil.isEmpty(productUuid)) return null;
        String hql = "select o from ProductAttrStockModel o where o.productUuid=:productUuid ";
        Query query = this.getH4Session().createQuery(hql);
        query.setString("productUuid", productUuid);
        List<ProductAttrStockModel> list = query.list();
        return list;
    }

    /**
     * Same query as getGroupValueByProductUuid: one value per row, so duplicates and nulls appear
     * as stored.
     */
    public List<String> getAttrGroupValuesByProductUuid(String productUuid) {
        if (StringUtil.isEmpty(productUuid)) return null;
        String hql = "select o.attrGroupValue from ProductAttrStockModel o where o.productUuid=:productUuid ";
        Query query = this.getH4Session().createQuery(hql);
        query.setString("productUuid", productUuid);
        List<String> list = query.list();
        return list;
    }

    /**
     * 根据商品uuid和sku uuid获取库存模型
     */
    public ProductAttrStockModel getByProductUuidAndSkuUuid(String productUuid, String attrGroupValue) {
        // The second argument is bound to the skuUuid column; both arguments must be non-empty,
        // and a missing row gives null.
        if (StringUtil.isEmpty(productUuid) || StringUtil.isEmpty(attrGroupValue)) return null;
        String hql = "select o from ProductAttrStockModel o where o.productUuid=:productUuid and o.skuUuid=:skuUuid ";
        Query query = this.getH4Session().createQuery(hql);
        query.setString("productUuid", productUuid);
        query.setString("skuUuid", attrGroupValue);
        Object obj = query.uniqueResult();
        if (obj != null) {
            return (ProductAttrStockModel) obj;
        } else {
            return null;
        }
    }

    /**
     * 根据商品uuid获到所有值
     */
    public List<String> getGroupValueByProductUuid(String productUuid) {
        if (StringUtil.isEmpty(productUuid)) return null;
        String hql = "select o.attrGroupValue from ProductAttrStockModel o where o.productUuid=:productUuid ";
        Query query = this.getH4Session().createQuery(hql);
        query.setString("productUuid", productUuid);
        List<String> list = query.list();
        return list;
    }

    @Override
    public ProductAttrStockModel getBySkuNo(String skuNo) {
        // Matches the sku number that create fills in when it is empty; uniqueResult throws if two
        // rows share it.
        if (StringUtil.isEmpty(skuNo)) return null;
        String hql = "select o from ProductAttrStockModel o where o.skuNo=:skuNo ";
        Query query = this.getH4Session().createQuery(hql);
        query.setString("skuNo", skuNo);
        Object obj = query.uniqueResult();
        if (obj != null) {
            return (ProductAttrStockModel) obj;
        } else {
            return null;
        }
    }

    @Override
    public ProductAttrStockModel getByDefault(String productUuid) {
        if (StringUtil.isEmpty(productUuid)) return null;
        // The default row is the one whose specDefault is the string "1"; the result is null when
        // there is none and an exception when a product has two.
        String hql = "select o from ProductAttrStockModel o where o.productUuid=:productUuid and o.specDefault=:specDefault ";
        Query query = this.getH4Session().createQuery(hql);
        query.setString("productUuid", productUuid);
        query.setString("specDefault", "1");
        Object obj = query.uniqueResult();
        if (obj != null) {
            return (ProductAttrStockModel) obj;
        } else {
            return null;
        }
    }
}
