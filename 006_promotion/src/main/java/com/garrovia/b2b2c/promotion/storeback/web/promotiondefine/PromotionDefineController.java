/*
 * Serves the store back-office pages and JSON calls for promotion definitions. It opens the add,
 * update and attend-list pages. It validates and creates a promotion, then lets the store attach
 * or remove products and gifts (products or coupons) for its participation in a promotion. Nearly
 * every call reads the logged-in store's uuid from LoginUserHelper to scope its queries. The add
 * flow shares BaseController's error map in a fixed order: clear it, validate with checkAdd (which
 * fills it and stores the view to return to), convert the per-scheme parameters with exeParam,
 * then create. The paged endpoints share one pattern: parsePageParam gives the offset, page size
 * and echo counter, a service returns one page plus a total, and the result goes back as a map
 * keyed sEcho, iTotalRecords, iTotalDisplayRecords and aaData.
 */
package com.garrovia.b2b2c.promotion.storeback.web.promotiondefine;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.cms.storetags.vo.StoreTagsModel;
import com.garrovia.b2b2c.customermgr.customerstorelevel.vo.CustomerStoreLevelModel;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.promotiondedeparam.service.PromotionDeDeParamService;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineQueryModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.service.PromotionStoreAttendDetailService;
import com.garrovia.b2b2c.promotion.promotionusedefine.service.PromotionUseDefineService;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;
import com.garrovia.b2b2c.promotion.storeback.service.promotiondefine.StorePromotionDefineService;
import com.garrovia.b2b2c.promotion.storeback.service.promotionstoreattend.StorePromotionStoreAttendService;
import com.garrovia.b2b2c.promotion.storeback.web.promotiondefine.vo.ProductWebModel;
import com.alibaba.fastjson.JSON;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

/**
 * 促销推广 控制层
 *
 */
@Controller("StorePromotionDefineController")
@RequestMapping(value = "/storeback/promotiondefine")
public class PromotionDefineController extends BaseController<PromotionDefineModel, PromotionDefineQueryModel> {
    /**
     * Typed handle on the same service object that setMyService also hands to BaseController, kept
     * so store-specific methods such as searchStoreTags and saveChooseGift can be called directly.
     */
    private StorePromotionDefineService myService;

    @Autowired
    private PromotionStoreAttendDetailService psadService;

    @Autowired
    private StorePromotionStoreAttendService psaService;

    @Autowired
    private PromotionDeDeParamService pddpService;

    @Autowired
    private PromotionUseDefineService pudService;

    @Autowired
    public void setMyService(StorePromotionDefineService bs) {
        myService = bs;
        super.setBs(bs);
    }

    /**
     * Passes BaseController a view path prefix, the entity name "PromotionDefine" and this class;
     * the path matches the prefix of every view name returned below.
     */
    public PromotionDefineController() {
        super("promotion/storeback/promotiondefine", "PromotionDefine", PromotionDefineController.class);
    }

    @Override
    protected PromotionDefineQueryModel preparedQMFixValue(PromotionDefineQueryModel qm) {
        qm.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
        qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
        return qm;
    }

    /**
     * 去创建页面
     *
     * @param model
     * @return
     */
    @RequestMapping("/toAdd/{type}")
    public String toAdd(Model model, @PathVariable("type") String type, HttpServletRequest request) {
        // The path variable type is passed straight to the scheme lookup and echoed to the page,
        // so the add page lists only the schemes of that promotion type for this store.
        String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
        //查询优惠方案
        List<PromotionUseDefineModel> list = pudService.getPromotionUseDefineByStore(storeUuid, type);
        model.addAttribute("type", type);
        model.addAttribute("list", list);

        //查询指定的标签
        List<StoreTagsModel> tags = myService.searchStoreTags(storeUuid);
        model.addAttribute("tags", tags);

        // Both the scheme list and the store's tags are on the model before the add view renders.
        return "promotion/storeback/promotiondefine/PromotionDefineAdd";
    }

    /**
     * 去修改页面
     *
     * @param uuid
     * @param model
     * @return
     */
    public String toUpdate(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {
        // When no promotion has this uuid, m is null on the model and no scheme list is added, but
        // the tags are still loaded.
        String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
        //基础信息
        PromotionDefineModel m = myService.getByUuid(uuid);
        model.addAttribute("m", m);

        if (m != null) {
            //查询优惠方案
            List<PromotionUseDefineModel> list = pudService.getPromotionUseDefineByStore(storeUuid, m.getType());
            model.addAttribute("list", list);
        }

        //查询指定的标签
        List<StoreTagsModel> tags = myService.searchStoreTags(storeUuid);
        model.addAttribute("tags", tags);

        return "promotion/storeback/promotiondefine/PromotionDefineUpdate";
    }

    /**
     * 参加商家现有优惠促销活动
     *
     * @param type
     * @param model
     * @param request
     * @return
     */
    @RequestMapping(value = "/toAttendList/{type}", method = RequestMethod.GET)
    public String toAttendList(@PathVariable("type") String type, Model model, HttpServletRequest request) {
        //store:商家优惠促销活动列表  bg:平台优惠促销活动列表
        if ("store".equals(type)) {
            // "store" opens the store's own promotion list and "bg" the platform list.
            return "promotion/storeback/promotiondefine/PromotionDefineStoreList";
        } else if ("bg".equals(type)) {
            return "promotion/storeback/promotiondefine/PromotionDefineBgList";
        } else {
            // Any other type yields an empty view name.
            return "";
        }
    }

    /**
     * 商家添加新的优惠促销
     *
     * @param model
     * @param pm
     * @return
     */
    @RequestMapping("/addStorePromotion")
    public String addStorePromotion(Model model, @ModelAttribute("m") PromotionDefineModel pm,
                                    @RequestParam("allState") String allState, HttpServletRequest request) {
        //检查参数是否通过校验
        this.getMapErrorMsg().clear();
        // checkAdd records errors in the base error map, cleared just above so nothing from an
        // earlier request leaks in, and on failure stores the add-page view name under
        // ERROR_BACK_URL, which is read back on the next line.
        if (!checkAdd(model, pm, request)) {
            //保存错误信息到页面
            request.setAttribute("ShowMsgs", this.getMapErrorMsg());
            // The error map goes to the page as ShowMsgs while checkAdd has already refilled the
            // scheme list and the submitted model, so the form reopens with the user's input.
            return (String) request.getAttribute("ERROR_BACK_URL");
        }

        //处理参数
        this.exeParam(request, pm);

        //清除QM的Session
        this.cleanQuerySession(request);

        //执行添加操作
        myService.create(pm);
        
      //判断是否是赠品
        if(myService.getPromoTypeByPromoDeUuid(pm.getUuid()))
        {
        	// The flag is the string "1" when the service reports the new promotion as a gift
        	// promotion and "0" otherwise; the success page reads it together with allState.
        	pm.setIsGiftPromotion("1");//是赠品
        }
        else
        {
        	pm.setIsGiftPromotion("0");//不是赠品
        }

        //保存编辑模式到页面
        pm.setAllState(allState);

        //保存数据到页面
        model.addAttribute("m", pm);

        //跳转到成功页面
        return "promotion/storeback/promotiondefine/PromotionDefineSuccess";
    }

    /**
     * 来到商品列表
     *
     * @param model
     * @param uuid
     * @param request
     * @return
     */
    @RequestMapping("/toProductList/{uuid}")
    public String toProductList(Model model, @PathVariable("uuid") String uuid, HttpServletRequest request) {

        // Product selection is tied to this store's attendance record for the promotion, so the
        // store uuid is needed to find it.
        String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
        //由促销方案uuid查询促销定义
        PromotionDefineModel m = myService.getByUuid(uuid);

        if (m != null) {
            //由促销方案uuid查询商家参与促销附表
            PromotionStoreAttendModel pm = psaService.getPromoStoreAttendByPromoDefineUuid(uuid, storeUuid);
            if (pm != null) {
                //返回商家参与促销附表的主键
                model.addAttribute("attendUuid", pm.getUuid());
            }
        }
        model.addAttribute("m", m);
        return "promotion/storeback/promotiondefine/PromotionDefineProduct";
    }

    /**
     * 来到赠品列表
     *
     * @param model
     * @param uuid
     * @param request
     * @return
     */
    @RequestMapping("/toGiftList/{uuid}/{type}")
    public String toGiftList(Model model, @PathVariable("uuid") String uuid, @PathVariable("type") String type,
                             HttpServletRequest request) {

        // Same lookup chain as toProductList, extended to decide which gift type the page shows.
        String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
        //由促销方案uuid查询促销定义
        PromotionDefineModel m = myService.getByUuid(uuid);

        if (m != null) {
            //由促销方案uuid查询商家参与促销附表
            PromotionStoreAttendModel pm = psaService.getPromoStoreAttendByPromoDefineUuid(uuid, storeUuid);
            if (pm != null) {
                //返回商家参与促销附表的主键
                model.addAttribute("attendUuid", pm.getUuid());

                //查询赠品表
                List<PromotionDeDeParamModel> pddpModels = pddpService.getGiftModels(pm.getUuid(), 0, 10);
                if (pddpModels != null && pddpModels.size() > 0) {
                    // When gifts exist, the stored type of the first gift wins over the path type;
                    // for example, a request with type "2" against a record whose first gift has
                    // another type still shows that stored type.
                    m.setIsRelatedGift("1");
                    m.setGiftType(pddpModels.get(0).getGiftType());
                } else {
                    // With no gifts yet the path type is used and isRelatedGift is not touched;
                    // when m exists but there is no attendance record, neither field is set.
                    m.setGiftType(type);
                }
            }
        }
        model.addAttribute("m", m);
        return "promotion/storeback/promotiondefine/PromotionDefineGift";
    }

    /**
     * 查看该商家参与的促销下的商品
     *
     * @param uuid
     * @param response
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/queryProductList/{uuid}")
    @ResponseBody
    public Map<String, Object> queryProductList(@PathVariable("uuid") String uuid, HttpServletResponse response,
                                                HttpServletRequest request) throws Exception {
        // 解析分页参数
        Map<String, Object> pageParamMap = this.parsePageParam(request);

        // 拼装分页信息
        int iDisplayStart = (int) pageParamMap.get("iDisplayStart");// 起始记录位置
        // Both values are cast straight to int, so parsePageParam has to store them as Integer
        // objects.
        int iDisplayLength = (int) pageParamMap.get("iDisplayLength");// 每页显示记录条数

        // 查询页面需要显示的信息
        List<ProductWebModel> showList = myService.getProductListByPromotionUuid(uuid, iDisplayStart, iDisplayLength);

        // 查询相关内容总数
        int totalCount = psadService.getProductListCountByPromotionUuid(uuid);
        // 返回数据到页面的map值
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("sEcho", pageParamMap.get("sEcho"));// 查询次数
        jsonMap.put("iTotalRecords", totalCount);// 总记录数
        // No extra filter is applied to this list, so the filtered total equals the full total.
        jsonMap.put("iTotalDisplayRecords", totalCount);// 过滤后的总记录数
        // aaData carries this page's rows, while the totals let the table work out how many pages
        // exist.
        jsonMap.put("aaData", showList);// 数据

        return jsonMap;
    }

    /**
     * 查看该商家参与的促销下的 商品赠品信息
     *
     * @param uuid
     * @param response
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/queryProductGiftList/{uuid}")
    @ResponseBody
    public Map<String, Object> queryProductGiftList(@PathVariable("uuid") String uuid, HttpServletResponse response,
                                                    HttpServletRequest request) throws Exception {
        // 解析分页参数
        Map<String, Object> pageParamMap = this.parsePageParam(request);

        // 拼装分页信息
        int iDisplayStart = (int) pageParamMap.get("iDisplayStart");// 起始记录位置
        // Same paging contract as queryProductList; only the row and count sources differ.
        int iDisplayLength = (int) pageParamMap.get("iDisplayLength");// 每页显示记录条数

        // 查询页面需要显示的信息
        List<ProductWebModel> showList = myService.getProductGiftListByPromotionUuid(uuid, iDisplayStart, iDisplayLength);

        // 查询相关内容总数
        int totalCount = pddpService.getGiftListCountByPromotionUuid(uuid);
        // 返回数据到页面的map值
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("sEcho", pageParamMap.get("sEcho"));// 查询次数
        jsonMap.put("iTotalRecords", totalCount);// 总记录数
        jsonMap.put("iTotalDisplayRecords", totalCount);// 过滤后的总记录数
        jsonMap.put("aaData", showList);// 数据

        return jsonMap;
    }

    /**
     * 查看该商家参与的促销下的 优惠券赠品信息
     *
     * @param uuid
     * @param response
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/queryCouponGiftList/{uuid}")
    @ResponseBody
    public Map<String, Object> queryCouponGiftList(@PathVariable("uuid") String uuid, HttpServletResponse response,
                                                   HttpServletRequest request) throws Exception {
        // 解析分页参数
        Map<String, Object> pageParamMap = this.parsePageParam(request);

        // 拼装分页信息
        int iDisplayStart = (int) pageParamMap.get("iDisplayStart");// 起始记录位置
        int iDisplayLength = (int) pageParamMap.get("iDisplayLength");// 每页显示记录条数

        // 查询页面需要显示的信息
        List<CouponTypeModel> showList = myService.getCouponGiftListByPromotionUuid(uuid, iDisplayStart, iDisplayLength);

        // 查询相关内容总数
        int totalCount = pddpService.getGiftListCountByPromotionUuid(uuid);
        // 返回数据到页面的map值
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("sEcho", pageParamMap.get("sEcho"));// 查询次数
        jsonMap.put("iTotalRecords", totalCount);// 总记录数
        jsonMap.put("iTotalDisplayRecords", totalCount);// 过滤后的总记录数
        jsonMap.put("aaData", showList);// 数据

        return jsonMap;
    }

    /**
     * 根据筛选条件分页查询商品信息
     *
     * @param response
     * @param request
     * @return
     */
    @RequestMapping("/searchproducts")
    @ResponseBody
    public Map<String, Object> searchProducts(HttpServletResponse response, HttpServletRequest request) {
        // 解析分页参数
        Map<String, Object> pageParamMap = this.parsePageParam(request);
        // Filter fields come from parseQueryModel; the store uuid is forced onto qm further down,
        // so a store sent in the request does not pick the store searched.
        PromotionDefineQueryModel qm = this.parseQueryModel(request);

        // 拼装分页信息
        int iDisplayStart = (int) pageParamMap.get("iDisplayStart");// 起始记录位置
        int iDisplayLength = (int) pageParamMap.get("iDisplayLength");// 每页显示记录条数

        // 拼装排序信息
        int iSortCol_0 = (int) pageParamMap.get("iSortCol_0");
        // The sorted column index picks the per-column keys; for example iSortCol_0 = 2 reads the
        // field name from mDataProp_2 and sortability from bSortable_2.
        String sortFieldName = (String) pageParamMap.get("mDataProp_" + iSortCol_0);
        String sortTypeString = (String) pageParamMap.get("sSortDir_0");
        Boolean needSort = (Boolean) pageParamMap.get("bSortable_" + iSortCol_0);
        // Sort name and direction are copied onto qm only for a sortable column; otherwise qm
        // keeps whatever sort parseQueryModel gave it.
        if (needSort) {
            qm.setSortName(sortFieldName);
            qm.setSortType(sortTypeString);
        }
        //拼装商家uuid
        String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
        // Set after parsing so the search is always limited to the logged-in store.
        qm.setStoreUuid(storeUuid);

        // 查询页面需要显示的信息
        List<ProductWebModel> showList = myService.searchProducts(qm, iDisplayStart, iDisplayLength);

        // 查询相关内容总数
        int totalCount = myService.searchProductsCount(qm);
        // 返回数据到页面的map值
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("sEcho", pageParamMap.get("sEcho"));// 查询次数
        jsonMap.put("iTotalRecords", totalCount);// 总记录数
        jsonMap.put("iTotalDisplayRecords", totalCount);// 过滤后的总记录数
        jsonMap.put("aaData", showList);// 数据

        // 返回需要查询的内容
        return jsonMap;
    }

    /**
     * 根据筛选条件分页查询优惠券信息
     *
     * @param response
     * @param request
     * @return
     */
    @RequestMapping("/searchcoupons")
    @ResponseBody
    public Map<String, Object> searchCoupons(HttpServletResponse response, HttpServletRequest request) {
        // 解析分页参数
        Map<String, Object> pageParamMap = this.parsePageParam(request);
        // Same flow as searchProducts, but it returns coupon types through the coupon search and
        // count.
        PromotionDefineQueryModel qm = this.parseQueryModel(request);

        // 拼装分页信息
        int iDisplayStart = (int) pageParamMap.get("iDisplayStart");// 起始记录位置
        int iDisplayLength = (int) pageParamMap.get("iDisplayLength");// 每页显示记录条数

        // 拼装排序信息
        int iSortCol_0 = (int) pageParamMap.get("iSortCol_0");
        String sortFieldName = (String) pageParamMap.get("mDataProp_" + iSortCol_0);
        String sortTypeString = (String) pageParamMap.get("sSortDir_0");
        // The Boolean is unboxed in the if, so parsePageParam has to supply a bSortable_ entry for
        // the sorted column.
        Boolean needSort = (Boolean) pageParamMap.get("bSortable_" + iSortCol_0);
        if (needSort) {
            qm.setSortName(sortFieldName);
            qm.setSortType(sortTypeString);
        }
        //拼装商家uuid
        String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
        // Set after parsing, so only the logged-in store's coupons are searched.
        qm.setStoreUuid(storeUuid);

        // 查询页面需要显示的信息
        List<CouponTypeModel> showList = myService.searchCoupons(qm, iDisplayStart, iDisplayLength);

        // 查询相关内容总数
        int totalCount = myService.searchCouponsCount(qm);
        // 返回数据到页面的map值
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("sEcho", pageParamMap.get("sEcho"));// 查询次数
        jsonMap.put("iTotalRecords", totalCount);// 总记录数
        jsonMap.put("iTotalDisplayRecords", totalCount);// 过滤后的总记录数
        jsonMap.put("aaData", showList);// 数据

        // 返回需要查询的内容
        return jsonMap;
    }

    /**
     * 选择相关的商品
     *
     * @param model
     * @param uuid
     * @param response
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/savechooseproduct")
    @ResponseBody
    public String saveChooseProduct(Model model, @RequestParam("uuid") String uuid,
                                    @RequestParam("checkIds") String checkIds, HttpServletResponse response,
                                    HttpServletRequest request) throws Exception {
        // 判断接收参数是否为空
        if (StringUtil.isEmpty(checkIds)) {
            // 提示信息
            return JSON.toJSONString(MessageHelper.getMessage("promotiondefine.product.isEmpty"));
        }

        //生成数组
        String[] ids = checkIds.split(",");

        //执行保存到商家参与活动相关的商品表
        myService.saveChooseProduct(uuid, ids);

        // Success returns the JSON literal true; the empty-selection case above instead returns
        // the looked-up message as a JSON string.
        return JSON.toJSONString(true);
    }

    /**
     * 选择相关的赠品
     *
     * @param model
     * @param uuid
     * @param response
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/saveChooseGift")
    @ResponseBody
    public String saveChooseGift(Model model, @RequestParam("uuid") String uuid,
                                 @RequestParam("checkIds") String checkIds, @RequestParam("type") String type,
                                 HttpServletResponse response, HttpServletRequest request) throws Exception {
        // 判断接收参数是否为空
        if (StringUtil.isEmpty(checkIds)) {
            // 提示信息
            return JSON.toJSONString(MessageHelper.getMessage("promotiondefine.product.isEmpty"));
        }

        //生成数组
        String[] ids = checkIds.split(",");

        //执行保存到商家参与活动相关的表
        myService.saveChooseGift(uuid, ids, type);

        // Same reply convention as saveChooseProduct.
        return JSON.toJSONString(true);
    }

    /**
     * 删除选中的商品
     *
     * @return
     */
    @RequestMapping("/deleteChooseProduct")
    @ResponseBody
    public String deleteChooseProduct( @RequestParam("selectOne") List<String> checkIds,
                                      @RequestParam("uuid") String uuid) {
        // 后台进行删除操作
        if (checkIds != null && checkIds.size() > 0) {
            // Deletion is scoped by the uuid as well as the selected ids; an empty or absent
            // selection skips the service call.
            psadService.deleteChooseProduct(checkIds, uuid);
        }
        // Encodes the string "true", so the body is a quoted JSON string, unlike the bare boolean
        // returned by the save endpoints.
        return JSON.toJSONString("true");
    }

    /**
     * 删除选中的赠品数据
     *
     * @return
     */
    @RequestMapping("/deleteChooseGift")
    @ResponseBody
    public String deleteChooseGift(@RequestParam("selectOne") List<String> checkIds) {
        // 后台进行删除操作
        if (checkIds != null && checkIds.size() > 0) {
            // Unlike deleteChooseProduct, only the selected ids are passed, with no uuid.
            pddpService.deleteChooseGift(checkIds);
        }
        // Reports "true" even when nothing was selected and nothing was deleted.
        return JSON.toJSONString("true");
    }

    /**
     * 查询本商家所有的会员等级
     *
     * @return
     */
    @RequestMapping("/searchCustomerStoreLevel")
    @ResponseBody
    public List<CustomerStoreLevelModel> searchCustomerStoreLevel() {
        //拼装商家uuid
        String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
        // Returns the levels for the logged-in store only; Spring serialises the list as the
        // response body.
        List<CustomerStoreLevelModel> list = myService.searchCustomerStoreLevel(storeUuid);
        return list;
    }

    /**
     * 处理添加的参数 把每个优惠方案的参数保存到map中
     *
     * @param pm
     * @return
     */
    public PromotionDefineModel exeParam(HttpServletRequest request, PromotionDefineModel pm) {
        //每个优惠方案取 _main 和 _next 两个参数，为空时取 "0"
        Map<String, String> map = new HashMap<>();

        // For every selected scheme id, reads the request parameters id_main and id_next; an empty
        // value becomes "0". For example, id "p1" with p1_main="" and p1_next="5" gives
        // {p1_main:"0", p1_next:"5"}.
        for (String id : pm.getPrivilegeUseDefineUuid()) {
            map.put(id + "_main", request.getParameter(id + "_main").isEmpty() ? "0" : request.getParameter(id + "_main"));
            map.put(id + "_next", request.getParameter(id + "_next").isEmpty() ? "0" : request.getParameter(id + "_next"));
        }

        // The map is set on the same pm that was passed in, and that object is returned, so
        // callers may ignore the return value.
        pm.setMap(map);
        return pm;
    }

    /**
     * 执行添加操作的校验步骤
     *
     * @param model
     * @param pm
     * @return true:成功  false：失败
     */
    public boolean checkAdd(Model model, PromotionDefineModel pm, HttpServletRequest request) {
        //优惠方案不能为空
        if (pm.getPrivilegeUseDefineUuid() == null || pm.getPrivilegeUseDefineUuid().length == 0 ||
                "".equals(pm.getPrivilegeUseDefineUuid()[0])) {
            // Only the first element is tested for an empty string, so a later empty entry passes
            // this check.
            this.putErrorMsg("privilegeUseDefineUuid", MessageHelper.getMessage("promotiondefine.privilegeUseDefineUuid.isEmpty"));
        }

        //促销名称
        if (!StringUtil.isEmpty(pm.getPromotionName())) {
            // Up to 40 characters is accepted; 41 or more records a length error.
            if (pm.getPromotionName().length() > 40) {
                this.putErrorMsg("promotionName", MessageHelper.getMessage("promotiondefine.promotionName.lengthError"));
            }
        } else {
            this.putErrorMsg("promotionName", MessageHelper.getMessage("promotiondefine.promotionName.isEmpty"));
        }

        //活动起始日期
        if (StringUtil.isEmpty(pm.getBeginTime())) {
            this.putErrorMsg("beginTime", MessageHelper.getMessage("promotiondefine.beginTime.isEmpty"));
        }
        if (StringUtil.isEmpty(pm.getEndTime())) {
            this.putErrorMsg("endTime", MessageHelper.getMessage("promotiondefine.endTime.isEmpty"));
        }
        // Each check runs independently rather than stopping at the first failure, so a missing
        // date also reaches checkTime and can record an endTime error there.
        if (!checkTime(pm.getBeginTime(), pm.getEndTime())) {
            this.putErrorMsg("endTime", MessageHelper.getMessage("promotiondefine.endTime.error"));
        }

        //自定义参加日期 :启动日期和结束日期都不能为空
        if ("1".equals(pm.getPromotionType())) {
            if (StringUtil.isEmpty(pm.getAttendBeginTime())) {
                this.putErrorMsg("attendBeginTime", MessageHelper.getMessage("promotiondefine.attendBeginTime.isEmpty"));
            }
            if (StringUtil.isEmpty(pm.getAttendEndTime())) {
                this.putErrorMsg("attendEndTime", MessageHelper.getMessage("promotiondefine.attendEndTime.isEmpty"));
            }
            if (!checkTime(pm.getAttendBeginTime(), pm.getAttendEndTime())) {
                this.putErrorMsg("attendEndTime", MessageHelper.getMessage("promotiondefine.attendEndTime.error"));
            }
        }

        //如果返回对象中错误信息存在，则返回页面，保持之前输入的内容
        if (this.getMapErrorMsg() != null && this.getMapErrorMsg().size() > 0) {
            //重新查询优惠促销方案
            String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
            // The scheme list is refetched by pm's type because the add view needs it to render
            // the form again.
            List<PromotionUseDefineModel> list = pudService.getPromotionUseDefineByStore(storeUuid, pm.getType());
            model.addAttribute("list", list);

            // The submitted model, not a stored one, goes back so the user's input is kept on the
            // form.
            model.addAttribute("m", pm);

            // addStorePromotion reads this attribute to choose the view it returns.
            request.setAttribute("ERROR_BACK_URL", "promotion/storeback/promotiondefine/PromotionDefineAdd");
            return false;
        }
        return true;
    }

    /**
     * 修改的checkUpdate
     *
     * @param model
     * @param pm
     * @param request
     * @return
     */
    public boolean checkUpdate(Model model, PromotionDefineModel pm, HttpServletRequest request) {
        //优惠方案不能为空
        if (pm.getPrivilegeUseDefineUuid() == null || pm.getPrivilegeUseDefineUuid().length == 0 ||
                "".equals(pm.getPrivilegeUseDefineUuid()[0])) {
            // The checks from here to the attendance window repeat checkAdd's rules field for
            // field.
            this.putErrorMsg("privilegeUseDefineUuid", MessageHelper.getMessage("promotiondefine.privilegeUseDefineUuid.isEmpty"));
        }

        //促销名称
        if (!StringUtil.isEmpty(pm.getPromotionName())) {
            if (pm.getPromotionName().length() > 40) {
                this.putErrorMsg("promotionName", MessageHelper.getMessage("promotiondefine.promotionName.lengthError"));
            }
        } else {
            this.putErrorMsg("promotionName", MessageHelper.getMessage("promotiondefine.promotionName.isEmpty"));
        }

        //活动起始日期
        if (StringUtil.isEmpty(pm.getBeginTime())) {
            this.putErrorMsg("beginTime", MessageHelper.getMessage("promotiondefine.beginTime.isEmpty"));
        }
        if (StringUtil.isEmpty(pm.getEndTime())) {
            this.putErrorMsg("endTime", MessageHelper.getMessage("promotiondefine.endTime.isEmpty"));
        }
        // As in checkAdd, an empty date still goes through checkTime.
        if (!checkTime(pm.getBeginTime(), pm.getEndTime())) {
            this.putErrorMsg("endTime", MessageHelper.getMessage("promotiondefine.endTime.error"));
        }

        //自定义参加日期 :启动日期和结束日期都不能为空
        if ("1".equals(pm.getPromotionType())) {
            if (StringUtil.isEmpty(pm.getAttendBeginTime())) {
                this.putErrorMsg("attendBeginTime", MessageHelper.getMessage("promotiondefine.attendBeginTime.isEmpty"));
            }
            if (StringUtil.isEmpty(pm.getAttendEndTime())) {
                this.putErrorMsg("attendEndTime", MessageHelper.getMessage("promotiondefine.attendEndTime.isEmpty"));
            }
            if (!checkTime(pm.getAttendBeginTime(), pm.getAttendEndTime())) {
                this.putErrorMsg("attendEndTime", MessageHelper.getMessage("promotiondefine.attendEndTime.error"));
            }
        }

        //如果返回对象中错误信息存在，则返回页面，保持之前输入的内容
        if (this.getMapErrorMsg() != null && this.getMapErrorMsg().size() > 0) {
            //重新查询优惠促销方案
            String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
            // Refetched so the update view can render its scheme list again.
            List<PromotionUseDefineModel> list = pudService.getPromotionUseDefineByStore(storeUuid, pm.getType());
            model.addAttribute("list", list);

            // On failure the stored record replaces the submitted one for the page, so the form
            // shows saved values; only the local variable changes, so the caller's object keeps
            // its submitted fields.
            pm = myService.getByUuid(pm.getUuid());

            model.addAttribute("m", pm);

            // Points the error return at the update view rather than the add view.
            request.setAttribute("ERROR_BACK_URL", "promotion/storeback/promotiondefine/PromotionDefineUpdate");
            return false;
        }

        //处理参数
        this.exeParam(request, pm);
        return true;
    }

    /**
     * 判断两个日期的大小
     * 注意:
     * 这个日期格式必须固定(yyyy-MM-dd)
     *
     * @param time1
     * @param time2
     * @return
     */
    public boolean checkTime(String time1, String time2) {
        // A new SimpleDateFormat is created on each call; its default lenient mode rolls
        // out-of-range fields forward (month 13 becomes January of the next year), and parse reads
        // a date from the start of the text, ignoring anything after it.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1;
        try {
            dt1 = df.parse(time1);
            Date dt2 = df.parse(time2);
            // Only a start strictly after the end fails; the same date on both sides compares
            // equal and passes.
            if (dt1.getTime() > dt2.getTime()) {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Any unparseable input also returns false, so callers report it as an
            // end-before-start error rather than a format error.
            return false;
        }
        return true;
    }
}
