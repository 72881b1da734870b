/*
 * Manages the rows that link store departments to menus. Create, update and delete each stamp the
 * row with the store login user and the current time, then hand it to the base CRUD service.
 * Deletion is logical: it sets delFlag to "2" and saves the row through update.
 * saveDeptAndMenuPermitRel replaces a department's whole menu set and then its privilege set,
 * using the privilege service for the second half. Because the class is @Transactional, both
 * halves run in one transaction, which the privilege service joins under Spring's default
 * propagation.
 */
package com.garrovia.b2b2c.store.storedeptmenurel.service.impl;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.vo.StorePlatMenuModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storedeptmenurel.dao.StoreDeptMenuRelDAO;
import com.garrovia.b2b2c.store.storedeptmenurel.service.StoreDeptMenuRelService;
import com.garrovia.b2b2c.store.storedeptmenurel.vo.StoreDeptMenuRelModel;
import com.garrovia.b2b2c.store.storedeptmenurel.vo.StoreDeptMenuRelQueryModel;
import com.garrovia.b2b2c.store.storedeptprivilegerel.service.StoreDeptPrivilegeRelService;
import com.garrovia.b2b2c.store.storedeptprivilegerel.vo.StoreDeptPrivilegeRelModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p class="detail">
 * 功能：商家部门和菜单关系 实现层
 * </p>
 * @ClassName: StoreDeptMenuRelServiceImpl
 *
 */
@Service
@Transactional
public class StoreDeptMenuRelServiceImpl extends BaseServiceImpl<StoreDeptMenuRelModel, StoreDeptMenuRelQueryModel> implements StoreDeptMenuRelService {

    /**
     * Typed DAO for the department-specific queries that BaseDAO does not declare. It is filled in
     * by setMyDao.
     */
    private StoreDeptMenuRelDAO myDao = null;

    @Autowired
    private UuidService us;

    @Autowired
    private StoreDeptPrivilegeRelService deptPrivilegeRelService;

    /**
     * Setter injection stores the DAO twice: here for the custom queries, and in the parent so
     * that inherited CRUD calls reach the same DAO.
     */
    @Autowired
    public void setMyDao(StoreDeptMenuRelDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    /**
     * 功能：重写父类方法（新增一条数据）
     * 参数：@param m 实体类
     */
    @Override
    public String create(StoreDeptMenuRelModel m) {
        // A fresh UUID is assigned on every create, so any uuid already set on the model is
        // overwritten.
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
    public void update(StoreDeptMenuRelModel m) {
        // Update always writes delFlag "1", so updating a row that was logically deleted makes it
        // live again.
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
    public void delete(StoreDeptMenuRelModel m) {
        // The row stays in the table. Only the flag, the operator and the time change, and they
        // are saved through update rather than a physical delete.
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());// 加入当前登陆用户uuid
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    /**
     * 功能：获取指定部门的全部权限菜单
     * 参数：@param deptUuid 部门UUID
     * 返回：@return List<StoreDeptMenuRelModel>
     */
    @Override
    public List<StoreDeptMenuRelModel> getAllRelsByDeptUuid(String deptUuid) {
        return myDao.getAllRelsByDeptUuid(deptUuid);
    }

    /**
     * Removal runs before insertion so that the new rows are not cleared along with the old ones.
     * A null or empty array skips insertion, but the removal still happens, so the department ends
     * up with none. For example, menus [a, b] with permits null leave two menu rows and no
     * privilege rows. Duplicate UUIDs each get their own row.
     */
    @Override
    public void saveDeptAndMenuPermitRel(String deptUuid, String[] menuUuids, String[] permitUuids) {
        // 先清空部门保存的菜单
        myDao.removeAllRelMenusByDeptUuid(deptUuid);
        if(menuUuids != null) {
            // 添加菜单
            for(String menuUuid : menuUuids) {
                StoreDeptMenuRelModel sdmrm = new StoreDeptMenuRelModel();
                sdmrm.setMenuUuid(menuUuid);
                sdmrm.setDeptUuid(deptUuid);
                // This goes through this class's create override, so each row gets its own UUID,
                // delFlag "1" and the operator stamp.
                this.create(sdmrm);
            }
        }

        // 先清空部门保存的权限
        deptPrivilegeRelService.removeAllRelPermitsByDeptUuid(deptUuid);
        if(permitUuids != null) {
            // 添加权限
            for(String permitUuid : permitUuids) {
                StoreDeptPrivilegeRelModel sdmrm = new StoreDeptPrivilegeRelModel();
                sdmrm.setPrivilegeUuid(permitUuid);
                sdmrm.setDeptUuid(deptUuid);
                deptPrivilegeRelService.create(sdmrm);
            }
        }
    }

    /**
     * 功能：获取指定部门的全部权限菜单
     * 参数：@param deptUuid 部门UUID
     * 返回：@return List<StorePlatMenuModel> 菜单权限数组
     */
    @Override
    public List<StorePlatMenuModel> getDeptStoreMenus(String deptUuid) {
        return myDao.getDeptStoreMenus(deptUuid);
    }
}
