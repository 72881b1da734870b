/*
 * Handles the page where a store account assigns roles to one of its own employees. The GET
 * handler loads the employee, rejects it unless it belongs to the logged-in store account, and
 * renders every role of the employee's department, marking those already linked. Saving passes the
 * chosen role uuids to the relation service, then redirects back to the same page so the stored
 * state is shown again. Both handlers send an unknown or foreign employee back to the employee
 * list.
 */
package com.garrovia.b2b2c.store.storeback.web.storeemployeerolerel;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.store.storeback.service.storeemployee.StoreEmployeeService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployeerolerel.service.StoreEmployeeRoleRelService;
import com.garrovia.b2b2c.store.storeemployeerolerel.vo.StoreEmployeeRoleRelModel;
import com.garrovia.b2b2c.store.storeemployeerolerel.vo.StoreEmployeeRoleRelQueryModel;
import com.garrovia.b2b2c.store.storerole.service.StoreRoleService;
import com.garrovia.b2b2c.store.storerole.vo.StoreRoleModel;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping(value = "/storeback/storeemployeerolerel")
public class StoreEmployeeRoleRelController extends BaseController<StoreEmployeeRoleRelModel, StoreEmployeeRoleRelQueryModel> {

    /**
     * Filled by the setter below rather than by field injection, so the same instance also reaches
     * the base class.
     */
    private StoreEmployeeRoleRelService myService;

    @Autowired
    private StoreEmployeeService employeeService;

    @Autowired
    private StoreRoleService storeRoleService;

    @Autowired
    public void setMyService(StoreEmployeeRoleRelService service) {
        myService = service;
        // Gives BaseController the same service, so the inherited CRUD handlers work on role
        // relations too.
        super.setBs(service);
    }

    public StoreEmployeeRoleRelController() {
        // The first argument matches the template folder the handlers below return into.
        super("store/storeback/storeemployeerolerel", "StoreEmployeeRoleRel", StoreEmployeeRoleRelController.class);
    }

    /**
     * 跳转到员工分配角色页面
     */
    @RequestMapping(value = "/toEmployeeRoleRel/{uuid}", method = RequestMethod.GET)
    public String toEmployeeRoleRel(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request){
        // 1.获取该员工已信息
        StoreEmployeeModel employee = employeeService.getByUuid(uuid);
        // A missing employee and one owned by another account get the same redirect, so the page
        // does not reveal which uuids exist.
        if (employee == null || !LoginUserHelper.getStoreLoginUserUuid().equals(employee.getAccountUuid())) {
            return "redirect:/storeback/storeemployee/toList";
        }
        // 2.准备角色的展现信息，把该员工所属部门的所有角色记录全部查询出来展现到页面上，
        // 已经勾选上的代表它已经关联了该角色
        preparedEmployeeRoleData(employee, model);
        // 3.回填员工信息
        model.addAttribute("m", employee);
        return ("store/storeback/storeemployeerolerel/StoreEmployeeRoleRel");
    }

    /**
     * 点击 提交按钮 后员工分配的角色关联动作
     */
    @RequestMapping(value = "/saveRelatedRole/{employeeUuid}", method = RequestMethod.GET)
    public String saveRelatedRole(@PathVariable("employeeUuid") String employeeUuid,
                                  @ModelAttribute("m") StoreEmployeeModel employee, Model model){
        StoreEmployeeModel stored = employeeService.getByUuid(employeeUuid);
        // The employee is loaded again by the path uuid, not taken from the bound form model, so
        // the ownership check covers the uuid that is actually saved.
        if (stored == null || !LoginUserHelper.getStoreLoginUserUuid().equals(stored.getAccountUuid())) {
            return "redirect:/storeback/storeemployee/toList";
        }
        // 1.获取选择上的角色数组
        String[] selected = employee.getRoleUuids();
        // 2.保存该员工与选择上的角色的关联关系
        myService.saveRelatedRole(employeeUuid, selected);
        // 3.重定向到员工分配角色页面，供您进一步操作
        return new StringBuilder("redirect:/storeback/storeemployeerolerel/toEmployeeRoleRel/")
                .append(employeeUuid).toString();
    }

    /**
     * 准备数据供页面展示
     */
    private void preparedEmployeeRoleData(StoreEmployeeModel employee, Model model) {
        // 1.获取出需要操作的两类信息，并做准备动作
        String deptUuid = employee.getDepartmentUuid();
        String employeeUuid = employee.getUuid();
        // Only roles of the employee's department are offered; a linked role from another
        // department never appears on the page.
        List<StoreRoleModel> allRoles = storeRoleService.getStoreRoleModelsByDeptUuid(deptUuid);
        List<StoreRoleModel> reledRoles = storeRoleService.getStoreRoleModelByEmployeeUuid(employeeUuid);
        // 2.遍历集合，使用两层循环，比较两个集合中的uuid值，如果相同，代表员工和角色已经有关联关系了，
        // 要把allRoles中该角色记录的checked字段值改成"1"，在页面上展现的时候回去判断
        for(StoreRoleModel srm : allRoles){
            for(StoreRoleModel reledSrm : reledRoles){
                // With department roles A, B, C and linked roles B, D, only B is set to "1"; A and
                // C keep their loaded checked value.
                if(srm.getUuid().equals(reledSrm.getUuid())){
                    srm.setChecked("1");
                }
            }
        }
        // The template reads this attribute name to draw the checkboxes.
        model.addAttribute("allRoles", allRoles);
    }

}
