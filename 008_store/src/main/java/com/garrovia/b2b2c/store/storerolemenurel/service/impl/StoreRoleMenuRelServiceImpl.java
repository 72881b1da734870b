/*
 * Manages the links between store roles and menus, stamping every written link with a fresh uuid,
 * a status flag, the current store login user and the current time before handing it to the
 * generic base service. saveRoleAndMenuPermitRel replaces a role's whole menu and privilege
 * assignment. It clears the role's existing menu links through this class's DAO and recreates one
 * link per menu id through create. It then does the same for privileges through the privilege link
 * service. Because the class is transactional, all of that runs in one Spring transaction.
 */
package com.garrovia.b2b2c.store.storerolemenurel.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storerolemenurel.dao.StoreRoleMenuRelDAO;
import com.garrovia.b2b2c.store.storerolemenurel.service.StoreRoleMenuRelService;
import com.garrovia.b2b2c.store.storerolemenurel.vo.StoreRoleMenuRelModel;
import com.garrovia.b2b2c.store.storerolemenurel.vo.StoreRoleMenuRelQueryModel;
import com.garrovia.b2b2c.store.storeroleprivilegerel.service.StoreRolePrivilegeRelService;
import com.garrovia.b2b2c.store.storeroleprivilegerel.vo.StoreRolePrivilegeRelModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StoreRoleMenuRelServiceImpl extends BaseServiceImpl<StoreRoleMenuRelModel, StoreRoleMenuRelQueryModel> implements StoreRoleMenuRelService {
    private StoreRoleMenuRelDAO myDao = null;

    @Autowired
    private UuidService us;

    @Autowired
    private StoreRolePrivilegeRelService storeRolePrivilegeRelService;

    /**
     * Keeps a typed reference for the custom role and employee queries and also registers the DAO
     * with the base class, whose generic create and update need it.
     */
    @Autowired
    public void setMyDao(StoreRoleMenuRelDAO dao){
        this.myDao = dao;
        super.setDao(dao);
    }

    @Override
    public String create(StoreRoleMenuRelModel m) {
        m.setUuid(us.getNextUuid());

        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        String ret = super.create(m);

        return ret;
    }

    @Override
    public void update(StoreRoleMenuRelModel m) {

        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        super.update(m);
    }

    /**
     * Nothing is removed here: the row stays and is rewritten through update with flag "2" plus
     * the current operator and time.
     */
    @Override
    public void delete(StoreRoleMenuRelModel m) {

        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        super.update(m);

    }

    @Override
    public List<StoreRoleMenuRelModel> getAllRelsByRoleUuid(String roleUuid) {
        return myDao.getAllRelsByRoleUuid(roleUuid);
    }

    /**
     * Menu links are cleared before any are added, so a null or empty menu array leaves the role
     * with no menu links; privileges work the same way. Input is not deduplicated: menus {"a","a"}
     * yield two rows with different uuids.
     */
    @Override
    public void saveRoleAndMenuPermitRel(String roleUuid, String[] menuUuids, String[] permitUuids) {

        //菜单
        myDao.removeAllRelMenusByRoleUuid(roleUuid);
        if(menuUuids!=null) {
            for (String menuUuid : menuUuids) {
                StoreRoleMenuRelModel sdmrm = new StoreRoleMenuRelModel();
                sdmrm.setMenuUuid(menuUuid);
                sdmrm.setRoleUuid(roleUuid);
                create(sdmrm);
            }
        }
        //权限
        storeRolePrivilegeRelService.removeAllRelPermitsByRoleUuid(roleUuid);
        if(permitUuids!=null){
            for (String permitUuid : permitUuids) {
                StoreRolePrivilegeRelModel sdmrm = new StoreRolePrivilegeRelModel();
                sdmrm.setPrivilegeUuid(permitUuid);
                sdmrm.setRoleUuid(roleUuid);
                storeRolePrivilegeRelService.create(sdmrm);
            }
        }
    }

    @Override
    public List<StoreRoleMenuRelModel> getStoreRoleMenuRelModelsByEmployeeUuid(String employeeUuid) {
        return myDao.getStoreRoleMenuRelModelsByEmployeeUuid(employeeUuid);
    }

}
