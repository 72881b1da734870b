/*
 * Back-office controller for store contracts, built on the generic BaseController with the
 * contract service. The add and update posts validate that the start date comes strictly before
 * the end date and then pass the model and any uploaded files to the service. When validation
 * fails, they re-render the form with the messages from the base class's shared error map and with
 * the drop-down data built by the prepared*Data methods. Other endpoints create a service charge
 * or a bond charge for a contract looked up by uuid, send an inner message to an account, and
 * download a contract's annex.
 */
package com.garrovia.b2b2c.store.sysback.web.storecontract;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.service.SysManagerService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.filemgr.helper.FileUploadHelper;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.cms.innermessage.service.InnerMessageService;
import com.garrovia.b2b2c.finance.storebondcharge.service.StoreBondChargeInteractive;
import com.garrovia.b2b2c.finance.storeservicecharge.service.StoreServiceChargeInteractive;
import com.garrovia.b2b2c.store.storecontract.service.StoreContractService;
import com.garrovia.b2b2c.store.storecontract.vo.ContractState;
import com.garrovia.b2b2c.store.storecontract.vo.StoreContractModel;
import com.garrovia.b2b2c.store.storecontract.vo.StoreContractQueryModel;
import com.garrovia.b2b2c.store.sysback.web.storecontract.vo.StoreContractWebModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping({"/sysback/storecontract"})
public class StoreContractController extends BaseController<StoreContractModel, StoreContractQueryModel> {

    /**
     * 注入服务接口service
     */
    private StoreContractService myService;

    // Setter injection keeps the service in this class for the contract-specific calls and also
    // hands it to the base class through setBs.
    @Autowired
    public void setMyService(StoreContractService bs) {
        this.myService = bs;
        super.setBs(bs);
    }

    /**
     * 构造函数
     */
    public StoreContractController() {
        // The view folder passed here is the same prefix used by every view name this controller
        // returns, such as the StoreContractAdd and StoreContractSuccess pages.
        super("store/sysback/storecontract", "StoreContract", StoreContractController.class);
    }

    /**
     * 文件上传帮助类，自动注入
     */
    @Autowired
    private FileUploadHelper fileUpload = null;

    /**
     * 注入管理员服务接口
     */
    @Autowired
    private SysManagerService managerService;

    /**
     *  入驻费接口
     */
    @Autowired
    private StoreServiceChargeInteractive storeServiceChargeInteractive;

    /**
     *  保证金接口
     */
    @Autowired
    private StoreBondChargeInteractive storeBondChargeInteractive;

    @Autowired
    private InnerMessageService innerMessageService;


    /**
     * 前端数据校验，重写父类的校验
     *
     * @param model   model
     * @param m       editModel
     * @param request request
     * @return true：校验通过，false：校验失败
     */
    @Override
    protected boolean checkAdd(Model model, StoreContractModel m, HttpServletRequest request) {

        // checkTime returns false both when a date cannot be parsed and when the start is not
        // before the end. Either way the same message is attached to the startTime field.
        boolean flag = checkTime(m.getStartTime(), m.getEndTime());
        if (!flag) {
            putErrorMsg("startTime", MessageHelper.getMessage("storeContract.timeError"));
        }

        // The result depends on the whole shared error map, not just the time check, so any entry
        // already in the map also makes validation fail.
        if (getMapErrorMsg()!= null && getMapErrorMsg().size() > 0) {
            return false;
        }
        return true;
    }

    /**
     * 自定义初始化AddModel，处理错误后再回到添加页面
     *
     * @param model   model
     * @param request request
     */
    @Override
    protected void preparedAddData(Model model, HttpServletRequest request) {
        // Builds one name/value option per ContractState in enum declaration order for the state
        // drop-down.
        List<DataTablesPageParam> list = new ArrayList<DataTablesPageParam>();
        for (ContractState state : ContractState.values()) {
            DataTablesPageParam pageParam = new DataTablesPageParam();
            pageParam.setName(state.getName());
            pageParam.setValue(state.getValue());
            list.add(pageParam);
        }
        StoreContractWebModel storeWebModel = new StoreContractWebModel();
        storeWebModel.setContactStateList(list);

        // Loads every manager on each call; the list goes into the same StoreContractWebModel that
        // the view reads as "storeWebModel".
        List<SysManagerModel> managerList = managerService.getAll();
        storeWebModel.setManagerList(managerList);
        model.addAttribute("storeWebModel",storeWebModel);
    }

    /**
     * 初始化列表页面数据
     *
     * @param model   model
     * @param request request
     */
    protected void preparedListData(Model model, HttpServletRequest request) {
        // Builds the same state options and manager list as the add form, so the list page gets
        // identical choices.
        List<DataTablesPageParam> list = new ArrayList<DataTablesPageParam>();
        for (ContractState state : ContractState.values()) {
            DataTablesPageParam pageParam = new DataTablesPageParam();
            pageParam.setName(state.getName());
            pageParam.setValue(state.getValue());
            list.add(pageParam);
        }
        StoreContractWebModel storeWebModel = new StoreContractWebModel();
        storeWebModel.setContactStateList(list);

        List<SysManagerModel> managerList = managerService.getAll();
        storeWebModel.setManagerList(managerList);
        model.addAttribute("storeWebModel",storeWebModel);
    }

    /**
     * 重写父类的初始化修改页面接口
     *
     * @param model   model
     * @param request request
     */
    @Override
    protected void preparedUpdateData(Model model, HttpServletRequest request) {
        // Uses the same data as the add form, so the update form offers the same states and
        // managers when it is redisplayed after an error.
        List<DataTablesPageParam> list = new ArrayList<DataTablesPageParam>();
        for (ContractState state : ContractState.values()) {
            DataTablesPageParam pageParam = new DataTablesPageParam();
            pageParam.setName(state.getName());
            pageParam.setValue(state.getValue());
            list.add(pageParam);
        }
        StoreContractWebModel storeWebModel = new StoreContractWebModel();
        storeWebModel.setContactStateList(list);

        List<SysManagerModel> managerList = managerService.getAll();
        storeWebModel.setManagerList(managerList);
        model.addAttribute("storeWebModel",storeWebModel);
    }

    /**
     * 新增合同
     *
     * @param model model
     * @param m     实体类model对象
     * @return 成功页面
     */
    @RequestMapping(value = "/addContract", method = RequestMethod.POST)
    public String addContract(Model model, @ModelAttribute("m") StoreContractModel m, HttpServletRequest request,
                            @RequestParam(value = "myFiles", required =  false) MultipartFile[]files) {
        // On failure the messages are exposed as the request attribute "ShowMsgs", and the add
        // form's drop-down data is rebuilt before the view is returned. Without that rebuild, the
        // redisplayed form would have no state or manager options.
        if (!this.checkAdd(model, m, request)) {
            request.setAttribute("ShowMsgs", getMapErrorMsg());
            preparedAddData(model, request);
            return "store/sysback/storecontract/StoreContractAdd";
        }
        // Reached only after validation passes. files may be null, because the myFiles parameter
        // is not required.
        myService.createContract(m,files);
        return "store/sysback/storecontract/StoreContractSuccess";
    }

    /**
     * 编辑合同
     *
     * @param model model
     * @param m     实体类model对象
     * @return 成功：返回成功页面，失败：返回带错误信息的编辑页
     */
    @RequestMapping(value = "/updateStore", method = RequestMethod.POST)
    public String updateStore(Model model, @ModelAttribute("m") StoreContractModel m,HttpServletRequest request,
                              @RequestParam(value = "myFiles", required =  false) MultipartFile[]files) {
        // Clearing first keeps entries left in the shared error map from making this validation
        // fail on their own.
        getMapErrorMsg().clear();
        if (!this.checkAdd(model, m, request)) {
            request.setAttribute("ShowMsgs", getMapErrorMsg());
            // Puts the submitted model back under "m" so the update form shows what the user
            // entered rather than an empty record.
            model.addAttribute("m", m);
            preparedUpdateData(model, request);
            return "store/sysback/storecontract/StoreContractUpdate";
        } else {
            myService.updateStore(m,files);
            return "store/sysback/storecontract/StoreContractSuccess";
        }
    }

    /**
     *  主动创建入驻费
     */
    @RequestMapping(value = "/createServiceCharge/{accountUuid}/{contractUuid}/{amount}", method = RequestMethod.GET)
    public String createServiceCharge(@PathVariable("accountUuid")String accountUuid,@PathVariable("contractUuid")String contractUuid,
                                  @PathVariable("amount")String amount,HttpServletRequest request) {
        // The amount is parsed before the contract lookup, so a non-numeric amount throws
        // NumberFormatException even for an unknown contract. For example, "100.5" becomes 100.5.
        double payAmount = Double.parseDouble(amount);
        StoreContractModel m = myService.getByUuid(contractUuid);
        // An unknown contract uuid creates no charge but still returns the success view.
        if(m != null){
            // Passes both the uuid from the path and the contract's own getContractUuid value,
            // together with the fixed flag "0".
            storeServiceChargeInteractive.createServiceChargeByContract(accountUuid,contractUuid,m.getContractUuid(),payAmount,"0");
        }
        return "store/sysback/storecontract/StoreContractSuccess";
    }
    /**
     *  主动创建保证金
     */
    @RequestMapping(value = "/createBondCharge/{accountUuid}/{contractUuid}/{amount}", method = RequestMethod.GET)
    public String createBondCharge(@PathVariable("accountUuid")String accountUuid,@PathVariable("contractUuid")String contractUuid,
                                  @PathVariable("amount")String amount,HttpServletRequest request) {
        // Here the lookup comes first and the amount is parsed only for an existing contract. A
        // bad amount with an unknown uuid therefore still returns the success view, unlike
        // createServiceCharge.
        StoreContractModel m = myService.getByUuid(contractUuid);
        if(m != null){
            double payAmount = Double.parseDouble(amount);
            storeBondChargeInteractive.createBondChargeByContract(accountUuid,contractUuid,m.getContractUuid(),payAmount,"0");
        }
        return "store/sysback/storecontract/StoreContractSuccess";
    }

    // Only selects the expired-contract list view; no model data is added here.
    @RequestMapping(value = "/toExpired", method = RequestMethod.GET)
    public String toExpired( Model model,HttpServletRequest request) {
        return "store/sysback/storecontract/StoreExpiredList";
    }

    @RequestMapping(value = "/sendInnerMessage/{accountUuid}", method = RequestMethod.POST)
    @ResponseBody
    public String sendInnerMessage( Model model ,@PathVariable("accountUuid") String accountUuid,HttpServletRequest request) {
        // The sender is the logged-in user. The message type "0" and the account type "2" are
        // fixed codes passed straight to the service.
        String sendUser = LoginUserHelper.getLoginUserUuid();
        String messageType = "0";
        String accountType = "2";
        // Title and body come from the message bundle keys, so every recipient receives the same
        // text.
        String title = MessageHelper.getMessage("storecontract.m.expiringTitle");
        String content = MessageHelper.getMessage("storecontract.m.expiring");
        innerMessageService.saveInnerMessage(sendUser,accountUuid,messageType,accountType,title,content);
        // Because of @ResponseBody, "success" is written as the response body rather than resolved
        // as a view name.
        return "success";
    }

    /**
     * 文件下载
     *
     * @param request  request
     * @param response response
     * @throws Exception 操作异常
     */
    @RequestMapping(value = "download", method = RequestMethod.GET)
    public void download(HttpServletRequest request, HttpServletResponse response,
                         @ModelAttribute("m") StoreContractModel m) throws Exception {
        // The file to send is named by the annex field of a model bound from the request
        // parameters, not by a record loaded from the service.
        fileUpload.downloadFile(request, response, m.getAnnex());
    }

    // Parses both strings with the pattern yyyy-MM-dd and returns true only when the first day is
    // strictly earlier. A ParseException prints a stack trace and falls through to false.
    public boolean checkTime(String time1, String time2){
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(time1);
            Date dt2 = df.parse(time2);
            // Equal days produce equal millisecond values and are rejected, so a valid range must
            // span at least one day.
            if (dt1.getTime() >= dt2.getTime()) {
                return false;
            } else {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

}
