/*
 * Memcached-backed RedPacketDAO: the base cache is named "promotion/redpacket" when it is
 * constructed, then, after injection, receives the memcached client and an underlying RedPacketDAO
 * to work with.
 */
package com.garrovia.b2b2c.promotion.redpacket.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.promotion.redpacket.vo.RedPacketModel;
import com.garrovia.b2b2c.promotion.redpacket.vo.RedPacketQueryModel;
import com.danga.MemCached.MemCachedClient;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;

public class RedPacketCacheImpl extends BaseMemcachedCache<RedPacketModel, RedPacketQueryModel> implements  RedPacketDAO{

    @Resource(name="memCachedClient")
    private MemCachedClient mcc;

    @Autowired
    private RedPacketDAO myDao;

    /**
     * Runs after Spring has injected mcc and myDao; the constructor could not pass them on,
     * because both fields are still null at that point.
     */
    @PostConstruct
    public void init(){
        super.setMcc(mcc);
        super.setDao(myDao);
    }

    public RedPacketCacheImpl(){
        super("promotion/redpacket");
    }

}
