/*
 * Connects gift card log records under /giftcardlog to BaseController. Spring injects
 * GiftCardLogService through setMyService, which keeps it and passes it on to the base through
 * setBs. The constructor gives the base the path string giftcard/sysback/giftcardlog, the name
 * GiftCardLog and this class.
 */
package com.garrovia.b2b2c.giftcard.sysback.web.giftcardlog;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.giftcard.giftcardlog.service.GiftCardLogService;
import com.garrovia.b2b2c.giftcard.giftcardlog.vo.GiftCardLogModel;
import com.garrovia.b2b2c.giftcard.giftcardlog.vo.GiftCardLogQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Class : GiftCardLogController
 * Description: 礼品卡日志表的WEB层
 */
@Controller
@RequestMapping("/giftcardlog")
public class GiftCardLogController extends BaseController<GiftCardLogModel, GiftCardLogQueryModel> {
    private GiftCardLogService myService;

    @Autowired
    public void setMyService(GiftCardLogService bs) {
        this.myService = bs;
        super.setBs(bs);
    }


    public GiftCardLogController() {
        super("giftcard/sysback/giftcardlog", "GiftCardLog", GiftCardLogController.class);
    }
}
