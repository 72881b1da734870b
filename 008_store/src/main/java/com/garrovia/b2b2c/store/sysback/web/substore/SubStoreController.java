/*
 * Serves the back-office pages for sub-stores under /sysback/substore on top of the generic
 * BaseController, which gets this controller's service through setBs. Before the add and list
 * pages render, it fills a SubStoreWebModel with one name/value option per SubStoreType constant
 * and puts it on the model as storeWebModel. A separate POST endpoint freezes or unfreezes a
 * sub-store, depending on the frozenType the request sends.
 */
package com.garrovia.b2b2c.store.sysback.web.substore;

import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.store.substore.service.SubStoreService;
import com.garrovia.b2b2c.store.substore.vo.SubStoreModel;
import com.garrovia.b2b2c.store.substore.vo.SubStoreQueryModel;
import com.garrovia.b2b2c.store.substore.vo.SubStoreType;
import com.garrovia.b2b2c.store.sysback.web.substore.vo.SubStoreWebModel;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/sysback/substore")
public class SubStoreController extends BaseController<SubStoreModel, SubStoreQueryModel> {
    /**
     * Kept here, as well as handed to the base class, so the freeze endpoint can call the methods
     * that only SubStoreService has.
     */
    private SubStoreService myService;

    @Autowired
    public void setMyService(SubStoreService bs) {
        this.myService = bs;
        // The base class gets the same instance, so its CRUD operations and this controller's
        // endpoints use one service.
        super.setBs(bs);
    }

    public SubStoreController() {
        super("store/sysback/substore", "SubStore", SubStoreController.class);
    }

    @Override
    protected void preparedAddData(Model model, HttpServletRequest request) {
        // Each SubStoreType constant becomes one option, in enum declaration order.
        List<DataTablesPageParam> list = new ArrayList<DataTablesPageParam>();
        for (SubStoreType storeType : SubStoreType.values()) {
            DataTablesPageParam dataTablesPageParam = new DataTablesPageParam();
            dataTablesPageParam.setName(storeType.getName());
            dataTablesPageParam.setValue(storeType.getValue());
            list.add(dataTablesPageParam);
        }
        SubStoreWebModel storeWebModel = new SubStoreWebModel();
        storeWebModel.setStoreTyleList(list);
        model.addAttribute("storeWebModel", storeWebModel);
    }

    /**
     * 冻结/解冻 子店铺
     */
    @RequestMapping(value = "/freezeOrUnFreezeSubStore", method = RequestMethod.POST)
    public String freezeOrUnFreezeSubStore(SubStoreModel model, HttpServletRequest req) {
        // Comparing from the literal means a null frozenType takes no branch and throws no
        // NullPointerException. Any value other than "0" or "1" changes nothing but still returns
        // the success view.
        if("0".equals(model.getFrozenType())){//冻结
            myService.freezeSubStore(model);
        }else if("1".equals(model.getFrozenType())){//解冻
            myService.unFreezeSubStore(model);
        }
        return "store/sysback/substore/SubStoreSuccess";
    }

    protected void preparedListData(Model model, HttpServletRequest request) {

        // Builds the same option list as the add page, so the list page offers identical type
        // choices.
        List<DataTablesPageParam> list = new ArrayList<DataTablesPageParam>();
        for (SubStoreType storeType : SubStoreType.values()) {
            DataTablesPageParam dataTablesPageParam = new DataTablesPageParam();
            dataTablesPageParam.setName(storeType.getName());
            dataTablesPageParam.setValue(storeType.getValue());
            list.add(dataTablesPageParam);
        }
        SubStoreWebModel storeWebModel = new SubStoreWebModel();
        storeWebModel.setStoreTyleList(list);
        model.addAttribute("storeWebModel", storeWebModel);
    }
}
