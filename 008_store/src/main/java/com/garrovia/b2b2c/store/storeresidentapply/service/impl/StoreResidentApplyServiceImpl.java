/*
 * Resident-application service that stamps the operator, the time and the soft-delete flag on each
 * write before delegating to BaseServiceImpl, with the DAO injected through setMyDao. create and
 * update also build the address name from the province, city and region codes through
 * AreasInteractiveService. delete is a soft delete that writes delFlag "2" through super.update;
 * setManager goes through this.update, and setState goes through super.update. The class-level
 * @Transactional runs each public method in a transaction, so setManager's read and write happen
 * together.
 */
package com.garrovia.b2b2c.store.storeresidentapply.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.basicdata.interactive.service.AreasInteractiveService;
import com.garrovia.b2b2c.store.storeresidentapply.dao.StoreResidentApplyDAO;
import com.garrovia.b2b2c.store.storeresidentapply.service.StoreResidentApplyService;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyModel;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 驻场申请Service实现类
 * 
 */
@Service
@Transactional
public class StoreResidentApplyServiceImpl extends
        BaseServiceImpl<StoreResidentApplyModel, StoreResidentApplyQueryModel> implements
        StoreResidentApplyService {

    // Member variables =================================================
    private StoreResidentApplyDAO myDao = null;

    @Autowired
    private UuidService us;

    @Autowired
    private AreasInteractiveService areasInteractiveService;

    @Autowired
    public void setMyDao(StoreResidentApplyDAO dao) {
        // Keeps the DAO here and also registers it with the base class, whose inherited CRUD
        // methods and getByUuid work through it.
        this.myDao = dao;
        super.setDao(dao);
    }

    // Functions ========================================================
    /**
     * 创建实体
     * 
     */
    @Override
    public String create(StoreResidentApplyModel m) {
        // The uuid is generated here. applyTime and opeTime both take the current time, so a new
        // record starts with equal values in them.
        m.setUuid(us.getNextUuid());
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        m.setApplyTime(DateFormatHelper.getNowTimeStr());

        // 将s1s2s3转为省市区
        String addressname = areasInteractiveService.getAreaName(m.getProvince(), m.getCity(), m.getRegion());
        m.setAddressName(addressname);
        String ret = super.create(m);
        return ret;
    }

    /**
     * 更新实体
     * 
     */
    @Override
    public void update(StoreResidentApplyModel m) {
        // delFlag is always reset to "1", so updating a record that delete marked "2" makes it "1"
        // again.
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        // 将s1s2s3转为省市区
        String addressname = areasInteractiveService.getAreaName(m.getProvince(), m.getCity(), m.getRegion());
        m.setAddressName(addressname);
        super.update(m);
    }

    /**
     * 删除一个实体，虚拟删除，将其DelFlag改为2就行了
     * 
     * @param m
     *            要删除的实体对象
     * 
     */
    @Override
    public void delete(StoreResidentApplyModel m) {
        // 虚拟删除,将这条记录对应的delFlag字段改为2就行了
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        // Uses super.update rather than this.update, because this.update would set delFlag back to
        // "1" and undo the soft delete.
        super.update(m);
    }

    /**
     * 设置实体的跟进人
     * 
     */
    @Override
    public void setManager(String applyUuid, String managerUuid) {
        // An unknown uuid leaves everything unchanged. Otherwise this.update also rebuilds the
        // address name and sets delFlag to "1".
        StoreResidentApplyModel model = getByUuid(applyUuid);
        if (model != null) {
            model.setTrackMan(managerUuid);
            this.update(model);
        }
    }

    /**
     * 设置状态
     * 
     */
    public void setState(StoreResidentApplyModel m) {
        // Only state and reason are copied from m and its other fields are ignored; super.update
        // leaves delFlag and addressName as loaded.
        StoreResidentApplyModel applyModel = getByUuid(m.getUuid());
        applyModel.setOper(LoginUserHelper.getLoginUserUuid());
        applyModel.setOpeTime(DateFormatHelper.getNowTimeStr());
        applyModel.setState(m.getState());
        applyModel.setReason(m.getReason());
        super.update(applyModel);
    }

}
