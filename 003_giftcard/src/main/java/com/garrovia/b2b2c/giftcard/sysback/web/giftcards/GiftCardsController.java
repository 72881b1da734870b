/*
 * Back-office web layer for gift cards under /giftcards, built on BaseController, with
 * GiftCardsService injected and shared with the base through setBs. It adds three things to the
 * inherited handlers. The list page gets GiftcardStates and GiftcardsActiveStates option lists, a
 * POST endpoint sets one state on many cards at once, and the detail page also carries the card's
 * log entries, looked up by card number.
 */
package com.garrovia.b2b2c.giftcard.sysback.web.giftcards;

import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.giftcard.giftcardlog.vo.GiftCardLogModel;
import com.garrovia.b2b2c.giftcard.giftcards.service.GiftCardsService;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsQueryModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftcardStates;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftcardsActiveStates;
import com.garrovia.b2b2c.giftcard.sysback.web.giftcards.vo.GiftCardsWebModel;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Class : GiftCardsController
 * Description: 礼品卡表的WEB层
 */
@Controller
@RequestMapping("/giftcards")
public class GiftCardsController extends BaseController<GiftCardsModel, GiftCardsQueryModel> {
    private GiftCardsService myService;

    @Autowired
    public void setMyService(GiftCardsService bs) {
        this.myService = bs;
        super.setBs(bs);
    }


    public GiftCardsController() {
        super("giftcard/sysback/giftcards", "GiftCards", GiftCardsController.class);
    }


    /**
     * This method to show list page.
     *
     * @param model   model
     * @param request request
     */
    protected void preparedListData(Model model, HttpServletRequest request) {
        // Each enum constant becomes one name/value pair, in the order values() returns them,
        // which is declaration order, so a constant added to either enum shows up in the options
        // with no change here.
        List<DataTablesPageParam> stateList = new ArrayList<DataTablesPageParam>();
        List<DataTablesPageParam> activeStateList = new ArrayList<DataTablesPageParam>();
        for (GiftcardStates state : GiftcardStates.values()) {
            DataTablesPageParam pageParam = new DataTablesPageParam();
            pageParam.setName(state.getName());
            pageParam.setValue(state.getValue());
            stateList.add(pageParam);
        }

        for (GiftcardsActiveStates activeState : GiftcardsActiveStates.values()) {
            DataTablesPageParam pageParam = new DataTablesPageParam();
            pageParam.setName(activeState.getName());
            pageParam.setValue(activeState.getValue());
            activeStateList.add(pageParam);
        }
        // Both lists travel in one GiftCardsWebModel stored under the model key giftCardsWebModel,
        // the name the page must read them from.
        GiftCardsWebModel giftCardsWebModel = new GiftCardsWebModel();
        giftCardsWebModel.setStateList(stateList);
        giftCardsWebModel.setActiveStateList(activeStateList);
        model.addAttribute("giftCardsWebModel", giftCardsWebModel);
    }

    /**
     * Every selectOne value is bound into the uuid list, and all of them go with the single state
     * to giftCardUpdates. Both parameters are required, so a request lacking either fails before
     * the service is called. The body is always the literal success once the service returns
     * without throwing.
     */
    @ResponseBody
    @RequestMapping(value = "/updateState", method = RequestMethod.POST)
    public String updateState(Model model, @RequestParam("selectOne") List<String> needUpdateUuids, @RequestParam("state") String state, HttpServletRequest request) {
        myService.giftCardUpdates(needUpdateUuids, state);
        return "success";
    }

    @Override
    @RequestMapping(value = "/toInfo/{uuid}", method = RequestMethod.GET)
    public String toInfo(@PathVariable("uuid") final String uuid, Model model, HttpServletRequest request) {
        // The uuid must match a card, since its card number is read at once to fetch the logs. The
        // logs are put on the model before the base toInfo handles the rest of the detail page.
        GiftCardsModel m = (GiftCardsModel) myService.getByUuid(uuid);
        List<GiftCardLogModel> giftCardLogs = myService.getGiftCardLogs(m.getCardNo());
        model.addAttribute("giftCardLogs", giftCardLogs);
        return super.toInfo(uuid, model, request);
    }
}
