/*
 * Manages the rows that link store departments to privileges, in the same way as the menu-relation
 * service. Create, update and logical delete stamp the row with the store login user and the
 * current time, then defer to the base CRUD service. The department queries and the bulk removal
 * pass straight to the DAO. When the menu-relation service rewrites a department's rights, it
 * calls removeAllRelPermitsByDeptUuid and then create once for each privilege.
 */
package com.garrovia.b2b2c.store.storedeptprivilegerel.service.impl;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.vo.StorePlatPermitModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storedeptprivilegerel.dao.StoreDeptPrivilegeRelDAO;
import com.garrovia.b2b2c.store.storedeptprivilegerel.service.StoreDeptPrivilegeRelService;
import com.garrovia.b2b2c.store.storedeptprivilegerel.vo.StoreDeptPrivilegeRelModel;
import com.garrovia.b2b2c.store.storedeptprivilegerel.vo.StoreDeptPrivilegeRelQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p class="detail">
 * 功能：商家部门和特权关系 实现层
 * </p>
 * @ClassName: StoreDeptPrivilegeRelServiceImpl
 *
 */
@Service
@Transactional
public class StoreDeptPrivilegeRelServiceImpl extends BaseServiceImpl<StoreDeptPrivilegeRelModel, StoreDeptPrivilegeRelQueryModel> implements StoreDeptPrivilegeRelService {

    /**
     * Typed DAO for the department-specific queries. It is set alongside the parent's DAO in
     * setMyDao.
     */
    private StoreDeptPrivilegeRelDAO myDao = null;

    @Autowired
    private UuidService us;

    /**
     * Both references are set to the same DAO, so inherited CRUD and the custom queries use one
     * DAO.
     */
    @Autowired
    public void setMyDao(StoreDeptPrivilegeRelDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    /**
     * 功能：重写父类方法（新增一条数据）
     * 参数：@param m 实体类
     */
    @Override
    public String create(StoreDeptPrivilegeRelModel m) {
        // Each create gets a new UUID from UuidService, which replaces any value the caller set.
        m.setUuid(us.getNextUuid());
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());// 加入当前登陆用户uuid
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        String ret = super.create(m);
        return ret;
    }

    /**
     * 功能：重写父类方法（更新一条数据）
     * 参数：@param m 实体类
     */
    @Override
    public void update(StoreDeptPrivilegeRelModel m) {
        // delFlag is reset to "1" on every update, which also revives a row that was marked
        // deleted.
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());// 加入当前登陆用户uuid
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    /**
     * 功能：重写父类方法(逻辑删除一条数据)
     * 参数：@param m 实体类
     */
    @Override
    public void delete(StoreDeptPrivilegeRelModel m) {
        // Logical delete: the flag becomes "2" and the row is saved through update, not removed.
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());// 加入当前登陆用户uuid
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    /**
     * 功能：获取指定部门的全部权限
     * 参数：@param deptUuid 部门UUID
     * 返回：@return List<StoreDeptPrivilegeRelModel>
     */
    @Override
    public List<StoreDeptPrivilegeRelModel> getAllPermitRelsByDeptUuid(String deptUuid) {
        return myDao.getAllPermitRelsByDeptUuid(deptUuid);
    }

    /**
     * 功能：删除部门的全部权限
     * 参数：@param deptUuid 部门UUID
     */
    @Override
    public void removeAllRelPermitsByDeptUuid(String deptUuid) {
        // Clears every privilege link for the department in one DAO call; how the rows are removed
        // is left to the DAO.
        myDao.removeAllRelPermitsByDeptUuid(deptUuid);
    }

    /**
     * 功能：获取指定部门的全部平台权限
     * 参数：@param deptUuid 部门UUID
     * 返回：@return List<StorePlatPermitModel> 权限数组
     */
    @Override
    public List<StorePlatPermitModel> getDeptStorePermits(String deptUuid) {
        return myDao.getDeptStorePermits(deptUuid);
    }
}
