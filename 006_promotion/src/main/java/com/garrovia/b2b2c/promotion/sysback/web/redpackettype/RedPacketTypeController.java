/*
 * Sets up admin request handling under /sysback/redpackettype by extending the generic
 * BaseController with red packet type models. The setter receives the RedPacketTypeService and
 * hands it to the base class. The constructor passes a view path, the name "RedPacketType" and its
 * own class to the base constructor.
 */
package com.garrovia.b2b2c.promotion.sysback.web.redpackettype;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.promotion.redpackettype.service.RedPacketTypeService;
import com.garrovia.b2b2c.promotion.redpackettype.vo.RedPacketTypeModel;
import com.garrovia.b2b2c.promotion.redpackettype.vo.RedPacketTypeQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/sysback/redpackettype")
public class RedPacketTypeController extends BaseController<RedPacketTypeModel, RedPacketTypeQueryModel> {
    private RedPacketTypeService myService;
    @Autowired
    public void setMyService(RedPacketTypeService bs) {
        this.myService = bs;
        // Passing the service to the base class lets its inherited handlers use the same instance
        // that myService keeps as a typed reference.
        super.setBs(bs);
    }

    public RedPacketTypeController() {
        super("promotion/sysback/redpackettype", "RedPacketType", RedPacketTypeController.class);
    }
}
