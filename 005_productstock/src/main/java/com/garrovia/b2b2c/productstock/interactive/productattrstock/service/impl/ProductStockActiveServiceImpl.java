package com.garrovia.b2b2c.productstock.interactive.productattrstock.service.impl;

import com.garrovia.b2b2c.productstock.interactive.productattrstock.service.ProductStockActiveService;
import com.garrovia.b2b2c.productstock.productattrstock.service.ProductAttrStockService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ProductStockActiveServiceImpl implements ProductStockActiveService{
    @Autowired
    private ProductAttrStockService productStockService;
    /**
     * Returns a fixed 10 for any input; the arguments and productStockService are not read.
     */
    @Override
    public int getStockByProductUuidAndAttrUuid(String productUuid, String attrGroupValue) {
        return 10;
    }
    /**
     * Returns the fixed "v_1" for any input.
     */
    @Override
    public String getStockVersionByProductUuidAndAttrUuid(String productUuid, String attrGroupValue) {
        return "v_1";
    }
}
