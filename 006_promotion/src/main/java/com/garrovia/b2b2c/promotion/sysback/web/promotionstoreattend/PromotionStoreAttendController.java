/*
 * Back-office controller for reviewing stores' promotion participation records
 * (promotion_store_attend). toList picks one of three list views by review state, and reviews
 * applies a batch review once the rejection comment has been checked. toReview gathers a record,
 * its promotion definition and, when spdService flags that definition, its gift lists into one web
 * model for the audit page. Two JSON endpoints serve the paged products linked to a record in
 * DataTables' server-side format, and a comma-joined string of the use-definition descriptions
 * attached to a promotion definition.
 */
package com.garrovia.b2b2c.promotion.sysback.web.promotionstoreattend;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.promotiondefine.service.PromotionDefineService;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefineparam.service.PromotionDefineParamService;
import com.garrovia.b2b2c.promotion.promotionstoreattend.service.PromotionStoreAttendService;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendQueryModel;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.service.PromotionStoreAttendDetailService;
import com.garrovia.b2b2c.promotion.promotionusedefine.service.PromotionUseDefineService;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;
import com.garrovia.b2b2c.promotion.storeback.service.promotiondefine.StorePromotionDefineService;
import com.garrovia.b2b2c.promotion.storeback.web.promotionstoreattend.vo.ProductWebModel;
import com.garrovia.b2b2c.promotion.sysback.web.promotionstoreattend.vo.PromotionStoreAttendWebModel;
import com.alibaba.fastjson.JSON;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 系统管理后台 promotion_store_attend表信息维护 Controller
 *
 */
@Controller
@RequestMapping("/sysback/promotionstoreattend")
public class PromotionStoreAttendController extends BaseController<PromotionStoreAttendModel, PromotionStoreAttendQueryModel> {
    private PromotionStoreAttendService myService;

    /**
     * Spring injects the service here. It is kept for the handlers below and also passed to the
     * base controller through setBs.
     */
    @Autowired
    public void setMyService(PromotionStoreAttendService bs) {
        this.myService = bs;
        super.setBs(bs);
    }

    public PromotionStoreAttendController() {
        super("promotion/sysback/promotionstoreattend", "PromotionStoreAttend", PromotionStoreAttendController.class);
    }

    /**
     * Supplies promotion definitions to toReview and getPromotiondeParam.
     */
    @Autowired
    private PromotionDefineService pdService;
    /**
     * Used by queryProductList for the total count of linked products.
     */
    @Autowired
    private PromotionStoreAttendDetailService psadService;
    @Autowired
    private PromotionDefineParamService pdpService;
    /**
     * Used by toReview to decide whether gift lists must be loaded.
     */
    @Autowired
    private StorePromotionDefineService spdService;
    /**
     * Used by getPromotiondeParam to resolve each use-definition uuid to its description.
     */
    @Autowired
    private PromotionUseDefineService promotionUseDefineService;

    /**
     * 用途:审核列表页面的类型展示
     * 参数:
     * @param type type:1:待审核;  2:审核通过 3:审核未通过
     * @return:
     * 返回值:String
     */
    @RequestMapping(value = "/toList/{type}", method = RequestMethod.GET)
    public String toList(@PathVariable("type") String type, Model model, HttpServletRequest request) {
        // Only "1" and "2" are matched exactly. Any other value, including an unknown or malformed
        // one, falls through to the fail list view.
        if ("1".equals(type)) {
            return "promotion/sysback/promotionstoreattend/PromotionStoreAttendWeiReviewList";
        } else if ("2".equals(type)) {
            return "promotion/sysback/promotionstoreattend/PromotionStoreAttendReviewSuccessList";
        } else {
            return "promotion/sysback/promotionstoreattend/PromotionStoreAttendReviewFailList";
        }
    }

    @RequestMapping(value = "/reviews", method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> reviews(@RequestParam("selectOne") List<String> needReviewUuids,
                                       @RequestParam("reviewType") String reviewType,
                                       @RequestParam("auditDesc") String auditDesc,
                                       Model model, HttpServletRequest request, HttpServletResponse response) throws Exception {
        //待返回的Map
        Map<String, Object> jsonMap = new HashMap<>();
        //判断审核不通过时，审核意见不能为空
        if ("3".equals(reviewType)) {
            //非空判断
            if (StringUtil.isEmpty(auditDesc)) {
                // An empty rejection comment returns at once. A 251-character comment fails the
                // next branch, while 250 passes.
                jsonMap.put("rsp", MessageHelper.getMessage("promotionstoreattend.m.pleaseInputAuditDesc"));
                return jsonMap;
            } else if (!StringUtil.isEmpty(auditDesc) && auditDesc.length() > 250) {
                //长度
                jsonMap.put("rsp", MessageHelper.getMessage("promotionstoreattend.m.auditDescOverLength"));
                return jsonMap;
            }
        }
        // Reached only after validation passes. All selected uuids go to the service in one call,
        // and "rsp" is then set to the literal "success".
        myService.reviews(needReviewUuids, reviewType, auditDesc);
        jsonMap.put("rsp", "success");
        return jsonMap;
    }

    /**
     * 用途: 去拒绝，和审核通过页面
     * 参数:
     * @param uuid 审核活动记录表ID
     * @param state state:2:审核通过  3:审核不通过
     * @return:
     * 返回值:String
     */
    @RequestMapping(value = "/toReview/{uuid}/{state}", method = RequestMethod.GET)
    public String toReview(@PathVariable("uuid") String uuid, @PathVariable("state") String state, Model model, HttpServletRequest request) {
        //根据记录ID,拿审核活动记录信息
        PromotionStoreAttendModel psam = myService.getByUuid(uuid);
        //传到前端的psam若为空,则让它保底给空
        if (psam == null)
            psam = new PromotionStoreAttendModel();
        //再根据 促销活动ID,拿到活动信息显示
        PromotionDefineModel pdm = pdService.getByUuid(psam.getPromotionDefineUuid());
        //传到前端的pdm若为空,则让它保底给空
        if (pdm == null)
            pdm = new PromotionDefineModel();
        // When the uuid matches no record, empty placeholder models let the audit page render, and
        // pdService is queried with the placeholder's definition uuid. giftMap stays null, and is
        // stored as null in the web model, unless spdService returns true for pdm's uuid.
        Map<String, List> giftMap = null;
        //若是赠送礼品类活动需要拿审核活动记录对应的礼品列表
        if (spdService.getPromoTypeByPromoDeUuid(pdm.getUuid())) {
            //根据活动记录ID拿出对应的礼品列表
            giftMap = myService.getGiftModels(psam.getUuid());
        }
        // The record, definition and gift map are bundled as "m". The path's state goes out
        // separately as "state" and is not checked here.
        PromotionStoreAttendWebModel m = new PromotionStoreAttendWebModel();
        m.setPsaModel(psam);
        m.setPdModel(pdm);
        m.setGiftMaps(giftMap);
        model.addAttribute("m", m);
        model.addAttribute("state", state);
        return "promotion/sysback/promotionstoreattend/PromotionStoreAttendAudit";
    }

    /**
     * 用途: 关联商品列表
     * 参数:
     * @param uuid  = promotionStoreAttendModel的UUID
     * @return:
     * 返回值:Map<String, Object>
     */
    @RequestMapping("/queryProductList/{uuid}")
    @ResponseBody
    public Map<String, Object> queryProductList(@PathVariable("uuid") String uuid, HttpServletResponse response, HttpServletRequest request) throws Exception {
        // 解析分页信息
        Map<String, Object> pageParamMap = parsePageParam(request);
        //page的起始偏移量
        int iDisplayStart = (Integer) pageParamMap.get("iDisplayStart");
        //每页显示的数量
        int iDisplayLength = (Integer) pageParamMap.get("iDisplayLength");
        //根据活动记录UUID拿关联商品列表
        List<ProductWebModel> showList = myService.getProductListByPromotionUuid(uuid, iDisplayStart, iDisplayLength);
        //拿出活动内容参与-关联商品的总数
        int totalCount = psadService.getProductListCountByPromotionUuid(uuid);
        // Rows come from myService, while the total comes from a separate psadService count. sEcho
        // is echoed back so the table can pair replies with requests, and the same total fills
        // both record counts because no filter is applied. Offset and length come from
        // parsePageParam: start 20 with length 10 asks for the third page of ten.
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        jsonMap.put("sEcho", pageParamMap.get("sEcho"));
        jsonMap.put("iTotalRecords", totalCount);
        jsonMap.put("iTotalDisplayRecords", totalCount);
        jsonMap.put("aaData", showList);
        return jsonMap;
    }

    //查询promotionDefine的参数
    @RequestMapping("/promotiondefineparam")
    @ResponseBody
    public String getPromotiondeParam(@RequestParam("id") String id) {
        // Starts empty, so an unknown id or a definition with no use uuids yields an empty result.
        String promotionStr = "";
        PromotionDefineModel pdm = pdService.getByUuid(id);
        if (pdm != null) {
            // A null array is turned into a null list, so the loop is skipped.
            String[] str = pdm.getPrivilegeUseDefineUuid();
            List<String> ids = str == null ? null : Arrays.asList(str);
            if (ids != null && ids.size() > 0) {
                for (String idStr : ids) {
                    PromotionUseDefineModel pm = promotionUseDefineService.getByUuid(idStr);
                    // Each description is followed by a comma, so two definitions give "A,B," with
                    // a trailing comma.
                    promotionStr += pm.getPromotionDesc() + ",";
                }
            }
        }
        // The result is serialised as a JSON string literal, so the response body is the quoted
        // text, not a JSON array.
        return JSON.toJSONString(promotionStr);
    }

} // end class
