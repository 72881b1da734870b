/*
 * Serves the store back office's shipping pages: a list of orders waiting to ship, an order detail
 * view, creation of a delivery order from selected items, and a view of a created delivery order
 * with logistics choices. queryOrderList builds an order query with getOrderQueryModel, which
 * always limits results to the logged-in store and the wait-to-ship status, then writes a
 * dataTables-shaped JSON reply straight to the response. toView, and toInfo when the delivery
 * order exists, load the order through OrderInteractiveService and return a list page when it is
 * missing or belongs to another store; otherwise they fill a DeliveryOrderWebModel for the
 * template.
 */
package com.garrovia.b2b2c.shipment.storeback.web.deliveryorder;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.basicdata.logisticscompany.service.LogisticsCompanyInteractive;
import com.garrovia.b2b2c.basicdata.logisticscompany.vo.LogisticsCompanyModel;
import com.garrovia.b2b2c.order.interactive.service.OrderInteractiveService;
import com.garrovia.b2b2c.order.interactive.vo.OrderInteractiveModel;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainQueryModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderStatusEnum;
import com.garrovia.b2b2c.order.ordermainaddress.vo.OrderMainAddressModel;
import com.garrovia.b2b2c.shipment.deliveryorder.service.DeliveryOrderService;
import com.garrovia.b2b2c.shipment.deliveryorder.vo.DeliveryOrderModel;
import com.garrovia.b2b2c.shipment.deliveryorder.vo.DeliveryOrderQueryModel;
import com.garrovia.b2b2c.shipment.deliveryorder.vo.LogisType;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.service.DeliveryOrderDetailService;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.vo.DeliveryOrderDetailModel;
import com.garrovia.b2b2c.shipment.storeback.web.deliveryorder.vo.DeliveryOrderWebModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.PrintWriter;
import java.util.ArrayList;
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

@Controller
@RequestMapping("/store/deliveryorder")
public class DeliveryOrderController extends BaseController<DeliveryOrderModel, DeliveryOrderQueryModel> {
    
    /**
     * deliveryOrderService
     */
    private DeliveryOrderService deliveryOrderService;
    
    /**
     * 注入发货单服务并设置为基类服务
     */
    @Autowired
    public void setDeliveryOrderService(DeliveryOrderService deliveryOrderService) {
        this.deliveryOrderService = deliveryOrderService;
        // Registers the same service instance with the base controller, so this class and the
        // inherited handlers work through one DeliveryOrderService.
        super.setBs(this.deliveryOrderService);
    }
    
    /**
     * orderInteractiveService
     */
    @Autowired
    private OrderInteractiveService orderInteractiveService;
    
    @Autowired
    private DeliveryOrderDetailService deliveryOrderDetailService;
    
    @Autowired
    private LogisticsCompanyInteractive logisticsCompanyInteractive;
    
    /**
     * 初始化基类参数
     */
    public DeliveryOrderController() {
        // The first argument is the same template folder that prefixes every view name returned
        // below.
        super("shipment/storeback/deliveryorder", "DeliveryOrder", DeliveryOrderController.class);
    }
    
    /**
     * API:跳转至待发货订单列表页面
     */
    @RequestMapping(value = "/toWatingList", method = RequestMethod.GET)
    public String toWatingList(Model model, HttpServletRequest request) {
        return "shipment/storeback/deliveryorder/WatingForDeliveryOrderList";
    }
    
    /**
     * API:获取订单列表,供dataTables插件使用
     */
    @RequestMapping(value = "/queryOrderList")
    public String queryOrderList(HttpServletResponse response, HttpServletRequest request)
        throws Exception {
        List<OrderInteractiveModel> showList = new ArrayList<OrderInteractiveModel>();
        Map<String, Object> pageParamMap = parsePageParam(request);
        OrderMainQueryModel qm = getOrderQueryModel(request);
        // 分页,排序
        int iDisplayStart = (int) pageParamMap.get("iDisplayStart");
        int iDisplayLength = (int) pageParamMap.get("iDisplayLength");
        int iSortCol_0 = (int) pageParamMap.get("iSortCol_0");
        // The sort field is looked up by the sorted column's index, e.g. iSortCol_0 = 2 reads
        // mDataProp_2 and later bSortable_2.
        String sortFieldName = (String) pageParamMap.get("mDataProp_" + iSortCol_0);
        String sortTypeString = (String) pageParamMap.get("sSortDir_0");
        Boolean needSort = (Boolean) pageParamMap.get("bSortable_" + iSortCol_0);
        // 根据排序字段和排序类型设置查询模型
        if (needSort) {
            qm.setSortName(sortFieldName);
            qm.setSortType(sortTypeString);
        }
        // 进行条件查询，并返回显示的记录列表和符合条件的数量
        List<OrderInteractiveModel> listData = orderInteractiveService.getOrderListByCondition(qm,
                iDisplayStart, iDisplayLength);
        // The count uses the same query model without paging, so it gives the number of all
        // matching orders, not just the current page.
        int totalCount = orderInteractiveService.getOrderCount(qm);
        // Rows are copied into showList unchanged and in the order the service returned them.
        for (int i = 0; i < listData.size(); i++) {
            OrderInteractiveModel m = listData.get(i);
            // 将model加入待显示列表
            showList.add(m);
        }
        // dataTable实例需要的map
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        jsonMap.put("sEcho", pageParamMap.get("sEcho")); // 列表页面的标识
        // Both totals get the filtered count, since no separate unfiltered count is taken.
        jsonMap.put("iTotalRecords", totalCount); // 符合条件的数量
        jsonMap.put("iTotalDisplayRecords", totalCount); // 符合条件的数量
        jsonMap.put("aaData", showList); // 记录列表
        response.setContentType("charset=UTF-8");
        response.setCharacterEncoding("UTF-8");
        // The JSON is written directly to the response writer, so the method returns null instead
        // of a view name.
        PrintWriter out = response.getWriter();
        out.print(JSON.toJSONString(jsonMap));
        return null;
    }
    
    /**
     * API:跳转至发货页
     */
    @RequestMapping(value = "/toSend/{uuid}", method = RequestMethod.GET)
    public String toSend(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {
        return "shipment/storeback/deliveryorder/DeliveryOrderSend";
    }
    
    /**
     * API:查看订单详情
     */
    @RequestMapping(value = "/toView/{uuid}", method = RequestMethod.GET)
    public String toView(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {
        OrderMainModel mainModel = orderInteractiveService.getByUuid(uuid);
        // The null check must come first, or getStoreUuid would throw; an order owned by another
        // store is treated like a missing one.
        if (mainModel == null || !LoginUserHelper.getStoreLoginUserUuid().equals(mainModel.getStoreUuid())) {
            return "shipment/storeback/deliveryorder/WatingForDeliveryOrderList";
        }
        // Address and item lines are both looked up by the order uuid, not by their own ids.
        OrderMainAddressModel addressModel = orderInteractiveService.getOrderMainAddressModelByUuid(uuid);
        List<OrderDetailModel> detailModels = orderInteractiveService.getOrderDetailListByOrderUuid(uuid);
        DeliveryOrderWebModel webModel = new DeliveryOrderWebModel();
        webModel.setDetailModels(detailModels);
        webModel.setMainModel(mainModel);
        webModel.setAddressModel(addressModel);
        model.addAttribute("webModel", webModel);
        return "shipment/storeback/deliveryorder/DeliveryOrderView";
    }
    
    /**
     * API:生成发货单
     */
    @RequestMapping(value = "/addDelivery", method = RequestMethod.GET)
    @ResponseBody
    public String addDelivery(@RequestParam("selectOne") List<String> uuids,
                              @RequestParam("orderUuid") String orderUuid, HttpServletRequest request,
                              HttpServletResponse response) throws Exception {
        OrderMainModel mainModel = orderInteractiveService.getByUuid(orderUuid);
        OrderMainAddressModel addressModel = orderInteractiveService.getOrderMainAddressModelByUuid(orderUuid);
        // A delivery order is created only when the order has an address; the reply is "success"
        // whether or not one was created.
        if (addressModel != null) {
            deliveryOrderService.addDelivery(uuids, addressModel, mainModel);
        }
        return "success";
    }
    
    /**
     * 跳转至添加发货单成功页面
     */
    @RequestMapping(value = "/toSuccess", method = RequestMethod.GET)
    public String toSuccess(Model model, HttpServletRequest request) {
        return "shipment/storeback/deliveryorder/DeliveryOrderSuccess";
    }
    
    /**
     * 添加发货单成功，查看详情
     */
    @RequestMapping(value = "/toInfo/{uuid}", method = RequestMethod.GET)
    public String toInfo(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {
        // 获取发货单主Model 发货单明细Model
        DeliveryOrderModel m = (DeliveryOrderModel) deliveryOrderService.getByUuid(uuid);
        List<DeliveryOrderDetailModel> deliveryOrderDetailModels = deliveryOrderDetailService
                .getDeliveryOrderDetailModelsByDeliveryOrdeUuid(uuid);
        DeliveryOrderWebModel webModel = new DeliveryOrderWebModel();
        webModel.setDeliveryOrderDetailModels(deliveryOrderDetailModels);
        // When the delivery order is missing, no ownership check is made and webModel keeps its
        // empty default mainModel, while m reaches the template as null.
        if (m != null) {
            OrderMainModel mainModel = orderInteractiveService.getByUuid(m
                    .getOrderUuid());
            if (mainModel == null || !LoginUserHelper.getStoreLoginUserUuid().equals(mainModel.getStoreUuid())) {
                // An order of another store leads to the delivery order list page rather than the
                // info page.
                return "shipment/storeback/deliveryorder/DeliveryOrderList";
            }
            webModel.setMainModel(mainModel);
        }
        // 获取物流信息返回给前端
        List<LogisticsCompanyModel> logisticsCompanyModels = logisticsCompanyInteractive
                .getLogisticsCompanyList();
        webModel.setLogisticsCompanyModels(logisticsCompanyModels);
        // 配送方式枚举
        List<DataTablesPageParam> logistypeList = new ArrayList<DataTablesPageParam>();
        // Each LogisType becomes one name/value pair, in the enum's declaration order, for the
        // delivery type choices.
        for (LogisType type : LogisType.values()) {
            DataTablesPageParam pageParam = new DataTablesPageParam();
            pageParam.setName(type.getName());
            pageParam.setValue(type.getValue());
            logistypeList.add(pageParam);
        }
        webModel.setLogistypeList(logistypeList);
        // 放入model
        model.addAttribute("webModel", webModel);
        model.addAttribute("m", m);
        return "shipment/storeback/deliveryorder/DeliveryOrderInfo";
    }
    
    /**
     * 封装订单查询模型
     */
    private OrderMainQueryModel getOrderQueryModel(HttpServletRequest request) {
        // 获取查询条件 / 时间段查询条件并转化为map
        String searchParam = request.getParameter("searchParam");
        // searchParam is expected to be a JSON array of name/value objects, e.g.
        // [{"name":"orderId","value":"A1"}] gives orderId = "A1"; a repeated name keeps its last
        // value.
        Map<String, Object> searchParamMap = new HashMap<String, Object>();
        JSONArray searParamArr = JSONArray.parseArray(searchParam);
        for (Object o : searParamArr) {
            // Any array element that is not a JSON object makes this cast throw a
            // ClassCastException.
            JSONObject jo = (JSONObject) o;
            DataTablesPageParam dtpp = JSON.parseObject(jo.toJSONString(),
                    DataTablesPageParam.class);
            searchParamMap.put(dtpp.getName(), dtpp.getValue());
        }
        // 处理查询模型
        OrderMainQueryModel qm = new OrderMainQueryModel();
        // 匹配商家id
        qm.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
        // mapCondition pairs each query field with its comparison operator code; store and state
        // are set here, never from the request.
        qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
        // 匹配订单状态
        qm.setState(OrderStatusEnum.WAITSHIP.getValue());
        qm.getMapCondition().put("state", ConditionOpTypeEnum.EQ.getCode());
        // 匹配订单编号
        qm.setOrderId((String) searchParamMap.get("orderId"));
        qm.getMapCondition().put("orderId", ConditionOpTypeEnum.EQ.getCode());
        // 订单时间段
        qm.setOrderTime((String) searchParamMap.get("orderTime"));
        // GE on orderTime and LT on orderTime2 form a half-open range, e.g. from 2 up to but not
        // including 5.
        qm.getMapCondition().put("orderTime", ConditionOpTypeEnum.GE.getCode());
        qm.setOrderTime2((String) searchParamMap.get("orderTime2"));
        qm.getMapCondition().put("orderTime2", ConditionOpTypeEnum.LT.getCode());
        return qm;
    }
}
