/*
 * Maps the role-privilege relation pages under /storeback/storeroleprivilegerel and adds no
 * handlers of its own, so requests are handled by the inherited CRUD controller with this
 * relation's model types.
 */
package com.garrovia.b2b2c.store.storeback.web.storeroleprivilegerel;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.store.storeroleprivilegerel.service.StoreRolePrivilegeRelService;
import com.garrovia.b2b2c.store.storeroleprivilegerel.vo.StoreRolePrivilegeRelModel;
import com.garrovia.b2b2c.store.storeroleprivilegerel.vo.StoreRolePrivilegeRelQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/storeback/storeroleprivilegerel")
public class StoreRolePrivilegeRelController extends BaseController<StoreRolePrivilegeRelModel, StoreRolePrivilegeRelQueryModel> {

    private StoreRolePrivilegeRelService myService;

    @Autowired
    public void setMyService(StoreRolePrivilegeRelService service) {

        // Keeps the service locally and hands the same instance to the base class through setBs.
        myService = service;
        super.setBs(service);
    }

    public StoreRolePrivilegeRelController() {
        // View folder, entity name and class passed to the base controller.
        super("store/storeback/storeroleprivilegerel", "StoreRolePrivilegeRel", StoreRolePrivilegeRelController.class);
    }

}
