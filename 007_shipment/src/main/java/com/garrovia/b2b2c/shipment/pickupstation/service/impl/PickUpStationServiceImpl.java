/*
 * Transactional CRUD service for pick-up stations that stamps audit and ownership data before
 * handing models to BaseServiceImpl. create assigns a fresh uuid, sets the logged-in store as both
 * operator and owner, and records the current time; update and delete refresh the operator and
 * time the same way. Deletion is soft: the row is kept with delFlag '2', which PickUpStationDAO's
 * store listing filters out.
 */
package com.garrovia.b2b2c.shipment.pickupstation.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.shipment.pickupstation.dao.PickUpStationDAO;
import com.garrovia.b2b2c.shipment.pickupstation.service.PickUpStationService;
import com.garrovia.b2b2c.shipment.pickupstation.vo.PickUpStationModel;
import com.garrovia.b2b2c.shipment.pickupstation.vo.PickUpStationQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * PickUpStation服务实现类
 * 
 * @see com.garrovia.b2b2c.shipment.pickupstation.vo.PickUpStationModel PickUpStation数据模型
 */

@Service
@Transactional
public class PickUpStationServiceImpl extends BaseServiceImpl<PickUpStationModel, PickUpStationQueryModel> implements PickUpStationService {

    private PickUpStationDAO myDao = null;

    @Autowired
    private UuidService us;

    /**
     * Keeps the DAO locally and also hands it to the base class, so the inherited CRUD methods and
     * this class act on the same DAO.
     */
    @Autowired
    public void setMyDao(PickUpStationDAO myDao) {
        this.myDao = myDao; super.setDao(myDao);
    }

    @Override
    public String create(PickUpStationModel m) {
        m.setUuid(us.getNextUuid());
        m.setDelFlag("1");//正常使用
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());//使用session获取
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        //其他商户基础信息，在此设置
        m.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());//使用session获取本商户uuid
        String ret = super.create(m);
        return ret;
    }
    @Override
    public void update(PickUpStationModel m) {
        // Forcing delFlag to '1' here means that updating a soft-deleted station makes it visible
        // again; storeUuid is left as the incoming model carries it.
        m.setDelFlag("1");//正常使用
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());//使用session获取
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }
    @Override
    public void delete(PickUpStationModel m) {
        m.setDelFlag("2");//删除标记
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());//使用session获取
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

}
