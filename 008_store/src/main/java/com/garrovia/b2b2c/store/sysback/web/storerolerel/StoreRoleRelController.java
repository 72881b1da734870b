/*
 * Back-office controller that links a store account to platform roles. toStoreRoleRel loads the
 * account, flags the roles it already holds and renders the role page. It also shows a state flag
 * read from the query string. saveRelatedRole saves the chosen roles and then redirects back to
 * that page with state "onlyOne" or "success". The page therefore shows both the outcome and the
 * reloaded links.
 */
package com.garrovia.b2b2c.store.sysback.web.storerolerel;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.service.StorePlatRoleService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.vo.StorePlatRoleModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.vo.StorePlatRoleQueryModel;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.store.storeaccount.service.StoreAccountService;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storerolerel.service.StoreRoleRelService;
import com.garrovia.b2b2c.store.storerolerel.vo.StoreRoleRelModel;
import com.garrovia.b2b2c.store.storerolerel.vo.StoreRoleRelQueryModel;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 用于商家号角色组对应
 */
@Controller
@RequestMapping("/sysback/storerolerel")
public class StoreRoleRelController extends
        BaseController<StoreRoleRelModel, StoreRoleRelQueryModel> {

    private StoreRoleRelService myService;

    @Autowired
    private StorePlatRoleService platRoleService;

    @Autowired
    private StoreRoleRelService roleRelService;

    @Autowired
    private StoreAccountService accountService;

    /**
     * Stores the service and passes it to setBs, so the base controller and these endpoints share
     * one instance.
     */
    @Autowired
    public void setMyService(StoreRoleRelService myService) {
        this.myService = myService;
        super.setBs(myService);
    }

    public StoreRoleRelController() {
        // Passes the page path prefix, entity name and controller class to BaseController.
        super("store/sysback/storerolerel", "StoreRoleRel",
                StoreRoleRelController.class);
    }

    /**
     * 显示店铺账号的角色关联页面
     *
     * @param model    模型
     * @param uuid     uuid
     * @param request  请求
     * @return 返回编辑页面
     */
    @RequestMapping(value = "/toStoreRoleRel/{uuid}", method = RequestMethod.GET)
    public String toStoreRoleRel(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {

        // 根据id取店铺账号
        StoreAccountModel accountModel = accountService.getByUuid(uuid);
        // 准备数据（用于显示账号可关联的角色）
        preparedStoreRoleData(uuid, model);
        // 显示到页面
        model.addAttribute("m", accountModel);
        // Set by the redirect in saveRelatedRole; null when the page is opened directly.
        String state = request.getParameter("state");
        model.addAttribute("state",state);
        return "store/sysback/storerolerel/StoreRoleRel";
    }

    /**
     * 保存账户及账户对应的角色信息
     *
     * @param accountUuid 账户uuid
     * @param account     account模型
     * @return
     */
    @RequestMapping(value = "/saveRelatedRole/{accountUuid}", method = RequestMethod.GET)
    public String saveRelatedRole(@PathVariable("accountUuid") String accountUuid, @ModelAttribute("m") StoreAccountModel account,Model model) {
        // Bound from the request's roleUuids; may be null or empty when nothing is selected.
        String[] selected = account.getRoleUuids();
        // 只允许关联一个角色
        if (selected != null && selected.length > 1){
            // More than one selected role returns to the page without saving anything.
            return "redirect:/sysback/storerolerel/toStoreRoleRel/" + accountUuid + "?state=onlyOne";
        }
        // Null, empty or single selections all reach the service.
        myService.saveRelatedRole(accountUuid, selected);
        // Redirecting re-runs toStoreRoleRel, so the page shows the links as now stored.
        return "redirect:/sysback/storerolerel/toStoreRoleRel/" + accountUuid + "?state=success";
    }

    /**
     * 准备数据，用于页面的roles显示
     *
     * @param accountUuid 店铺的账号uuid
     * @param model       model
     */
    private void preparedStoreRoleData(String accountUuid, Model model) {

        // 准备所有角色的列表
        List<StorePlatRoleModel> allRoles = platRoleService.getByCondition(new StorePlatRoleQueryModel());

        // 准备已关联的角色
        List<StoreRoleRelModel> reledRoles = myService.getRelatedRole(accountUuid);

        // If either list is null, no role is flagged, but allRoles is still put on the model.
        // Example: roles A, B, C with relations [B] flag only B as checked "1".
        if (allRoles != null && reledRoles != null) {
            for (StorePlatRoleModel storePlatRoleModel : allRoles) {
                for (StoreRoleRelModel storeRoleRelModel : reledRoles) {
                    // Compares every role with every relation; a role matched by several relations
                    // is simply flagged again.
                    if (storePlatRoleModel.getUuid().equals(storeRoleRelModel.getRoleUuid())) {
                        // 说明已经关联
                        storePlatRoleModel.setChecked("1");
                    }
                }
            }
        }
        model.addAttribute("allRoles", allRoles);
    }


}
