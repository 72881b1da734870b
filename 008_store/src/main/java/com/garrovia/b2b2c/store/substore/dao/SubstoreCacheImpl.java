/*
 * Memcached-backed sub-store DAO, marked primary. A page query reads its ordered uuid list from
 * the injected DAO and looks each uuid up in the cache under the store/substore prefix. Misses are
 * loaded from the DAO and cached. The current store account name is attached to every model that
 * is found.
 */
package com.garrovia.b2b2c.store.substore.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storeaccount.dao.StoreAccountDAO;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.substore.vo.SubStoreModel;
import com.garrovia.b2b2c.store.substore.vo.SubStoreQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Primary
@Repository
public class SubstoreCacheImpl extends BaseMemcachedCache<SubStoreModel, SubStoreQueryModel> implements SubStoreDAO{
	@Resource(name = "memCachedClient")
	private MemCachedClient mcc;
	/**
	 * Runs after field injection and hands the client and DAO to the base cache.
	 */
	@PostConstruct
	public void init() {
		this.setMcc(mcc);
		this.setDao(dao);
	}
	@Autowired
	private SubStoreDAO dao;
	@Autowired
	private StoreAccountDAO accountDAO;
	
	public SubstoreCacheImpl() {
		// The prefix must match the literal used for cache keys in getByCondition.
		super("store/substore");
	}
	
	@Override
	public List<SubStoreModel> getByCondition(
			SubStoreQueryModel qm,int start, int pageShow) {
		
		//先从数据库读取uuid,不从缓存中读
		List<String> uuids = dao.getUuidsByCondition(qm,start,pageShow);
		// A null placeholder is added for each miss so results keep the uuid order and misses can
		// be filled in place.
		List<SubStoreModel> listM = new ArrayList<SubStoreModel>();
		List<String> noUuids = new ArrayList<String>();
		for(String uuid : uuids) {
			//从缓存中读取
			Object obj = mcc.get("store/substore" + uuid);
			SubStoreModel m =null;
			//如果缓存中有数据，将数据转换为对象，并保存
			if(obj != null) {
				m =(SubStoreModel)obj;
				// Account data is read from the account DAO on every call, so a cache hit still
				// shows the current store name.
				if (m != null && !StringUtil.isEmpty(m.getAccountUuid())) {
					StoreAccountModel accountModel = (StoreAccountModel)accountDAO.getByUuid(m.getAccountUuid());
					if (accountModel != null) {
						StoreAccountModel account = new StoreAccountModel();
						account.setStoreUuid(accountModel.getStoreUuid());
						account.setStoreName(accountModel.getStoreName());
						m.setAccount(account);
					}
				}
				listM.add(m);
			} else {
				//如果缓存中没数据，则将uuid保存起来
				noUuids.add(uuid);
				listM.add(null);
			}
		}
		if(noUuids.size()>0) {
			//查询没有缓存的数据，并保存
			for(String uuid : noUuids) {
				SubStoreModel m = (SubStoreModel)dao.getByUuid(uuid);
				if (m != null && !StringUtil.isEmpty(m.getAccountUuid())) {
					StoreAccountModel accountModel = (StoreAccountModel)accountDAO.getByUuid(m.getAccountUuid());
					if (accountModel != null) {
						StoreAccountModel account = new StoreAccountModel();
						account.setStoreUuid(accountModel.getStoreUuid());
						account.setStoreName(accountModel.getStoreName());
						m.setAccount(account);
					}
				}
				// The model is cached together with its attached account copy, then written into
				// the slot reserved for its uuid.
				mcc.set("store/substore" + uuid, m);
				listM.set(uuids.indexOf(uuid), m);
			}
		}
		
		return listM;
	}
}
