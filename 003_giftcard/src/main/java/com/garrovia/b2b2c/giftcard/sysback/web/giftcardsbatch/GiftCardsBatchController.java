/*
 * Back-office web layer for gift card batches under /giftcardsbatch, built on BaseController.
 * Adding a batch runs in order: toAdd/{uuid} puts a gift card type on the add page, then add
 * validates the form with checkAdd. checkAdd collects a batch error and a date-range error into
 * the controller's error map, and only on success is createGiftCards called with the batch before
 * the base add runs. A separate GET endpoint changes a batch's state and returns the service's
 * answer as the response body.
 */
package com.garrovia.b2b2c.giftcard.sysback.web.giftcardsbatch;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.giftcard.giftcards.service.GiftCardsService;
import com.garrovia.b2b2c.giftcard.giftcardsbatch.service.GiftCardsBatchService;
import com.garrovia.b2b2c.giftcard.giftcardsbatch.vo.GiftCardsBatchModel;
import com.garrovia.b2b2c.giftcard.giftcardsbatch.vo.GiftCardsBatchQueryModel;
import com.garrovia.b2b2c.giftcard.giftcardtype.service.GiftCardTypeService;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Class : GiftCardsBatchController
 * Description: 礼品卡批次表的WEB层
 */
@Controller
@RequestMapping("/giftcardsbatch")
public class GiftCardsBatchController extends BaseController<GiftCardsBatchModel, GiftCardsBatchQueryModel> {

    /**
     * Used only by sendGiftGardToPage, to load the gift card type shown on the add page.
     */
    @Autowired
    private GiftCardTypeService giftCardtypeservice = null;

    @Autowired
    private GiftCardsService giftCardservice = null;

    private GiftCardsBatchService myService;

    @Autowired
    public void setMyService(GiftCardsBatchService bs) {
        this.myService = bs;
        super.setBs(bs);
    }


    public GiftCardsBatchController() {
        super("giftcard/sysback/giftcardsbatch", "GiftCardsBatch", GiftCardsBatchController.class);
    }

    /**
     * The path uuid names a gift card type, not a batch. It is looked up and put on the model
     * before the base toAdd builds the page.
     */
    @RequestMapping(value = "/toAdd/{uuid}", method = RequestMethod.GET)
    public String toAdd(@PathVariable("uuid") final String uuid, Model model, HttpServletRequest request) {
        sendGiftGardToPage(model, uuid);
        return super.toAdd(model, request);
    }

    /*
     * (non-Javadoc)
     * @see com.garrovia.b2b2c.baseframework.basecrud.web.BaseController#add()
     */
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @Override
    public String add(Model model, @ModelAttribute("m") GiftCardsBatchModel m, HttpServletRequest request) {
        // createGiftCards runs only when validation passes, but super.add is reached either way.
        // On failure, checkAdd has already set ERROR_BACK_URL and the gift card type.
        if (checkAdd(model, m, request)) {
            myService.createGiftCards(m);
        }
        return super.add(model, m, request);
    }

    /*
     * (non-Javadoc)
     * @see com.garrovia.b2b2c.baseframework.basecrud.web.BaseController#checkAdd()
     */
    @Override
    protected boolean checkAdd(Model model, GiftCardsBatchModel m, HttpServletRequest request) {
        // Both checks run before the error map is read, so a form with a bad batch and bad dates
        // reports both errors, not just the first.
        checkBatch(model, m, request);
        checktime(model, m, request);
        if (getMapErrorMsg() != null && getMapErrorMsg().size() > 0) {
            // The failure path reloads the type from the submitted cardTypeUuid, so the add page
            // gets the same giftCardtype attribute that toAdd gave it.
            request.setAttribute("ERROR_BACK_URL", "giftcard/sysback/giftcardsbatch/GiftCardsBatchAdd");
            sendGiftGardToPage(model, m.getCardTypeUuid());
            return false;
        }
        return true;
    }

    /**
     * 修改状态
     *
     * @param model   model
     * @param uuid    uuid
     * @param state   state
     * @param request request
     * @return String
     */
    @ResponseBody
    @RequestMapping(value = "/updateState", method = RequestMethod.GET)
    public String updateState(Model model, @RequestParam("uuid") String uuid, @RequestParam("state") String state, HttpServletRequest request) {
        // The body is whatever string the service's updateState returns for the loaded batch and
        // requested state. Here the uuid comes from a query parameter, not the path.
        GiftCardsBatchModel m = (GiftCardsBatchModel) myService.getByUuid(uuid);
        String flag = myService.updateState(m, state);
        return flag;
    }

    /**
     * 验证批次是否存在
     *
     * @param model   model
     * @param m       m
     * @param request request
     */
    public void checkBatch(Model model, GiftCardsBatchModel m, HttpServletRequest request) {
        // An error is recorded under batch, with the giftcard.message.existed text, whenever
        // isExistGiftCardBatch returns false for the submitted value. A true result adds nothing.
        boolean isExist = myService.isExistGiftCardBatch(m.getBatch());
        if (!isExist) {
            this.putErrorMsg("batch", MessageHelper.getMessage("giftcard.message.existed"));
        }
    }

    /**
     * 验证时间
     *
     * @param model   model
     * @param m       m
     * @param request request
     */
    public void checktime(Model model, GiftCardsBatchModel m, HttpServletRequest request) {
        // Any false result from checkTime, whether from a parse failure or a range that does not
        // increase, becomes a single error on endTime.
        boolean flag = checkTime(m.getStartTime(), m.getEndTime());
        if (!flag) {
            this.putErrorMsg("endTime", MessageHelper.getMessage("giftcardsbatch.message.timeError"));
        }
    }

    /**
     * 验证时间是否合理
     *
     * @param time1 开始时间 (yyyy-MM-dd)
     * @param time2 结束时间 (yyyy-MM-dd)
     * @return 开始时间早于结束时间时为 true
     */
    public boolean checkTime(String time1, String time2) {
        // A new formatter per call keeps requests from sharing a SimpleDateFormat, which is not
        // thread-safe. parse reads from the start of each string and may ignore trailing text
        // after the date.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(time1);
            Date dt2 = df.parse(time2);
            // The start must be strictly earlier. Identical dates give equal millisecond values
            // and return false, as does a start one day after the end.
            if (dt1.getTime() >= dt2.getTime()) {
                return false;
            } else {
                return true;
            }
        } catch (ParseException e) {
            // Unparseable input counts as an invalid range, so it surfaces as the endTime error
            // rather than as an exception.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 发送礼品卡类型到批次页面
     *
     * @param model model
     * @param uuid  uuid
     */
    public void sendGiftGardToPage(Model model, String uuid) {
        GiftCardTypeModel giftCardtype = null;
        // With an empty uuid no lookup happens and giftCardtype is set to null. Otherwise it holds
        // whatever getByUuid returns.
        if (!StringUtil.isEmpty(uuid)) {
            giftCardtype = (GiftCardTypeModel) giftCardtypeservice.getByUuid(uuid);
        }
        model.addAttribute("giftCardtype", giftCardtype);
    }
}
