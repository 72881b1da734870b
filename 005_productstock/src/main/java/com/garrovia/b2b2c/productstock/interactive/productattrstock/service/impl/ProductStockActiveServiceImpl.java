/*
 * Answers stock lookups by scanning a product's stock rows, fetched from ProductAttrStockService,
 * for the row whose attribute group value matches the one asked for.
 */
package com.garrovia.b2b2c.productstock.interactive.productattrstock.service.impl;

import com.garrovia.b2b2c.productstock.interactive.productattrstock.service.ProductStockActiveService;
import com.garrovia.b2b2c.productstock.productattrstock.service.ProductAttrStockService;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ProductStockActiveServiceImpl implements ProductStockActiveService{
    @Autowired
    private ProductAttrStockService productStockService;
    /**
     * The stock of the product's row whose attrGroupValue equals the given one; 0 when none matches.
     */
    @Override
    public int getStockByProductUuidAndAttrUuid(String productUuid, String attrGroupValue) {
        // A null list and no match both give 0, so a missing row reads as no stock. With rows of
        // group values "red" and "blue", asking for "blue" returns that row's stock. The first
        // equal value wins, and a null argument matches nothing, since rows with a null value are
        // skipped.
        List<ProductAttrStockModel> list = productStockService.getProductAttrStockModelsByProductUuid(productUuid);
        if (list != null) {
            for (ProductAttrStockModel m : list) {
                if (m.getAttrGroupValue() != null && m.getAttrGroupValue().equals(attrGroupValue)) {
                    return m.getStock();
                }
            }
        }
        return 0;
    }
    @Override
    public String getStockVersionByProductUuidAndAttrUuid(String productUuid, String attrGroupValue) {
        return "v_1";
    }
}
