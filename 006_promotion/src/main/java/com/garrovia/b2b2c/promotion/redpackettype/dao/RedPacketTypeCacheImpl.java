/*
 * Memcached-backed RedPacketTypeDAO whose base cache is named "promotion/redpackettype". Because
 * it is marked @Primary, Spring chooses this bean wherever a single RedPacketTypeDAO is injected
 * without a qualifier and both it and RedPacketTypeH4Impl qualify.
 */
package com.garrovia.b2b2c.promotion.redpackettype.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.promotion.redpackettype.vo.RedPacketTypeModel;
import com.garrovia.b2b2c.promotion.redpackettype.vo.RedPacketTypeQueryModel;
import com.danga.MemCached.MemCachedClient;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Primary
@Repository
public class RedPacketTypeCacheImpl extends BaseMemcachedCache<RedPacketTypeModel, RedPacketTypeQueryModel> implements  RedPacketTypeDAO{

    @Resource(name="memCachedClient")
    private MemCachedClient mcc;

    @Autowired
    private RedPacketTypeDAO myDao;

    /**
     * Hands the client and DAO to the base cache once field injection is done; both fields are
     * still null while the constructor runs.
     */
    @PostConstruct
    public void init(){
        super.setMcc(mcc);
        super.setDao(myDao);
    }

    public RedPacketTypeCacheImpl(){
        super("promotion/redpackettype");
    }

}
