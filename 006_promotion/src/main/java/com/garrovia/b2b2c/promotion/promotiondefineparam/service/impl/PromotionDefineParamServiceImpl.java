/*
 * Service over the parameter definitions of a privilege policy. getPromDeParamById joins each
 * definition to the value row of one use definition, then copies the value of the p-column named
 * by trueName into realValue, so callers see name and value together. The other two methods
 * delegate, one to the DAO and one to PromotionUseDefineService.
 */
package com.garrovia.b2b2c.promotion.promotiondefineparam.service.impl;

import com.garrovia.b2b2c.promotion.common.PromotionServiceImpl;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.vo.PrivilegeUseDeParamModel;
import com.garrovia.b2b2c.promotion.promotiondefineparam.dao.PromotionDefineParamDAO;
import com.garrovia.b2b2c.promotion.promotiondefineparam.service.PromotionDefineParamService;
import com.garrovia.b2b2c.promotion.promotiondefineparam.vo.PromotionDefineParamModel;
import com.garrovia.b2b2c.promotion.promotiondefineparam.vo.PromotionDefineParamQueryModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.service.PromotionUseDefineService;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 优惠细则参数：优惠政策定义有哪些参数（trueName 为参数表的属性名 p1～p10），及某个使用定义给它们的值
 */
@Service
@Transactional
public class PromotionDefineParamServiceImpl extends PromotionServiceImpl<PromotionDefineParamModel, PromotionDefineParamQueryModel>
		implements PromotionDefineParamService {

	private PromotionDefineParamDAO myDao = null;

	@Autowired
	private PromotionUseDefineService pudService;

	@Autowired
	public void setMyDao(PromotionDefineParamDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	/**
	 * 使用定义 id 的参数，realValue 取其参数行中 trueName 对应的值
	 */
	public List<PromotionDefineParamModel> getPromDeParamById(String id) {
		List<PromotionDefineParamModel> list = new ArrayList<PromotionDefineParamModel>();
		// Each DAO row is an Object array: index 1 holds the parameter definition and index 2 the
		// use definition's value row, and index 0 is not read here.
		for (Object[] row : myDao.getPromDeParamById(id)) {
			PromotionDefineParamModel m = (PromotionDefineParamModel) row[1];
			BeanWrapperImpl values = new BeanWrapperImpl((PrivilegeUseDeParamModel) row[2]);
			// trueName names a property of the value row, such as p3, which the bean wrapper reads
			// by reflection. For example, trueName p3 with p3 holding 50 gives 50. A null
			// trueName, or a name the row cannot read, gives null instead of an exception.
			Object value = m.getTrueName() != null && values.isReadableProperty(m.getTrueName()) ? values.getPropertyValue(m.getTrueName()) : null;
			// A missing value becomes an empty string, so realValue is never null.
			m.setRealValue(value == null ? "" : value.toString());
			list.add(m);
		}
		return list;
	}

	public List<PromotionDefineParamModel> getPromDeParamAddById(String id) {
		return myDao.getPromDeParamAddById(id);
	}

	public List<PromotionUseDefineModel> getPromotiondeParam(String id) {
		return pudService.getPromotiondeParam(id);
	}
}
