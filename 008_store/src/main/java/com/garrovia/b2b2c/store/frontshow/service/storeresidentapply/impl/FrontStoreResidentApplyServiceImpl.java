/*
 * Stores a new StoreResidentApplyModel submitted from the storefront. save overwrites the
 * server-controlled fields (a fresh UUID, delete flag, operation and apply times, initial state
 * and visit state, and an address name built from the province, city and region values) and then
 * inserts the model through StoreResidentApplyDAO. The DAO is injected through setMyDao, which
 * also passes it to the base service for the inherited CRUD methods.
 */
package com.garrovia.b2b2c.store.frontshow.service.storeresidentapply.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.basicdata.interactive.service.AreasInteractiveService;
import com.garrovia.b2b2c.store.frontshow.service.storeresidentapply.FrontStoreResidentApplyService;
import com.garrovia.b2b2c.store.storeresidentapply.dao.StoreResidentApplyDAO;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyModel;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class FrontStoreResidentApplyServiceImpl extends BaseServiceImpl<StoreResidentApplyModel, StoreResidentApplyQueryModel> implements FrontStoreResidentApplyService {
    private StoreResidentApplyDAO myDao = null;
    @Autowired
    private UuidService us;
    @Autowired
    private AreasInteractiveService areasInteractiveService;

    @Autowired
    public void setMyDao(StoreResidentApplyDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    /**
     * Any values the caller set for these fields are replaced, so only the submitted content and
     * area values come from the client. The two timestamps are read from the clock separately and
     * may differ slightly.
     */
    @Override
    public String save(StoreResidentApplyModel m) {
        // 生成UUID
        m.setUuid(us.getNextUuid());
        // 正常状态
        m.setDelFlag("1");

        // 操作时间=系统当前时间
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        // 申请时间=系统当前时间
        m.setApplyTime(DateFormatHelper.getNowTimeStr());


        // 未处理状态
        m.setState("0");
        // 回访状态 是否回访
        m.setVisitState("0");
        // 地址名称由省、市、区获得
        String addressName = areasInteractiveService.getAreaName(m.getProvince(), m.getCity(), m.getRegion());
        m.setAddressName(addressName);
        // Insert happens last, after the address name lookup, so the stored row always carries the
        // resolved name.
        myDao.create(m);
        return null;

    }

}
