/*
 * Memcached layer for privilege definitions, marked @Primary, that stores each definition under
 * "promotion/promotionprivilegedefine" plus its uuid. Each lookup follows the same pattern: ask
 * myDao for the matching uuids, read each one from memcached, then load misses with
 * myDao.getByUuid and store them back. The uuid-only methods at the end pass straight through to
 * myDao and supply the lists the lookups start from. init must run after injection so the base
 * class gets the client and DAO.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegedefine.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

/**
 * 优惠定义DAO的缓存实现
 */
@Repository
@Primary
public class PromotionPrivilegeDefineCacheImpl extends BaseMemcachedCache<PromotionPrivilegeDefineModel, PromotionPrivilegeDefineQueryModel>
        implements PromotionPrivilegeDefineDAO {

    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;

    @Autowired
    private PromotionPrivilegeDefineDAO myDao;

    @PostConstruct
    public void init() {
        this.setMcc(mcc);
        this.setDao(myDao);
    }

    /**
     * This prefix is repeated as a literal in each lookup below, so keep all copies identical.
     */
    public PromotionPrivilegeDefineCacheImpl(){
        super("promotion/promotionprivilegedefine");
    }


    /**
     * Writes the database first, then drops the cached entry, so a failed update leaves it alone;
     * the database update writes only name and description, so m is not cached in its place.
     */
    @Override
    public void update(PromotionPrivilegeDefineModel m) {
        myDao.update(m);
        super.deleteCache(m);
    }

    /**
     * First the database resolves the type to a uuid, then the definition is read from cache or
     * loaded and cached. Returns null when StringUtil.isEmpty finds no uuid for the type, or when
     * the uuid has no row.
     */
    @Override
    public PromotionPrivilegeDefineModel getPromotionDefineByPrivilegeType(String privilegeType) {
        PromotionPrivilegeDefineModel m = null;
        String uuid = myDao.getPromotionDefineUuidByPrivilegeType(privilegeType);
        if(!StringUtil.isEmpty(uuid)){
            Object obj = mcc.get("promotion/promotionprivilegedefine" + uuid);
            if (obj != null) {
                m = (PromotionPrivilegeDefineModel) obj;
            } else {
                m = (PromotionPrivilegeDefineModel) myDao.getByUuid(uuid);
                if (m != null) {
                    mcc.set("promotion/promotionprivilegedefine" + uuid, m);
                }
            }
        }
        return m;
    }

    /**
     * Cache hits are collected in DAO order, then misses are appended as they load, so the order
     * can change. For example, uuids [a,b,c] with only a and c cached return [a,c,b]. Uuids
     * without a row are dropped, and a null or empty uuid list gives an empty list.
     */
    @Override
    public List<PromotionPrivilegeDefineModel> getAllCanUsePromotionDefine() {
        List<String> uuids = myDao.getAllCanUsePromotionDefineUuids();
        List<PromotionPrivilegeDefineModel> listM = new ArrayList<PromotionPrivilegeDefineModel>();
        List<String> noUuids = new ArrayList<String>();
        if (uuids != null && uuids.size() > 0) {
            for (String uuid : uuids) {
                Object obj = mcc.get("promotion/promotionprivilegedefine" + uuid);
                if (obj != null) {
                    PromotionPrivilegeDefineModel m = (PromotionPrivilegeDefineModel) obj;
                    listM.add(m);
                } else {
                    noUuids.add(uuid);
                }
            }
            if (noUuids.size() > 0) {
                for (String uuid : noUuids) {
                    PromotionPrivilegeDefineModel m = (PromotionPrivilegeDefineModel) myDao.getByUuid(uuid);
                    if (m != null) {
                        mcc.set("promotion/promotionprivilegedefine" + uuid, m);
                        listM.add(m);
                    }
                }
            }
        }
        return listM;
    }

    /**
     * Works like getAllCanUsePromotionDefine, but starts from every definition uuid and keeps the
     * DAO's uuid order; uuids with no row are dropped.
     */
    @Override
    public List<PromotionPrivilegeDefineModel> getAllPromotionDefine() {
        List<String> uuids = myDao.getAllPromotionDefineUuids();
        List<PromotionPrivilegeDefineModel> listM = new ArrayList<PromotionPrivilegeDefineModel>();
        List<String> noUuids = new ArrayList<String>();
        if (uuids != null && uuids.size() > 0) {
            for (String uuid : uuids) {
                Object obj = mcc.get("promotion/promotionprivilegedefine" + uuid);
                if (obj != null) {
                    PromotionPrivilegeDefineModel m = (PromotionPrivilegeDefineModel) obj;
                    listM.add(m);
                } else {
                    // A null placeholder keeps each position aligned with uuids, so a loaded miss
                    // can be set back at its own index.
                    listM.add(null);
                    noUuids.add(uuid);
                }
            }
            if (noUuids.size() > 0) {
                for (String uuid : noUuids) {
                    PromotionPrivilegeDefineModel m = (PromotionPrivilegeDefineModel) myDao.getByUuid(uuid);
                    if (m != null) {
                        mcc.set("promotion/promotionprivilegedefine" + uuid, m);
                        // Trace: uuids [a,b,c] with only b cached gives [null,b,null]. Loading a
                        // fills index 0, and if c has no row its null stays. indexOf returns the
                        // first match, so a duplicated uuid that misses only fills its first slot.
                        listM.set(uuids.indexOf(uuid), m);
                    }
                }
                // Removes every remaining null placeholder, leaving [A,b] in that trace.
                listM.removeAll(Collections.singleton(null));
            }
        }
        return listM;
    }

    /**
     * Uses the same two-pass pattern as getAllCanUsePromotionDefine, with the DAO limiting the
     * uuid list to one store. Hits keep their order and loaded misses follow them.
     */
    @Override
    public List<PromotionPrivilegeDefineModel> getCanUsePromotionDefine(String storeUuid) {
        List<String> uuids = myDao.getCanUsePromotionDefineUuids(storeUuid);
        List<PromotionPrivilegeDefineModel> listM = new ArrayList<PromotionPrivilegeDefineModel>();
        List<String> noUuids = new ArrayList<String>();
        if (uuids != null && uuids.size() > 0) {
            for (String uuid : uuids) {
                Object obj = mcc.get("promotion/promotionprivilegedefine" + uuid);
                if (obj != null) {
                    PromotionPrivilegeDefineModel m = (PromotionPrivilegeDefineModel) obj;
                    listM.add(m);
                } else {
                    noUuids.add(uuid);
                }
            }
            if (noUuids.size() > 0) {
                for (String uuid : noUuids) {
                    PromotionPrivilegeDefineModel m = (PromotionPrivilegeDefineModel) myDao.getByUuid(uuid);
                    if (m != null) {
                        mcc.set("promotion/promotionprivilegedefine" + uuid, m);
                        listM.add(m);
                    }
                }
            }
        }
        return listM;
    }

    /**
     * Not cached: each call queries the database through myDao. The lookup methods above use these
     * uuid queries as their starting point.
     */
    @Override
    public String getPromotionDefineUuidByPrivilegeType(String privilegeType) {
        return myDao.getPromotionDefineUuidByPrivilegeType(privilegeType);
    }

    @Override
    public List<String> getAllPromotionDefineUuids(){
        return myDao.getAllPromotionDefineUuids();
    }

    @Override
    public List<String> getAllCanUsePromotionDefineUuids(){
        return myDao.getAllCanUsePromotionDefineUuids();
    }

    @Override
    public List<String> getCanUsePromotionDefineUuids(String storeUuid){
        return myDao.getCanUsePromotionDefineUuids(storeUuid);
    }
}
