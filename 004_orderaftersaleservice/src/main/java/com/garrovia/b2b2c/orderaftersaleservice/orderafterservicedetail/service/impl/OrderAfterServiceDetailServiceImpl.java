/*
 * Service layer for after-sale service detail rows. The overridden create, update and delete stamp
 * the login user and the current time, and set delFlag to "1" for live rows or "2" for deleted
 * ones, so delete is a soft delete carried out as an update. createServiceDetail and
 * updateServiceDetail copy product and order-line fields into a detail and pass it through those
 * stamping methods. Lookups go through the DAO held in myDao.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.dao.OrderAfterServiceDetailDAO;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.service.OrderAfterServiceDetailService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.vo.OrderAfterServiceDetailModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.vo.OrderAfterServiceDetailQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderAfterServiceDetailServiceImpl extends BaseServiceImpl<OrderAfterServiceDetailModel,OrderAfterServiceDetailQueryModel> implements OrderAfterServiceDetailService {
	
	/**
	 * Holds the specific DAO type so the custom query can be called, and the same object is also
	 * handed to the base class.
	 */
	private OrderAfterServiceDetailDAO myDao = null;
	
	@Autowired
	private UuidService us;

	
	@Autowired
	public void setMyDao(OrderAfterServiceDetailDAO dao) {
		this.myDao = dao;
		// Without this call the inherited CRUD methods would have no DAO to use.
		super.setDao(dao);
	}
	
	@Override
	public String create(OrderAfterServiceDetailModel m) {
		// A fresh uuid is assigned here, so any uuid the caller set is replaced.
		m.setUuid(us.getNextUuid());
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		String ret = super.create(m);
		return ret;
	}

	@Override
	public void update(OrderAfterServiceDetailModel m) {
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	/**
	 * Keeps the row and rewrites it with delFlag "2", which the DAO lookup then filters out.
	 */
	public void delete(OrderAfterServiceDetailModel m) {
		m.setDelFlag("2");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	public List<OrderAfterServiceDetailModel> getOrderAfterServiceDetailModelListByUuid(String afterServiceUuid) {
		return myDao.getOrderAfterServiceDetailModelListByUuid(afterServiceUuid);
	}

	public void createServiceDetail(
			OrderAfterSaleServiceMainModel afterSaleModel, OrderDetailModel odd, int backNum) {
		OrderAfterServiceDetailModel afterServiceDetail = new OrderAfterServiceDetailModel();
		afterServiceDetail.setAfterSaleServiceUuid(afterSaleModel.getUuid());
		afterServiceDetail.setProductUuid(odd.getProductUuid());
		afterServiceDetail.setProductName(odd.getProductName());
		afterServiceDetail.setDetailUuid(odd.getUuid());
		afterServiceDetail.setAfterServiceNum(backNum);
		this.create(afterServiceDetail);
	}

	public void updateServiceDetail(
			OrderAfterSaleServiceMainModel afterSaleModel, OrderDetailModel odd, int backNum) {
		// Only the first row the query returns is reused. If the service has rows A and B, only A
		// is updated and B is left as it was.
		List<OrderAfterServiceDetailModel> detailList = myDao
				.getOrderAfterServiceDetailModelListByUuid(afterSaleModel.getUuid());
		OrderAfterServiceDetailModel afterServiceDetail = null;
		boolean update = true;
		if(detailList!=null&&detailList.size()>0){
			afterServiceDetail = detailList.get(0);
		}else{
			afterServiceDetail = new OrderAfterServiceDetailModel();
			update = false;
		}
		afterServiceDetail.setAfterSaleServiceUuid(afterSaleModel.getUuid());
		afterServiceDetail.setProductUuid(odd.getProductUuid());
		afterServiceDetail.setProductName(odd.getProductName());
		afterServiceDetail.setDetailUuid(odd.getUuid());
		afterServiceDetail.setAfterServiceNum(backNum);
		// Calling this.update or this.create, not super, keeps the audit stamping. A reused row
		// keeps its uuid, while a new row gets a fresh one.
		if(update){
			this.update(afterServiceDetail);
		}else{
			this.create(afterServiceDetail);
		}
	}

}
