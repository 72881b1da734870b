/*
 * Puts a memcached layer in front of the promotion-definition-detail DAO. Besides the per-row
 * caching it inherits from BaseMemcachedCache, it caches, under "promotion/promotiondefinedetail"
 * followed by a definition uuid, the list of that definition's detail uuids.
 * getByPromotionDefineUuid reads that list or loads it from the injected DAO, then resolves each
 * uuid through the inherited getByUuid. create, updateCache and deleteCache drop the list key of
 * the row's definition so the next read reloads it. @Primary makes this the bean chosen when a
 * PromotionDefineDetailDAO is injected by type without a qualifier.
 */
package com.garrovia.b2b2c.promotion.promotiondefinedatail.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.vo.PromotionDefineDetailModel;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.vo.PromotionDefineDetailQueryModel;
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
public class PromotionDefineDetailCacheImpl extends BaseMemcachedCache<PromotionDefineDetailModel, PromotionDefineDetailQueryModel> implements PromotionDefineDetailDAO {

    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;


    /**
     * Runs after field injection, so both mcc and myDao are already set here, even though myDao is
     * declared further down; this hands them to the base class.
     */
    @PostConstruct

    public void init() {

        this.setMcc(mcc);

        this.setDao(myDao);

    }


    public PromotionDefineDetailCacheImpl() {

        super("promotion/promotiondefinedetail");

    }


    @Autowired

    private PromotionDefineDetailDAO myDao;


    @Override
    public String create(PromotionDefineDetailModel m) {

        // For definition uuid abc the list key is "promotion/promotiondefinedetail" + "abc"; it is
        // removed before the insert so the next read rebuilds the list including the new row.
        mcc.delete("promotion/promotiondefinedetail" + m.getPromotionDefineUuid());


        return super.create(m);

    }


    @Override
    public void updateCache(PromotionDefineDetailModel m) {

        super.updateCache(m);


        mcc.delete("promotion/promotiondefinedetail" + m.getPromotionDefineUuid());

    }


    @Override
    public void deleteCache(PromotionDefineDetailModel m) {

        super.deleteCache(m);

        mcc.delete("promotion/promotiondefinedetail" + m.getPromotionDefineUuid());

    }


    public List<String> getUseDefineUuidsByPromotionDefineUuid(String promotionDefineUuid) {

        return myDao.getUseDefineUuidsByPromotionDefineUuid(promotionDefineUuid);

    }


    public List<PromotionDefineDetailModel> getByPromotionDefineUuid(String promotionDefineUuid) {

        List<String> uuids = null;

        Object obj = mcc.get("promotion/promotiondefinedetail" + promotionDefineUuid);

        if (obj != null) {

            uuids = (List<String>) obj;

        } else {

            uuids = myDao.getUuidsByPromotionDefineUuid(promotionDefineUuid);

            // Empty results are not cached, so a definition with no details goes to the DAO on
            // every call.
            if (uuids != null && uuids.size() > 0) {

                mcc.set("promotion/promotiondefinedetail" + promotionDefineUuid, uuids);

            }

        }


        // Never returns null; with no uuids the result is an empty list.
        List<PromotionDefineDetailModel> listM = new ArrayList<PromotionDefineDetailModel>();

        if (uuids != null && uuids.size() > 0) {

            for (String uuid : uuids) {

                // A uuid whose row cannot be loaded is skipped, so the result can be shorter than
                // the uuid list; the rest keep the list's order.
                PromotionDefineDetailModel m = (PromotionDefineDetailModel) super.getByUuid(uuid);

                if (m != null) {

                    listM.add(m);

                }

            }

            return listM;

        }

        return listM;

    }


    public void deleteByPromotionDefineUuid(String promotionDefineUuid) {

        // Deletes all of the definition's rows through one inherited deletes call; when none are
        // found nothing is done.
        List<String> uuids = myDao.getDeleteUuidsByPromotionDefineUuid(promotionDefineUuid);

        if (uuids != null && uuids.size() > 0) {

            super.deletes(uuids);

        }

    }


    public List<String> getUuidsByPromotionDefineUuid(String promotionDefineUuid) {

        return myDao.getUuidsByPromotionDefineUuid(promotionDefineUuid);

    }


    public List<String> getDeleteUuidsByPromotionDefineUuid(String promotionDefineUuid) {

        return myDao.getDeleteUuidsByPromotionDefineUuid(promotionDefineUuid);

    }

}
