/*
 * Serves the store back-office department pages through the shared base controller and registers
 * its service with it. It supplies a query hook that limits department queries to the logged-in
 * store account.
 */
package com.garrovia.b2b2c.store.storeback.web.storedept;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.store.storedept.service.StoreDeptService;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptModel;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/storeback/storedept")
public class StoreDeptController extends BaseController<StoreDeptModel, StoreDeptQueryModel> {

    private StoreDeptService myService;
    /**
     * Keeps the concrete service and also hands it to the base controller through setBs.
     */
    @Autowired
    public void setMyService(StoreDeptService bs) {
        this.myService = bs;
        this.setBs(bs);
    }
    public StoreDeptController() {
        super("store/storeback/storedept", "StoreDept", StoreDeptController.class);
    }

    @Override
    protected StoreDeptQueryModel preparedQMFixValue(StoreDeptQueryModel qm) {
        // The account uuid comes from the login session and overwrites any value bound from the
        // request. The EQ operator then makes the query match only departments whose accountUuid
        // equals it.
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        qm.setAccountUuid(uuid);
        qm.getMapCondition().put("accountUuid", ConditionOpTypeEnum.EQ.getCode());
        return qm;
    }
}
