/*
 * Runs the store back-office sub-store pages under /storeback/substore on top of the shared CRUD
 * controller. Add, update and list pages each get the same list of sub-store types, built from the
 * SubStoreType enum and wrapped in a SubStoreWebModel. Two extra GET endpoints pause and resume a
 * sub-store by uuid and answer with plain text, and every query is narrowed to the logged-in store
 * account.
 */
package com.garrovia.b2b2c.store.storeback.web.substore;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.store.storeback.web.substore.vo.SubStoreWebModel;
import com.garrovia.b2b2c.store.substore.service.SubStoreService;
import com.garrovia.b2b2c.store.substore.vo.SubStoreModel;
import com.garrovia.b2b2c.store.substore.vo.SubStoreQueryModel;
import com.garrovia.b2b2c.store.substore.vo.SubStoreType;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * An explicit bean name is given, so this controller is not registered under the name Spring would
 * derive from the class name.
 */
@Controller("StoreBackSubStore")
@RequestMapping(value = "/storeback/substore")
public class SubStoreController extends BaseController<SubStoreModel, SubStoreQueryModel> {

    private SubStoreService myService;

    @Autowired
    public void setMyService(SubStoreService service) {
        myService = service;
        // The base class gets the same service instance kept in myService.
        super.setBs(service);
    }

    public SubStoreController() {
        super("store/storeback/substore", "SubStore", SubStoreController.class);
    }

    @Override
    protected void preparedAddData(Model model, HttpServletRequest request) {
        // Each SubStoreType constant becomes one name/value pair in declaration order; with three
        // constants the list has three entries, and the page reads them from the storeWebModel
        // attribute.
        List<DataTablesPageParam> list = new ArrayList<DataTablesPageParam>();
        // 遍历枚举对象"SubStoreType", 创建实体类并保存重点信息于实体类中
        for (SubStoreType type : SubStoreType.values()) {
            DataTablesPageParam pageParam = new DataTablesPageParam();
            pageParam.setName(type.getName());
            pageParam.setValue(type.getValue());
            list.add(pageParam);
        }
        SubStoreWebModel storeWebModel = new SubStoreWebModel();
        storeWebModel.setStoreTyleList(list);
        model.addAttribute("storeWebModel",storeWebModel);
    }

    @Override
    protected void preparedUpdateData(Model model, HttpServletRequest request) {
        // Same type list as the add page, so the edit form offers the same choices.
        List<DataTablesPageParam> list = new ArrayList<DataTablesPageParam>();
        // 遍历枚举对象"SubStoreType", 创建实体类并保存重点信息于实体类中
        for (SubStoreType type : SubStoreType.values()) {
            DataTablesPageParam pageParam = new DataTablesPageParam();
            pageParam.setName(type.getName());
            pageParam.setValue(type.getValue());
            list.add(pageParam);
        }
        SubStoreWebModel storeWebModel = new SubStoreWebModel();
        storeWebModel.setStoreTyleList(list);
        model.addAttribute("storeWebModel",storeWebModel);
    }

    protected void preparedListData(Model model, HttpServletRequest request) {
        // Identical build again for the list page; a change to the type list has to be made in all
        // three hooks.
        List<DataTablesPageParam> list = new ArrayList<DataTablesPageParam>();
        // 遍历枚举对象"SubStoreType", 创建实体类并保存重点信息于实体类中
        for (SubStoreType type : SubStoreType.values()) {
            DataTablesPageParam pageParam = new DataTablesPageParam();
            pageParam.setName(type.getName());
            pageParam.setValue(type.getValue());
            list.add(pageParam);
        }
        SubStoreWebModel storeWebModel = new SubStoreWebModel();
        storeWebModel.setStoreTyleList(list);
        model.addAttribute("storeWebModel",storeWebModel);
    }

    /**
     * 暂停子店铺信息
     */
    @RequestMapping(value = "/stopSubStore", method = RequestMethod.GET)
    @ResponseBody
    public String stopSubStore(@RequestParam("uuid") String uuid, HttpServletRequest request) {
        // The uuid parameter is required, so a request without it is rejected by Spring before
        // this call.
        myService.stopSubStore(uuid);
        // With @ResponseBody the literal text success is the response body, not a view name.
        return "success";
    }

    /**
     * 恢复子店铺信息
     */
    @RequestMapping(value = "/recoverSubStore", method = RequestMethod.GET)
    @ResponseBody
    public String recoverSubStore(@RequestParam("uuid") String uuid, HttpServletRequest request) {
        // Mirrors stopSubStore, calling recoverSubStore on the service for the given uuid.
        myService.recoverSubStore(uuid);
        return "success";
    }

    /**
     * 重写该方法的目的在于，将其他账号下的子店铺过滤掉
     */
    @Override
    protected SubStoreQueryModel preparedQMFixValue(SubStoreQueryModel qm){
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        // Restricts sub-store queries to the logged-in account by setting its uuid and an EQ
        // condition on accountUuid.
        qm.setAccountUuid(uuid);
        qm.getMapCondition().put("accountUuid", ConditionOpTypeEnum.EQ.getCode());
        return qm;
    }

}
