/*
 * Maps the admin red packet pages under /sysback/redpacket onto the generic BaseController CRUD
 * handling and adds no endpoints of its own. The constructor supplies the view folder and entity
 * name.
 */
package com.garrovia.b2b2c.promotion.sysback.web.redpacket;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.promotion.redpacket.service.RedPacketService;
import com.garrovia.b2b2c.promotion.redpacket.vo.RedPacketModel;
import com.garrovia.b2b2c.promotion.redpacket.vo.RedPacketQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/sysback/redpacket")
public class RedPacketController extends BaseController<RedPacketModel, RedPacketQueryModel> {

    private RedPacketService myService;

    /**
     * Stores the injected service and registers it with the base class through setBs.
     */
    @Autowired
    public void setMyService(RedPacketService bs) {
        this.myService = bs;
        super.setBs(bs);
    }

    public RedPacketController() {
        super("promotion/sysback/redpacket", "RedPacket", RedPacketController.class);
    }
}
