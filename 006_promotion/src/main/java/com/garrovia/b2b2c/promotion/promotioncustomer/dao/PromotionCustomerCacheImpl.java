/*
 * Puts a memcached layer in front of the promotion-customer DAO. The whole table is stored as a
 * single list under the key promotion/promotioncustomer, and the two lookups scan that list in
 * memory instead of querying. Each write path deletes that key, so the next lookup reloads every
 * row through getByCondition. init must run before any call, because the base class only receives
 * the client and the DAO there.
 */
package com.garrovia.b2b2c.promotion.promotioncustomer.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerModel;
import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Primary
@Repository
public class PromotionCustomerCacheImpl extends BaseMemcachedCache<PromotionCustomerModel, PromotionCustomerQueryModel> implements PromotionCustomerDAO {
	@Resource(name = "memCachedClient")
	private MemCachedClient mcc;	
	
	/**
	 * Field injection is finished only after construction, so the client and DAO can be handed to
	 * the base class here but not in the constructor.
	 */
	@PostConstruct
	public void init() {
		setMcc(mcc);
		setDao(myDao);
	}
	
	public PromotionCustomerCacheImpl() {
		//定义单个对象缓存的模块名称
		super("promotion/promotioncustomer");
	}
	
	@Autowired
	private PromotionCustomerDAO myDao;  //注入动态代理的的自动刷新缓存的dao层，所有的CURD操作都在dao层完成

	/**
	 * The cached list is dropped before the insert rather than after it, so a lookup made after
	 * create reloads the table, including the new row.
	 */
	@Override
	public String create(PromotionCustomerModel m) {
		mcc.delete("promotion/promotioncustomer");	
		return super.create(m);
	}	

	/**
	 * The list key is deleted after the base update, so the next lookup rebuilds the list from the
	 * stored rows.
	 */
	@Override
	public void updateCache(PromotionCustomerModel m) {
		super.updateCache(m);
		mcc.delete("promotion/promotioncustomer");
	}

	@Override
	public void deleteCache(PromotionCustomerModel m) {
		super.deleteCache(m);
		mcc.delete("promotion/promotioncustomer");
	}

	@Override
	public String getLevelUuidByPromotionUuid(String promotionUuid) {
		String customerStoreLevelUuid ="";
		List<PromotionCustomerModel> list = null;
		// On a miss, all rows are loaded with an empty query model. The list is cached only when
		// it is non-empty, so an empty table is queried again on every call.
		Object obj = mcc.get("promotion/promotioncustomer");
		if(obj != null) {
			list = (List<PromotionCustomerModel>) obj;
		} else {
			list = super.getByCondition(new PromotionCustomerQueryModel());
			if(list != null && list.size() > 0) {
				mcc.set("promotion/promotioncustomer", list);
			}
		}
		if(list != null && list.size() > 0) {
			for(PromotionCustomerModel m: list) {
				// A null promotionUuid throws here. When several rows match, the value from the
				// last one wins. If no row matches, the result is "", but a matching row whose
				// field is null returns null.
				if(promotionUuid.equals(m.getPromotionDefineUuid())) {
					customerStoreLevelUuid = m.getCustomerStoreLevelUuid();
				}
			}
			return customerStoreLevelUuid;
		} else {
			return customerStoreLevelUuid;
		}
	}

	@Override
	public String getTagsByPromotionUuid(String promotionUuid) {
		String customerTagUuid = "";
		List<PromotionCustomerModel> list = null;
		Object obj = mcc.get("promotion/promotioncustomer");
		if(obj != null) {
			list = (List<PromotionCustomerModel>) obj;
		} else {
			list = super.getByCondition(new PromotionCustomerQueryModel());
			if(list != null && list.size() > 0) {
				mcc.set("promotion/promotioncustomer", list);
			}
		}
		if(list != null && list.size() > 0) {
			for(PromotionCustomerModel m: list) {
				if(promotionUuid.equals(m.getPromotionDefineUuid())) {
					customerTagUuid = m.getCustomerTagUuid();
				}
			}
			return customerTagUuid;
		} else {
			return customerTagUuid;
		}
	}
}
