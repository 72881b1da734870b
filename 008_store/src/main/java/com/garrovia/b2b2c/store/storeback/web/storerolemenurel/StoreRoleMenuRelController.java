/*
 * Backs the back-office page where a role's menus and permissions are chosen and saved.
 * toChoosePermit offers only what the role's department has been granted, marks what the role
 * already holds, and arranges the menus into a tree for a page shared with departments.
 * toSaveRelation passes the submitted choices to the role-menu service. Both set the rel attribute
 * so the shared page can tell this use apart.
 */
package com.garrovia.b2b2c.store.storeback.web.storerolemenurel;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.vo.StorePlatMenuModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.vo.StorePlatPermitModel;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.store.storedeptmenurel.service.StoreDeptMenuRelService;
import com.garrovia.b2b2c.store.storedeptprivilegerel.service.StoreDeptPrivilegeRelService;
import com.garrovia.b2b2c.store.storerole.service.StoreRoleService;
import com.garrovia.b2b2c.store.storerole.vo.StoreRoleModel;
import com.garrovia.b2b2c.store.storerolemenurel.service.StoreRoleMenuRelService;
import com.garrovia.b2b2c.store.storerolemenurel.vo.StoreRoleMenuRelModel;
import com.garrovia.b2b2c.store.storerolemenurel.vo.StoreRoleMenuRelQueryModel;
import com.garrovia.b2b2c.store.storeroleprivilegerel.service.StoreRolePrivilegeRelService;
import com.garrovia.b2b2c.store.storeroleprivilegerel.vo.StoreRolePrivilegeRelModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/storeback/storerolemenurel")
public class StoreRoleMenuRelController extends BaseController<StoreRoleMenuRelModel, StoreRoleMenuRelQueryModel> {

    /**
     * Typed reference to the same service handed to the base class, kept for the role-specific
     * calls that generic CRUD lacks.
     */
    private StoreRoleMenuRelService myService;
    @Autowired
    private StoreRoleService roleService;
    @Autowired
    private StoreDeptMenuRelService deptMenuRelService;
    @Autowired
    private StoreDeptPrivilegeRelService deptPrivilegeRelService;
    @Autowired
    private StoreRolePrivilegeRelService rolePrivilegeRelService;

    @Autowired
    public void setMyService(StoreRoleMenuRelService bs) {
        this.myService = bs;
        this.setBs(bs);
    }

    public StoreRoleMenuRelController() {
        super("store/storeback/storerolemenurel", "StoreRoleMenuRel", StoreRoleMenuRelController.class);
    }

    /**
     * 选择角色的菜单、权限：可选的是角色所属部门的菜单、权限，页面与部门的共用
     *
     * @param uuid 角色uuid
     */
    @RequestMapping(value = "/toChoosePermit/{uuid}", method = RequestMethod.GET)
    public String toChoosePermit(@PathVariable("uuid") String uuid, Model model) {
        // The role's department decides the candidate menus and permissions, so this page never
        // offers a role anything its department lacks.
        StoreRoleModel m = roleService.getByUuid(uuid);
        List<StorePlatMenuModel> allMenuList = deptMenuRelService.getDeptStoreMenus(m.getDeptUuid());
        List<StorePlatPermitModel> allPermitList = deptPrivilegeRelService.getDeptStorePermits(m.getDeptUuid());
        // Current grants are gathered into sets so each candidate's checked state is a
        // constant-time lookup rather than a scan of the relation list.
        Set<String> reledMenus = new HashSet<>();
        for (StoreRoleMenuRelModel rel : myService.getAllRelsByRoleUuid(uuid)) {
            reledMenus.add(rel.getMenuUuid());
        }
        Set<String> reledPermits = new HashSet<>();
        for (StoreRolePrivilegeRelModel rel : rolePrivilegeRelService.getAllPermitRelsByRoleUuid(uuid)) {
            reledPermits.add(rel.getPrivilegeUuid());
        }
        // 第一层菜单；每个菜单的下层菜单和权限，各层共用一个表
        List<StorePlatMenuModel> topList = new ArrayList<>();
        Map<StorePlatMenuModel, List<StorePlatMenuModel>> subMenus = new HashMap<>();
        Map<StorePlatMenuModel, List<StorePlatPermitModel>> permits = new HashMap<>();
        for (StorePlatMenuModel smm : allMenuList) {
            // Writes either "1" or an empty string on every candidate, so no earlier value is left
            // in place.
            smm.setChecked(reledMenus.contains(smm.getUuid()) ? "1" : "");
            // A parent uuid of "-1" marks a first-level menu. A menu whose parent is neither "-1"
            // nor in the department's list is never reached from topList.
            if ("-1".equals(smm.getParentMenuUuid())) {
                topList.add(smm);
            }
            // Every menu gets an entry, an empty list for a leaf, so the page can look up any menu
            // without a null check. The nested scan makes n² comparisons for n menus.
            List<StorePlatMenuModel> subList = new ArrayList<>();
            for (StorePlatMenuModel sub : allMenuList) {
                if (smm.getUuid().equals(sub.getParentMenuUuid())) {
                    subList.add(sub);
                }
            }
            subMenus.put(smm, subList);
            List<StorePlatPermitModel> permitList = new ArrayList<>();
            for (StorePlatPermitModel spm : allPermitList) {
                // A permission attaches to the menu named by belongToMenuUuid. One whose menu
                // isn't in the department's list appears nowhere on the page.
                if (smm.getUuid().equals(spm.getBelongToMenuUuid())) {
                    spm.setChecked(reledPermits.contains(spm.getUuid()) ? "1" : "");
                    permitList.add(spm);
                }
            }
            // For menus A (parent "-1") and B (parent A) and permission P on B: topList is [A],
            // subMenus maps A to [B] and B to [], and permits maps A to [] and B to [P].
            permits.put(smm, permitList);
        }
        model.addAttribute("m", m);
        model.addAttribute("rel", "storerolemenurel");
        model.addAttribute("topList", topList);
        // One map serves every depth because it is keyed by the menu object itself, so the same
        // lookup finds children at levels one, two and three. The three names are kept for the
        // shared page.
        model.addAttribute("mapOneTwo", subMenus);
        model.addAttribute("mapTwoThree", subMenus);
        model.addAttribute("mapThreeFour", subMenus);
        model.addAttribute("mapTwoThreePermit", permits);
        model.addAttribute("mapThreeFourPermit", permits);
        return "store/storeback/storedept/ChooseMenuList";
    }

    /**
     * 保存角色和菜单、权限关系
     *
     * @param roleUuid 角色uuid
     * @param m        选中的菜单、权限
     */
    @RequestMapping("/tosaverel/{roleUuid}")
    public String toSaveRelation(@PathVariable("roleUuid") String roleUuid, @ModelAttribute("m") StoreRoleMenuRelModel m, Model model) {
        // Hands over the chosen menus and permissions exactly as bound from the form; how existing
        // relations are replaced is left to the service.
        myService.saveRoleAndMenuPermitRel(roleUuid, m.getChoosemenus(), m.getChoosepermits());
        model.addAttribute("rel", "storerolemenurel");
        return "store/storeback/storedept/ChooseMenuSuccess";
    }

}
