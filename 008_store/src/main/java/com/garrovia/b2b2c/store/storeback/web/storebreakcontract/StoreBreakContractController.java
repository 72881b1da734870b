/*
 * Serves the store back-office pages for a store's breach-of-contract records, limited to the
 * records of the logged-in store account. The list endpoint runs in a fixed order. It first fills
 * the model with break-type and punish-type option lists. It then pins the query to the current
 * account and sets the filter operators, and forces newest-first ordering by execution time.
 * Finally it asks the service for matching records and returns the list view with those records
 * and the query model.
 */
package com.garrovia.b2b2c.store.storeback.web.storebreakcontract;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.store.storeback.web.storebreakcontract.vo.StoreBreakContractWebModel;
import com.garrovia.b2b2c.store.storebreakcontract.service.StoreBreakContractService;
import com.garrovia.b2b2c.store.storebreakcontract.vo.BreakType;
import com.garrovia.b2b2c.store.storebreakcontract.vo.PunishType;
import com.garrovia.b2b2c.store.storebreakcontract.vo.StoreBreakContractModel;
import com.garrovia.b2b2c.store.storebreakcontract.vo.StoreBreakContractQueryModel;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller("StoreBackBreakContractController")
@RequestMapping("/storeback/storebreakcontract")
public class StoreBreakContractController extends BaseController<StoreBreakContractModel, StoreBreakContractQueryModel> {

    /**
     * Kept as the concrete service type, alongside the copy given to setBs, so the list endpoint
     * can call getByCondition on it directly.
     */
    private StoreBreakContractService myService;

    @Autowired
    public void setMyService(StoreBreakContractService bs) {
        this.myService = bs;
        // Registers the same service instance with the base controller as well.
        this.setBs(bs);
    }

    public StoreBreakContractController() {
        // Passes the base controller the view path prefix, the entity name and this class.
        super("store/storeback/storebreakcontract", "StoreBreakContract", StoreBreakContractController.class);
    }

    /**
     * Builds name/value pairs from every BreakType and every PunishType constant, in enum
     * declaration order, and exposes both lists to the view under "storeWebModel".
     */
    protected void preparedListData(Model model, HttpServletRequest request) {
        List<DataTablesPageParam> breakList = new ArrayList<>();
        List<DataTablesPageParam> punishList = new ArrayList<>();

        for (BreakType type : BreakType.values()) {
            DataTablesPageParam pageParam = new DataTablesPageParam();
            pageParam.setName(type.getName());
            pageParam.setValue(type.getValue());
            breakList.add(pageParam);
        }

        for (PunishType type : PunishType.values()) {
            DataTablesPageParam pageParam = new DataTablesPageParam();
            pageParam.setName(type.getName());
            pageParam.setValue(type.getValue());
            punishList.add(pageParam);
        }

        StoreBreakContractWebModel breakContractWebModel = new StoreBreakContractWebModel();
        breakContractWebModel.setBreakList(breakList);
        breakContractWebModel.setPunishList(punishList);
        model.addAttribute("storeWebModel", breakContractWebModel);
    }

    @RequestMapping(value = "/getBreakListByStoreUuid")
    public String getBreakContractListByStoreUuid(StoreBreakContractQueryModel paramQM, Model model, HttpServletRequest request){

        //准备必要的属性值
        this.preparedListData(model, request);

        // 根据当前登录店铺用户获取店铺Uuid
        paramQM = this.preparedQMFixValue(paramQM);

        // Overwrites any sort the request supplied, so the records always come back ordered by
        // execution time, newest first.
        paramQM.setSortName("excuteTime");
        paramQM.setSortType("desc");
        // 查询所有最典型的GridList数据
        List<StoreBreakContractModel> breakList = myService.getByCondition(paramQM);
        model.addAttribute("breakList",breakList);
        // The query model goes back to the view with the session's store uuid already filled in,
        // along with whatever filters the request bound.
        model.addAttribute("qm", paramQM);
        return "store/storeback/storebreakcontract/StoreBreakContractList";
    }

    //查询参数的最终值
    @Override
    protected StoreBreakContractQueryModel preparedQMFixValue(StoreBreakContractQueryModel qm) {
        // The store uuid comes from the login session and replaces any storeUuid bound from the
        // request, so the query stays on the current account's records.
        String accountUuid = LoginUserHelper.getStoreLoginUserUuid();
        qm.setStoreUuid(accountUuid);
        qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
        // Maps each field to its operator. For example, excuteTime=X and excuteTime2=Y give the
        // half-open range X <= excuteTime < Y, while storeUuid, punishType and breakType must
        // match exactly.
        qm.getMapCondition().put("punishType",  ConditionOpTypeEnum.EQ.getCode());
        qm.getMapCondition().put("breakType",  ConditionOpTypeEnum.EQ.getCode());
        qm.getMapCondition().put("excuteTime",  ConditionOpTypeEnum.GE.getCode());
        qm.getMapCondition().put("excuteTime2",  ConditionOpTypeEnum.LT.getCode());
        return qm;
    }





}
