/*
 * Memcached-backed implementation of the domain application DAO. It hands its client and an
 * injected DAO to the base cache class and passes single-value lookups through to that DAO. For
 * paged lists it reads the ids from the DAO and tries the cache first for each model; models
 * missing from the cache are loaded from the DAO and written back. Every listed model gets a
 * reduced account copy, fetched through the account DAO, that holds only the store uuid and store
 * name.
 */
package com.garrovia.b2b2c.store.storedomainapply.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storeaccount.dao.StoreAccountDAO;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storedomainapply.vo.StoreDomainApplyModel;
import com.garrovia.b2b2c.store.storedomainapply.vo.StoreDomainApplyQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Repository
@Primary
public class StoreDomainApplyCacheImpl
    extends BaseMemcachedCache<StoreDomainApplyModel, StoreDomainApplyQueryModel>
    implements StoreDomainApplyDAO {

  @Resource(name = "memCachedClient")
  private MemCachedClient mcc;

  @Autowired
  private StoreDomainApplyDAO dao;

  @Autowired
  private StoreAccountDAO accountDAO;

  @PostConstruct
  public void init() {
    // Runs after Spring has injected the fields, which are still null while the constructor runs.
    this.setMcc(mcc);
    this.setDao(dao);
  }

  public StoreDomainApplyCacheImpl() {
    // getByCondition writes this same string literally in front of each uuid to form its cache
    // keys.
    super("store/storedomainapply");
  }

  @Override
  public String getDomainApplyUuidByAccountUuid(String accountUuid) {
    return dao.getDomainApplyUuidByAccountUuid(accountUuid);
  }

  @Override
  public StoreDomainApplyModel getDomainApplyByAccountUuid(String accountUuid) {
    // Two steps: the DAO resolves the account to an application uuid, then getByUuid loads the
    // model. An empty or null uuid returns null without the second lookup.
    String uuid = this.getDomainApplyUuidByAccountUuid(accountUuid);
    if (!StringUtil.isEmpty(uuid)) {
      StoreDomainApplyModel model = this.getByUuid(uuid);
      if (model != null) {
        return model;
      }
    }
    return null;
  }

  @Override
  public boolean isDomainExisted(String domain) {
    return dao.isDomainExisted(domain);
  }

  @Override
  public List<StoreDomainApplyModel> getByCondition(StoreDomainApplyQueryModel qm, int start, int pageShow) {
    // Only the ids for the page come from the database; the full models come from the cache or, on
    // a miss, from the DAO. Example: ids [A, B, C] with B missing give [mA, null, mC]; B is then
    // loaded, cached and placed at index 1.
    List<String> uuids = this.dao.getUuidsByCondition(qm, start, pageShow);
    List<StoreDomainApplyModel> listM = new ArrayList<>();
    List<String> noUuids = new ArrayList<>();
    for (String uuid : uuids) {
      Object obj = mcc.get("store/storedomainapply" + uuid);
      if (obj != null) {
        StoreDomainApplyModel m = (StoreDomainApplyModel) obj;
        //查询关联的账号信息
        if(m != null && !StringUtil.isEmpty(m.getAccountUuid())){
          StoreAccountModel accountModel = accountDAO.getByUuid(m.getAccountUuid());
          if(accountModel != null){
            StoreAccountModel account = new StoreAccountModel();
            account.setStoreUuid(accountModel.getStoreUuid());
            account.setStoreName(accountModel.getStoreName());
            m.setAccount(account);
          }
        }
        // Misses hold an empty slot here and are filled in after, so the database ordering is kept
        // when some entries miss.
        listM.add(m);
      } else {
        listM.add(null);
        noUuids.add(uuid);
      }
    }
    if (noUuids.size() > 0) {
      for (String uuid : noUuids) {
        // If the DAO finds nothing, null is passed to the cache and the slot stays null in the
        // result.
        StoreDomainApplyModel m = this.dao.getByUuid(uuid);
        //查询关联的账号信息
        if(m != null && !StringUtil.isEmpty(m.getAccountUuid())){
          StoreAccountModel accountModel = accountDAO.getByUuid(m.getAccountUuid());
          if(accountModel != null){
            StoreAccountModel account = new StoreAccountModel();
            account.setStoreUuid(accountModel.getStoreUuid());
            account.setStoreName(accountModel.getStoreName());
            m.setAccount(account);
          }
        }
        this.mcc.set("store/storedomainapply" + uuid, m);
        listM.set(uuids.indexOf(uuid), m);
      }
      return listM;
    } else {
      return listM;
    }
  }
}
