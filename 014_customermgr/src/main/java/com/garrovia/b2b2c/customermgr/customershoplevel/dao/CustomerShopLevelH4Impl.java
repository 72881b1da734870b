/*
 * Spring repository for platform member levels that relies entirely on BaseH4Impl's inherited
 * operations.
 */
package com.garrovia.b2b2c.customermgr.customershoplevel.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.customermgr.customershoplevel.vo.CustomerShopLevelModel;

import org.springframework.stereotype.Repository;

@Repository
public class CustomerShopLevelH4Impl extends BaseH4Impl<CustomerShopLevelModel, CustomerShopLevelModel> implements CustomerShopLevelDAO {
}
