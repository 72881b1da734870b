/*
 * Joins each privilege order with its definition, aliased ppd, to filter, sort and show the
 * privilege name. The select and from fragments add ppd, getAppendHql adds the join and the
 * conditions, setAppendHqlValue binds their values, and exeResultList turns each row back into an
 * order model.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegeorder.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo.PromotionPrivilegeOrderModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo.PromotionPrivilegeOrderQueryModel;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 优惠政策订单 H4实现
 */
@Repository
public class PromotionPrivilegeOrderH4Impl extends	BaseH4Impl<PromotionPrivilegeOrderModel, PromotionPrivilegeOrderQueryModel> implements PromotionPrivilegeOrderDAO {

	@Override
	public String getMultiSelect() {
		return ",ppd.privilegeName ";
	}
	
	/**
	 * Builds the from-clause fragment from the fully qualified entity name followed by the alias
	 * ppd.
	 */
	@Override
	public String getMultiModel() {
		return new StringBuilder(" ,").append(PromotionPrivilegeDefineModel.class.getName()).append(" ppd ").toString();
	}

	/**
	 * The join condition is always added. Each filter is added under the same emptiness test that
	 * setAppendHqlValue uses, so every named parameter in the text gets a value.
	 */
	@Override
	public String getAppendHql(PromotionPrivilegeOrderQueryModel qm) {
		String hql = " and o.privilegeUuid = ppd.uuid ";
        if (!StringUtil.isEmpty(qm.getPrivilegeName())){
        	hql += " and ppd.privilegeName like:privilegeName ";
        }
        if (!StringUtil.isEmpty(qm.getStoreUuid())) {
        	hql +=" and o.storeUuid=:storeUuidLogin ";
		}
        // 处理排序
		if ("privilegeName".equals(qm.getSortName())) {
			// 排序方向只允许 asc/desc
			hql +=" order by ppd.privilegeName "+("desc".equalsIgnoreCase(qm.getSortType()) ? "desc" : "asc");
		}else{
			// Any other sort field falls back to the base ordering.
			hql += super.getAppendHql(qm);
		}
        return hql;
	}

	@Override
	public void setAppendHqlValue(PromotionPrivilegeOrderQueryModel qm, Query q) {
		if (!StringUtil.isEmpty(qm.getStoreUuid())) {
			q.setParameter("storeUuidLogin",qm.getStoreUuid());
		}
		if(!StringUtil.isEmpty(qm.getPrivilegeName())){
			// Wraps the name for a contains match, so gift becomes %gift%.
			q.setParameter("privilegeName", "%"+qm.getPrivilegeName() + "%");
		}
	}
	/**
	 * list转换
	 * @param tempList
	 * @return
	 */
	@Override
	public List<PromotionPrivilegeOrderModel> exeResultList(List<Object[]> tempList){
		List<PromotionPrivilegeOrderModel> list =new ArrayList<PromotionPrivilegeOrderModel>();

		// Each row holds the order entity at index 0 and the selected privilegeName at index 1, in
		// getMultiSelect's order. A null or empty input gives an empty list.
		if(tempList!=null&&tempList.size()>0){
			for(Object[] obj:tempList){
				PromotionPrivilegeOrderModel ppom = new PromotionPrivilegeOrderModel();
				ppom=(PromotionPrivilegeOrderModel) obj[0];
				ppom.setPrivilegeName(String.valueOf(obj[1]));
				list.add(ppom);
			}
			return list;
		}
		return list;
	}
}
