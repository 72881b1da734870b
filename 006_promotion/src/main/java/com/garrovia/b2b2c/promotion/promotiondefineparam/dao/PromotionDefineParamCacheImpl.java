/*
 * Memcached layer for promotion define param rows, marked @Primary, that hands all database work
 * to myDao. Spring injects mcc and myDao, then init passes both to BaseMemcachedCache.
 * getPromDeParamAddById is the one cached lookup here, keying each row by
 * "promotion/promotiondefineparam" plus its uuid. The other two methods call myDao directly.
 */
package com.garrovia.b2b2c.promotion.promotiondefineparam.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.promotion.promotiondefineparam.vo.PromotionDefineParamModel;
import com.garrovia.b2b2c.promotion.promotiondefineparam.vo.PromotionDefineParamQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

/**
 * 类PromotionDefineParamDAO的实现描述 优惠细则设置规则
 */
@Repository
@Primary
public class PromotionDefineParamCacheImpl extends BaseMemcachedCache<PromotionDefineParamModel, PromotionDefineParamQueryModel>
        implements PromotionDefineParamDAO {

    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;

    @Autowired
    private PromotionDefineParamDAO myDao;

    @PostConstruct
    public void init() {
        this.setMcc(mcc);
        this.setDao(myDao);
    }

    /**
     * This prefix is repeated literally in the keys built by getPromDeParamAddById, so keep the
     * two identical.
     */
    public PromotionDefineParamCacheImpl(){
        super("promotion/promotiondefineparam");
    }

    @Override
    public List<Object[]> getPromDeParamById(String id){

        return myDao.getPromDeParamById(id);

    }

    /**
     * Hits are collected in uuid order, then misses are loaded with myDao.getByUuid, cached and
     * appended after them. For example, [a,b,c] with only b cached returns [b,a,c]. Uuids with no
     * row are skipped, and a null or empty uuid list gives an empty list.
     */
    @Override
    public List<PromotionDefineParamModel> getPromDeParamAddById(String id) {
        List<String> uuids = myDao.getPromDeParamUuidsAddById(id);
        List<PromotionDefineParamModel> listM = new ArrayList<PromotionDefineParamModel>();
        List<String> noUuids = new ArrayList<String>();
        if (uuids != null && uuids.size() > 0) {
            for (String uuid : uuids) {
                Object obj = mcc.get("promotion/promotiondefineparam" + uuid);
                if (obj != null) {
                    PromotionDefineParamModel m = (PromotionDefineParamModel) obj;
                    listM.add(m);
                } else {
                    noUuids.add(uuid);
                }
            }
            if (noUuids.size() > 0) {
                for (String uuid : noUuids) {
                    PromotionDefineParamModel m = (PromotionDefineParamModel) myDao.getByUuid(uuid);
                    if (m != null) {
                        mcc.set("promotion/promotiondefineparam" + uuid, m);
                        listM.add(m);
                    }
                }
            }
        }
        return listM;
    }

    @Override
    public List<String> getPromDeParamUuidsAddById(String id) {
        return myDao.getPromDeParamUuidsAddById(id);
    }
}
