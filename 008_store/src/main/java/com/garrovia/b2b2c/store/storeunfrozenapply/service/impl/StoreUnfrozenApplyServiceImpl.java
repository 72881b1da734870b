/*
 * Transactional service for unfreeze applications that stamps audit fields before delegating to
 * BaseServiceImpl. create assigns a fresh uuid, the normal delete flag, the current user and time,
 * and a default state. update reloads the stored row and copies over only state and note. delete
 * is logical: it rewrites the flag to "2" through update instead of removing the row.
 */
package com.garrovia.b2b2c.store.storeunfrozenapply.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storeunfrozenapply.dao.StoreUnfrozenApplyDAO;
import com.garrovia.b2b2c.store.storeunfrozenapply.service.StoreUnfrozenApplyService;
import com.garrovia.b2b2c.store.storeunfrozenapply.vo.StoreUnfrozenApplyModel;
import com.garrovia.b2b2c.store.storeunfrozenapply.vo.StoreUnfrozenApplyQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
*描述： 申请解冻的service接口实现类
*/
@Service
@Transactional
public class StoreUnfrozenApplyServiceImpl
	extends BaseServiceImpl<StoreUnfrozenApplyModel, StoreUnfrozenApplyQueryModel>
	implements StoreUnfrozenApplyService {
    private StoreUnfrozenApplyDAO myDao = null;

    @Autowired
    private UuidService us;

    @Autowired
    public void setMyDao(StoreUnfrozenApplyDAO dao) {
        this.myDao = dao;
        // The same DAO is kept in myDao and also handed to the base class.
        super.setDao(dao);
    }

    public String create(StoreUnfrozenApplyModel m) {
        // Any uuid already on the model is overwritten, so callers cannot choose their own.
        m.setUuid(us.getNextUuid());
        // 删除标志："1" 正常
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        // 未设置状态时默认为 "0"
        if(StringUtil.isEmpty(m.getState()))
        	m.setState("0");
        String ret = super.create(m);

        return ret;
    }

    public void update(StoreUnfrozenApplyModel m) {
        // Loads the stored row and changes only the fields set below, so anything else the caller
        // sent is ignored; if getByUuid returns null for an unknown uuid, the next line throws.
        StoreUnfrozenApplyModel applyModel=this.getByUuid(m.getUuid());
        // The flag is reset to "1" on every update, so updating a logically deleted application
        // makes it normal again.
        applyModel.setDelFlag("1");
        applyModel.setOper(LoginUserHelper.getLoginUserUuid());
        applyModel.setOpeTime(DateFormatHelper.getNowTimeStr());
        // State and note are copied even when null, which clears the stored values.
        applyModel.setState(m.getState());
        applyModel.setNote(m.getNote());
        super.update(applyModel);
    }

    // 逻辑删除：删除标志置为 "2" 后更新
    public void delete(StoreUnfrozenApplyModel m) {
        // Saves the caller's object as given rather than a reloaded row, so the caller's other
        // field values go to update along with the new flag.
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

}
