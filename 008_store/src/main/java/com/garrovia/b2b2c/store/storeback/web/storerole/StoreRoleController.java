/*
 * Serves the role pages of the store back office on top of the shared CRUD controller. The list,
 * add and update hooks all load the logged-in account's departments through sendDeptsToList, and
 * preparedQMFixValue narrows role queries to that same account. A separate add flow, toAddRole
 * then addRole, starts from a department uuid and renders its views from the storedept folder.
 */
package com.garrovia.b2b2c.store.storeback.web.storerole;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.store.storeback.web.storerole.vo.StoreRoleWebModel;
import com.garrovia.b2b2c.store.storedept.service.StoreDeptService;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptModel;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptQueryModel;
import com.garrovia.b2b2c.store.storerole.service.StoreRoleService;
import com.garrovia.b2b2c.store.storerole.vo.StoreRoleModel;
import com.garrovia.b2b2c.store.storerole.vo.StoreRoleQueryModel;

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
@RequestMapping(value = "/storeback/storerole")
public class StoreRoleController extends BaseController<StoreRoleModel, StoreRoleQueryModel> {

    private StoreRoleService myService;

    @Autowired
    private StoreDeptService deptService;

    /**
     * Setter injection keeps the service in myService and gives the same instance to the base
     * class.
     */
    @Autowired
    public void setMyService(StoreRoleService service) {
        myService = service;
        super.setBs(service);
    }

    /**
     * Passes the view folder, the entity name and this class to the base controller.
     */
    public StoreRoleController() {
        super("store/storeback/storerole", "StoreRole", StoreRoleController.class);
    }

    /**
     * 跳转到新增角色页面
     */
    @RequestMapping(value = "/toAddRole/{uuid}", method = RequestMethod.GET)
    public String toAddRole(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request){
        // 添加对象的web模型，用来在页面上传递给后台当前记录的部门uuid值
        StoreRoleWebModel webModel = new StoreRoleWebModel();
        // 将从页面上传过来的uuid值（代表部门）回填到该web模型中
        webModel.setDeptUuid(uuid);
        // 准备部门的信息，因为要选择角色所属的部门
        preparedAddData(model, request);
        model.addAttribute("webModel",webModel);
        // The view path points into the storedept folder, not this controller's storerole folder.
        return "store/storeback/storedept/StoreRoleAdd";
    }

    @RequestMapping(value = "/addRole", method = RequestMethod.POST)
    public String addRole(Model model, @ModelAttribute("m") StoreRoleModel m, HttpServletRequest request){
        // 添加角色的操作
        myService.create(m);
        // The success view is rendered only after create returns; if create throws, this line is
        // not reached.
        return "store/storeback/storedept/StoreDeptSuccess";
    }

    @Override
    protected void preparedAddData(Model model, HttpServletRequest request) {
        sendDeptsToList(model,request);
    }

    protected void preparedListData(Model model, HttpServletRequest request) {
        // The list page gets the same account-limited department list.
        sendDeptsToList(model, request);
    }

    @Override
    protected void preparedUpdateData(Model model, HttpServletRequest request) {
        // 因为修改页面上同样需要部门的展示
        sendDeptsToList(model, request);
    }

    /**
     * 发送给页面部门的查询列表数据在列表、添加、修改功能都需要使用，所以封装到一个方法中
     */
    public void sendDeptsToList(Model model, HttpServletRequest request) {
        // The logged-in store user's uuid serves as the account filter.
        String accountUuid = LoginUserHelper.getStoreLoginUserUuid();
        // 查询部门列表
        StoreDeptQueryModel paramQM = new StoreDeptQueryModel();
        paramQM.setAccountUuid(accountUuid);
        // Registers EQ as the operator for accountUuid, so only departments of exactly that
        // account are returned.
        paramQM.getMapCondition().put("accountUuid", ConditionOpTypeEnum.EQ.getCode());
        List<StoreDeptModel> sdList = deptService.getByCondition(paramQM);
        // The add, list and update pages read the departments from the sdList attribute.
        model.addAttribute("sdList", sdList);
    }

    /**
     * 重写该方法的目的在于，将其他账号下的角色信息过滤掉，即只能维护自己账号下的信息
     */
    @Override
    protected StoreRoleQueryModel preparedQMFixValue(StoreRoleQueryModel qm){
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        // Same account filter as the department lookup: the uuid plus an EQ condition on
        // accountUuid keep other accounts' roles out of every query.
        qm.setAccountUuid(uuid);
        qm.getMapCondition().put("accountUuid", ConditionOpTypeEnum.EQ.getCode());
        return qm;
    }

}
