/*
 * A memcached-backed StoreContractDAO that reads through the cache and falls back to the injected
 * DAO on a miss. Keys are "store/storecontract" followed either by a contract uuid (base-class and
 * page lookups) or by an account uuid (getStoreContract and getValidStoreContract), so both kinds
 * of entry share one key space. The list and the page lookups attach a reduced company info copy
 * fetched by account uuid. Because init passes the client and the DAO to BaseMemcachedCache, base
 * methods such as getByUuid and update depend on injection having finished first. update clears
 * the account-keyed entry in addition to whatever the base class does.
 */
package com.garrovia.b2b2c.store.storecontract.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storecompanyinfo.dao.StoreCompanyInfoDAO;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storecontract.vo.ContractState;
import com.garrovia.b2b2c.store.storecontract.vo.StoreContractModel;
import com.garrovia.b2b2c.store.storecontract.vo.StoreContractQueryModel;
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
public class StoreContractCacheImpl
        extends BaseMemcachedCache<StoreContractModel, StoreContractQueryModel>
        implements StoreContractDAO {
    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;

    @Autowired
    private StoreContractDAO dao;
    
    @Autowired
    private StoreCompanyInfoDAO companyInfoDAO;

    /**
     * Runs after field injection. Before this point the base class has no client or DAO, so its
     * getByUuid and update cannot work.
     */
    @PostConstruct
    public void init() {
        super.setMcc(mcc);
        super.setDao(dao);
    }

    /**
     * The prefix given here is repeated as a literal in every key built below, so changing it in
     * one place and not the other splits reads from writes.
     */
    public StoreContractCacheImpl() {
        super("store/storecontract");
    }


    /**
     * Keeps the page order: the DAO supplies the page of uuids, and each cache miss leaves a null
     * placeholder that the second pass fills. For uuids [a,b,c] with only b missing, the first
     * pass yields [A,null,C] and noUuids [b], then set(1,B).
     */
    @Override
    public List<StoreContractModel> getByCondition(StoreContractQueryModel qm, int start, int pageShow) {

        List<String> uuids = dao.getUuidsByCondition(qm, start, pageShow);
        List<StoreContractModel> listM = new ArrayList<StoreContractModel>();
        List<String> noUuids = new ArrayList<String>();
        for (String uuid : uuids) {

            Object obj = mcc.get("store/storecontract" + uuid);
            if (obj != null) {
                StoreContractModel m = (StoreContractModel) obj;
                if (m != null && !StringUtil.isEmpty(m.getAccountUuid())) {
                    // Company info is looked up again even on a cache hit. Only name, contact man,
                    // email and mobile are copied into a fresh model, which replaces any
                    // companyInfo the object already had.
                    StoreCompanyInfoModel companyInfo = companyInfoDAO.getStoreCompanyInfoByStoreAccountUuid(m.getAccountUuid());
                    if (companyInfo != null) {
                        StoreCompanyInfoModel companyInfoModel = new StoreCompanyInfoModel();
                        companyInfoModel.setCompanyName(companyInfo.getCompanyName());
                        companyInfoModel.setContactMan(companyInfo.getContactMan());
                        companyInfoModel.setContactEmail(companyInfo.getContactEmail());
                        companyInfoModel.setContactMobile(companyInfo.getContactMobile());
                        m.setCompanyInfo(companyInfoModel);
                    }
                }
                // Cache hits are added in place; misses hold a slot filled in the second pass, so
                // result order follows the uuid order of the page.
                listM.add(m);
                continue;
            }
            listM.add(null);
            noUuids.add(uuid);
        }

        // The second pass runs only when at least one uuid missed the cache.
        if (noUuids.size() > 0) {

            for (String uuid : noUuids) {
                StoreContractModel m = (StoreContractModel) dao.getByUuid(uuid);
                // Enrichment is skipped when the loaded contract is null or has no account uuid.
                if (m != null && !StringUtil.isEmpty(m.getAccountUuid())) {
                    StoreCompanyInfoModel companyInfo = companyInfoDAO.getStoreCompanyInfoByStoreAccountUuid(m.getAccountUuid());
                    if (companyInfo != null) {
                        StoreCompanyInfoModel companyInfoModel = new StoreCompanyInfoModel();
                        companyInfoModel.setCompanyName(companyInfo.getCompanyName());
                        companyInfoModel.setContactMan(companyInfo.getContactMan());
                        companyInfoModel.setContactEmail(companyInfo.getContactEmail());
                        companyInfoModel.setContactMobile(companyInfo.getContactMobile());
                        m.setCompanyInfo(companyInfoModel);
                    }
                }
                // Stores the enriched model under its contract uuid, so the next page that
                // includes this contract takes the first-pass path.
                this.mcc.set("store/storecontract" + uuid, m);
                listM.set(uuids.indexOf(uuid), m);
            }
        }

        return listM;

    }

    /**
     * A hit under the account-uuid key returns at once. On a miss, the contract uuid is resolved
     * through the DAO (state "1" and delFlag '1') and loaded through the base getByUuid. This
     * method does not write the account-keyed entry itself; getValidStoreContract does.
     */
    @Override
    public StoreContractModel getStoreContract(String accountUuid) {
        Object obj = mcc.get("store/storecontract" + accountUuid);
        if (obj != null) {
            return (StoreContractModel) obj;
        }

        String uuid = dao.getStoreContractUuid(accountUuid);        
        return (StoreContractModel) super.getByUuid(uuid);
    }
    
    
    /**
     * Valid means the state equals ContractState.FORMAL's value. It reads the same account-keyed
     * entry that getStoreContract uses, so a cached non-formal contract answers false without
     * querying the database.
     */
    @Override
    public boolean getValidStoreContract(String accountUuid) {
        Object obj = mcc.get("store/storecontract" + accountUuid);
        if (obj != null) {
            StoreContractModel m = (StoreContractModel) obj;
            if (ContractState.FORMAL.getValue().equals(m.getState())) {
                return true;
            } else {
                return false;
            }
        }

        String uuid = dao.getStoreContractUuid(accountUuid);
        StoreContractModel m = (StoreContractModel) super.getByUuid(uuid);
        // When no contract is found, it returns false and caches nothing, so every later call for
        // that account goes back to the database.
        if(m==null){
        	return false;
        }
        // Caching under the account uuid lets later calls for this account answer from memory
        // until update deletes the entry.
        mcc.set("store/storecontract" + accountUuid, m);
        if (ContractState.FORMAL.getValue().equals(m.getState())) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * The contract in force is also cached under its account uuid (getStoreContract,
     * getValidStoreContract); a changed or deleted contract drops that entry too.
     */
    @Override
    public void update(StoreContractModel m) {
        super.update(m);
        mcc.delete("store/storecontract" + m.getAccountUuid());
    }

	/**
	 * This lookup is not cached and always goes to the database.
	 */
	@Override
	public String getStoreContractUuid(String accountUuid) {
		return dao.getStoreContractUuid(accountUuid);
	}
	
	

}
