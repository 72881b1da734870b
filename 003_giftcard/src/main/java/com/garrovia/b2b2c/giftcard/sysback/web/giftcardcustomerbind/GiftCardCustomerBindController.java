/*
 * Connects gift card to customer binding records under /giftcardcustomerbind to BaseController.
 * Spring injects GiftCardCustomerBindService through setMyService, which stores it in a field and
 * also hands it to the base class through setBs. The constructor gives the base the path string
 * giftcard/sysback/giftcardcustomerbind, the name GiftCardCustomerBind and this class.
 */
package com.garrovia.b2b2c.giftcard.sysback.web.giftcardcustomerbind;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.service.GiftCardCustomerBindService;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.vo.GiftCardCustomerBindModel;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.vo.GiftCardCustomerBindQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/giftcardcustomerbind")
public class GiftCardCustomerBindController extends BaseController<GiftCardCustomerBindModel, GiftCardCustomerBindQueryModel> {
    private GiftCardCustomerBindService myService;

    @Autowired
    public void setMyService(GiftCardCustomerBindService bs) {
        this.myService = bs;
        super.setBs(bs);
    }


    public GiftCardCustomerBindController() {
        super("giftcard/sysback/giftcardcustomerbind", "GiftCardCustomerBind", GiftCardCustomerBindController.class);
    }
}
