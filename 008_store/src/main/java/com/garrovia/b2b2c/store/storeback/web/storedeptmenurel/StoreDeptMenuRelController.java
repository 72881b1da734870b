/*
 * Lets a store account choose which platform menus and permits one of its departments may use, and
 * saves that choice. The choose page loads the department, checks that the logged-in account owns
 * it, then collects every menu and permit reachable through the account's roles. It arranges them
 * into four menu levels plus permits hung under level-three and level-four menus, with each item
 * flagged "1" if the department already holds it. Those flags are set directly on the shared menu
 * and permit objects, so one instance carries its flag into every map it appears in. The save
 * handler repeats the ownership check before writing the selected menu and permit uuids.
 */
package com.garrovia.b2b2c.store.storeback.web.storedeptmenurel;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.service.StorePlatMenuService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.vo.StorePlatMenuModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.service.StorePlatPermitService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.vo.StorePlatPermitModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolemenurel.service.StorePlatRoleMenuRelService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolemenurel.vo.StorePlatRoleMenuRelModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolepermitrel.service.StorePlatRolePermitRelService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolepermitrel.vo.StorePlatRolePermitRelModel;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storedept.service.StoreDeptService;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptModel;
import com.garrovia.b2b2c.store.storedeptmenurel.service.StoreDeptMenuRelService;
import com.garrovia.b2b2c.store.storedeptmenurel.vo.StoreDeptMenuRelModel;
import com.garrovia.b2b2c.store.storedeptmenurel.vo.StoreDeptMenuRelQueryModel;
import com.garrovia.b2b2c.store.storedeptprivilegerel.service.StoreDeptPrivilegeRelService;
import com.garrovia.b2b2c.store.storedeptprivilegerel.vo.StoreDeptPrivilegeRelModel;
import com.garrovia.b2b2c.store.storerolerel.service.StoreRoleRelService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/storeback/storedeptmenurel")
public class StoreDeptMenuRelController extends BaseController<StoreDeptMenuRelModel, StoreDeptMenuRelQueryModel> {

    /**
     * Kept as a typed reference for the department-relation calls; the setter also hands it to the
     * base class.
     */
    private StoreDeptMenuRelService myService;
    @Autowired
    private StoreDeptService storeDepartService;
    @Autowired
    private StorePlatMenuService platMenuService;
    @Autowired
    private StorePlatPermitService platPermitService;
    @Autowired
    private StoreDeptPrivilegeRelService deptPrivilegeRelService;
    @Autowired
    private StoreRoleRelService roleRelService;
    @Autowired
    private StorePlatRoleMenuRelService menuRelService;
    @Autowired
    private StorePlatRolePermitRelService permitRelService;

    @Autowired
    public void setMyService(StoreDeptMenuRelService bs) {
        this.myService = bs;
        this.setBs(bs);
    }

    public StoreDeptMenuRelController() {
        super("store/storeback/storedeptmenurel", "StoreDeptMenuRel", StoreDeptMenuRelController.class);
    }

    /**
     * Both handlers send a caller back to the department list when the uuid matches no department
     * or the department belongs to another account, so the data is built only for the owner.
     */
    @RequestMapping(value = "/toChoosePermit/{uuid}", method = RequestMethod.GET)
    public String toChoosePermit(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {

        StoreDeptModel m = storeDepartService.getByUuid(uuid);
        if (m == null || !LoginUserHelper.getStoreLoginUserUuid().equals(m.getAccountUuid())) {
            return "redirect:/storeback/storedept/toList";
        }

        model.addAttribute("m", m);
        preparedChooseData(model, uuid, request);

        return "/store/storeback/storedept/ChooseMenuList";
    }

    /**
     * 保存部门和菜单、权限关系
     *
     * @param deptUuid 部门uuid
     * @param m        部门和菜单、权限关系
     */
    @RequestMapping("/tosaverel/{deptUuid}")
    public String toSaveRelation(@PathVariable("deptUuid") String deptUuid,
                                 @ModelAttribute("m") StoreDeptPrivilegeRelModel m, Model model, HttpServletRequest request) {
        StoreDeptModel dept = storeDepartService.getByUuid(deptUuid);
        if (dept == null || !LoginUserHelper.getStoreLoginUserUuid().equals(dept.getAccountUuid())) {
            return "redirect:/storeback/storedept/toList";
        }
        String[] menusValues = m.getChoosemenus();
        String[] permitValues = m.getChoosepermits();
        // The relation is written for the department uuid from the path, which was just checked
        // for ownership, not for any uuid carried in the bound model.
        myService.saveDeptAndMenuPermitRel(deptUuid, menusValues, permitValues);
        // 成功后到操作成功界面
        return "/store/storeback/storedept/ChooseMenuSuccess";
    }

    /**
     * 选择权限界面数据准备
     *
     * @param model    视图返回参数
     * @param deptUuid 部门uuid
     * @param request
     */
    private void preparedChooseData(Model model, String deptUuid, HttpServletRequest request) {
        // 1、获取部门相关联的菜单
        String accountUuid = LoginUserHelper.getStoreLoginUserUuid();
        // Stays null when no store user uuid is found; both collection loops are then skipped and
        // every list and map passed to the view is empty.
        List<String> roleUuids = null;
        // The department's current menu links; later steps use them only to mark matching menus as
        // checked.
        List<StoreDeptMenuRelModel> allReledMenus = myService.getAllRelsByDeptUuid(deptUuid);

        // 2、准备全部第一层到第四层数据
        List<StorePlatMenuModel> allMenuList = new ArrayList<>();
        if (!StringUtil.isEmpty(accountUuid)) {
            roleUuids = roleRelService.getRelatedRoleUuid(accountUuid);
        }
        
        // Gathers every menu linked to any of the account's roles; a menu reached through two
        // roles is added once for each role, and relations pointing at a menu that no longer loads
        // are skipped.
        if (roleUuids != null && roleUuids.size() > 0) {
            // 查询所有有效的菜单 此处循环为累加菜单列表，如果后续使用关联查，可以优化
            for (String roleUuid : roleUuids) {
                List<StorePlatRoleMenuRelModel> list = menuRelService.getAllRelsByRoleUuid(roleUuid);
                if (list != null && list.size() > 0) {
                    for (StorePlatRoleMenuRelModel storePlatRoleMenuRelModel : list) {
                        if (storePlatRoleMenuRelModel != null) {
                            StorePlatMenuModel menuModel = platMenuService.getByUuid(storePlatRoleMenuRelModel.getMenuUuid());
                            if (menuModel != null) {
                                allMenuList.add(menuModel);
                            }
                        }
                    }
                }
            }
        }

        List<StorePlatMenuModel> topList = genTopMenus(allMenuList, allReledMenus);
        model.addAttribute("topList", topList);

        Map<StorePlatMenuModel, List<StorePlatMenuModel>> mapOneTwo = this.genOneToTwoMenus(topList, allMenuList, allReledMenus);
        model.addAttribute("mapOneTwo", mapOneTwo);

        // Keyed by each level-two menu that has children; level-two menus without children get no
        // entry.
        Map<StorePlatMenuModel, List<StorePlatMenuModel>> mapTwoThree = this.genTwoToThreeMenus(mapOneTwo, allMenuList, allReledMenus);
        model.addAttribute("mapTwoThree", mapTwoThree);

        // The same builder reused one level down: fed the level-three map, it returns level-four
        // menus keyed by their level-three parent.
        Map<StorePlatMenuModel, List<StorePlatMenuModel>> mapThreeFour = this.genTwoToThreeMenus(mapTwoThree, allMenuList, allReledMenus);
        model.addAttribute("mapThreeFour", mapThreeFour);


        // Permits are collected per role in the same way as menus, including repeats when roles
        // share a permit.
        List<StorePlatPermitModel> allPermitList = new ArrayList<>();
        if (roleUuids != null && roleUuids.size() > 0) {
            for (String roleUuid : roleUuids) {
                List<StorePlatRolePermitRelModel> list = permitRelService.getAllPermitRelsByRoleUuid(roleUuid);
                if (list != null && list.size() > 0) {
                    for (StorePlatRolePermitRelModel storePlatRolePermitRelModel : list) {
                        if (storePlatRolePermitRelModel != null) {
                            StorePlatPermitModel permitModel = platPermitService.getByUuid(storePlatRolePermitRelModel.getPermitUuid());
                            if (permitModel != null) {
                                allPermitList.add(permitModel);
                            }
                        }
                    }
                }
            }
        }
        // The department's already granted permits, used only to set checked flags.
        List<StoreDeptPrivilegeRelModel> permitRelList = deptPrivilegeRelService.getAllPermitRelsByDeptUuid(deptUuid);
        // Permits hung under level-three menus, then under level-four menus, each keyed by the
        // menu they belong to.
        Map<StorePlatMenuModel, List<StorePlatPermitModel>> mapTwoThreePermit = this.genThreeToFourMenusPermits(mapTwoThree, allPermitList, permitRelList);
        model.addAttribute("mapTwoThreePermit", mapTwoThreePermit);

        Map<StorePlatMenuModel, List<StorePlatPermitModel>> mapThreeFourPermit = this.genThreeToFourMenusPermits(mapThreeFour, allPermitList, permitRelList);
        model.addAttribute("mapThreeFourPermit", mapThreeFourPermit);

    }

    /**
     * Picks the menus whose parent uuid is "-1" as the first level; for example, with menus A
     * (parent "-1") and B (parent A's uuid), only A is returned, flagged "1" if the department
     * already links to A.
     */
    private List<StorePlatMenuModel> genTopMenus(List<StorePlatMenuModel> allMenuList, List<StoreDeptMenuRelModel> allReledMenus) {
        List<StorePlatMenuModel> topList = new ArrayList<>();
        for (StorePlatMenuModel smm : allMenuList) {
            //第一层
            if ("-1".equals(smm.getParentMenuUuid())) {
                for (StoreDeptMenuRelModel sdmrm : allReledMenus) {
                    if (smm.getUuid().equals(sdmrm.getMenuUuid())) {
                        smm.setChecked("1");
                        // One matching relation is enough, so the scan stops at the first hit.
                        break;
                    }
                }
                topList.add(smm);
            }
        }
        return topList;
    }

    /**
     * Every top menu gets an entry, even with an empty list, unlike the deeper maps, which drop
     * parents without children.
     */
    private Map<StorePlatMenuModel, List<StorePlatMenuModel>> genOneToTwoMenus(List<StorePlatMenuModel> topMenus, List<StorePlatMenuModel> smmList, List<StoreDeptMenuRelModel> allReledMenus) {
        Map<StorePlatMenuModel, List<StorePlatMenuModel>> oneToTwoMap = new HashMap<>();
        for (StorePlatMenuModel topSmm : topMenus) {
            List<StorePlatMenuModel> Level2List = new ArrayList<>();
            for (StorePlatMenuModel level2Smm : smmList) {
                // A level-two menu belongs under a top menu only when its parent uuid equals that
                // menu's uuid exactly.
                if (level2Smm.getParentMenuUuid().equals(topSmm.getUuid())) {
                    for (StoreDeptMenuRelModel sdmrm : allReledMenus) {
                        if (level2Smm.getUuid().equals(sdmrm.getMenuUuid())) {
                            level2Smm.setChecked("1");
                            break;
                        }
                    }
                    Level2List.add(level2Smm);
                }
            }
            oneToTwoMap.put(topSmm, Level2List);
        }
        return oneToTwoMap;
    }

    /**
     * Only the value lists of the input map are read, so its keys are ignored; every menu in those
     * lists becomes a possible parent.
     */
    private Map<StorePlatMenuModel, List<StorePlatMenuModel>> genTwoToThreeMenus(Map<StorePlatMenuModel, List<StorePlatMenuModel>> mapOneTwo, List<StorePlatMenuModel> allMenuList, List<StoreDeptMenuRelModel> allReledMenus) {
        Map<StorePlatMenuModel, List<StorePlatMenuModel>> mapTwoThree = new HashMap<>();
        for (List<StorePlatMenuModel> listTwo : mapOneTwo.values()) {
            for (StorePlatMenuModel smm2 : listTwo) {
                List<StorePlatMenuModel> tempList = new ArrayList<>();
                for (StorePlatMenuModel smm3 : allMenuList) {
                    // Parentage here is tested with endsWith, so a parent uuid equal to smm2's
                    // uuid, or one that ends with it, counts as a child link.
                    if (smm3.getParentMenuUuid().endsWith(smm2.getUuid())) {
                        // No early break here: every relation is scanned, and any match sets the
                        // flag.
                        for (StoreDeptMenuRelModel sdmr : allReledMenus) {
                            if (sdmr.getMenuUuid().equals(smm3.getUuid())) {
                                smm3.setChecked("1");
                            }
                        }
                        tempList.add(smm3);
                    }
                }
                // The list is never null at this point; only menus that actually have children
                // become keys.
                if (tempList != null && tempList.size() > 0) {
                    mapTwoThree.put(smm2, tempList);
                }
            }
        }
        return mapTwoThree;
    }

    /**
     * For each menu in the input map's value lists, it collects the permits whose owning-menu uuid
     * ends with that menu's uuid, marking ones the department already holds.
     */
    private Map<StorePlatMenuModel, List<StorePlatPermitModel>> genThreeToFourMenusPermits(Map<StorePlatMenuModel, List<StorePlatMenuModel>> mapTwoThree, List<StorePlatPermitModel> allPermitList, List<StoreDeptPrivilegeRelModel> permitRelList) {
        Map<StorePlatMenuModel, List<StorePlatPermitModel>> mapTwoThreePermit = new HashMap<>();
        for (List<StorePlatMenuModel> listThree : mapTwoThree.values()) {
            for (StorePlatMenuModel smm3 : listThree) {
                List<StorePlatPermitModel> tempList = new ArrayList<>();
                for (StorePlatPermitModel spm3 : allPermitList) {
                    if (spm3.getBelongToMenuUuid().endsWith(smm3.getUuid())) {
                        for (StoreDeptPrivilegeRelModel sdprm : permitRelList) {
                            if (sdprm.getPrivilegeUuid().equals(spm3.getUuid())) {
                                spm3.setChecked("1");
                            }
                        }
                        tempList.add(spm3);
                    }
                }
                // Menus without permits are left out of the map.
                if (tempList != null && tempList.size() > 0) {
                    mapTwoThreePermit.put(smm3, tempList);
                }
            }
        }
        return mapTwoThreePermit;
    }

}
