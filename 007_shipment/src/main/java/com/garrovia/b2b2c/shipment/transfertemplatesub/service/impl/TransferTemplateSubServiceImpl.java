/*
 * Wraps the sub-template DAO with audit stamping and builds semicolon-joined city strings. create
 * and update stamp delFlag "1", the store login user and the current time before delegating to the
 * base class, while delete writes delFlag "2" through an update. The city helpers gather templates
 * through TransferTemplateService or sub-templates through this class, take each sub-template's
 * city and join them with ";". The DAO setter must run before any lookup, since it feeds both the
 * typed field and the base class.
 */
package com.garrovia.b2b2c.shipment.transfertemplatesub.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.shipment.transfertemplate.service.TransferTemplateService;
import com.garrovia.b2b2c.shipment.transfertemplate.vo.TransferTemplateModel;
import com.garrovia.b2b2c.shipment.transfertemplatesub.dao.TransferTemplateSubDAO;
import com.garrovia.b2b2c.shipment.transfertemplatesub.service.TransferTemplateSubService;
import com.garrovia.b2b2c.shipment.transfertemplatesub.vo.TransferTemplateSubModel;
import com.garrovia.b2b2c.shipment.transfertemplatesub.vo.TransferTemplateSubQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class TransferTemplateSubServiceImpl extends BaseServiceImpl<TransferTemplateSubModel, TransferTemplateSubQueryModel> implements TransferTemplateSubService{

	/** 自动注入成员 **/
	private TransferTemplateSubDAO transferTemplateSubDAO = null;
	
	@Autowired
	private TransferTemplateService transferTemplateService;
	
	@Autowired
	private UuidService us;
	
	/**
	 * Keeps a typed reference for the two custom queries and hands the same DAO to the base class,
	 * which uses it for the generic CRUD calls.
	 */
	@Autowired
	public void setMyDao(TransferTemplateSubDAO dao){
		this.transferTemplateSubDAO = dao;
		super.setDao(dao);
	}
	
	@Override
	public String create(TransferTemplateSubModel model) {
		// Any uuid the caller set is replaced by a fresh one from UuidService.
		model.setUuid(us.getNextUuid());
		model.setDelFlag("1");
		model.setOper(LoginUserHelper.getStoreLoginUserUuid());
		model.setOpeTime(DateFormatHelper.getNowTimeStr());
		String ret = super.create(model);
		return ret;
	}

	@Override
	public void update(TransferTemplateSubModel model) {
		model.setDelFlag("1");
		model.setOper(LoginUserHelper.getStoreLoginUserUuid());
		model.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(model);
	}

	@Override
	public void delete(TransferTemplateSubModel model) {
		// The row is kept and only flagged "2"; the operator comes from getLoginUserUuid, whereas
		// create and update use the store login user.
		model.setDelFlag("2");
		model.setOper(LoginUserHelper.getLoginUserUuid());
		model.setOpeTime(DateFormatHelper.getNowTimeStr());
		// Calling super.update rather than this.update keeps the flag at "2", because this class's
		// update would reset it to "1".
		super.update(model);
	}

	@Override
	public List<TransferTemplateSubModel> getSubTemplatesByTempUuid(String tempUuid) {
		// A null or empty uuid returns null without a query, so callers must handle null as well
		// as an empty list.
		if(StringUtil.isEmpty(tempUuid)){
			return null;
		}
		return transferTemplateSubDAO.getSubTemplatesByTempUuid(tempUuid);
	}

	@Override
	public void createTemplateSubModel(List<TransferTemplateSubModel> list) {
		// A null or empty list does nothing; each element goes through create, so each gets its
		// own uuid and audit stamps.
		if(list != null && list.size() > 0){
			for(TransferTemplateSubModel transferTemplateSubModel : list) {
				create(transferTemplateSubModel);
			}			
		}
	}

	@Override
	public int getSubModelCounts(String tempUuid) {
		if(StringUtil.isEmpty(tempUuid)){
			return 0;
		}
		return transferTemplateSubDAO.getSubModelCounts(tempUuid);
	}

	@Override
	public void deleteTemplateSubModels(TransferTemplateModel model) {
		List<TransferTemplateSubModel> subModels = model.getTemplateSubList();
		if(subModels != null && subModels.size() > 0){
			for(TransferTemplateSubModel transferTemplateSubModel : subModels) {
				// Goes straight to the DAO rather than through this class's delete, so no delFlag
				// or operator stamping happens here.
				transferTemplateSubDAO.delete(transferTemplateSubModel);
			}
		}
	}

	@Override
	public TransferTemplateSubModel getStoreSubModelByTempUuid(String productTemplateUuid) {
		// With several sub-templates, the first row the query returns is used.
		List<TransferTemplateSubModel> storeSubModels = getSubTemplatesByTempUuid(productTemplateUuid);
		if(storeSubModels != null && storeSubModels.size() > 0){
			return storeSubModels.get(0);
		}
		return null;
	}

	@Override
	public void updateStoreSubModel(String uuid, String city, String destination) {
		TransferTemplateSubModel transferTemplateSubModel = super.getByUuid(uuid);
		// Updates when either city or destination differs; if both match, nothing is saved.
		// Throws if the uuid matches no row or the stored city or destination is null.
		if(!transferTemplateSubModel.getCity().equals(city) || !transferTemplateSubModel.getDestination().equals(destination)){
			transferTemplateSubModel.setCity(city);
			transferTemplateSubModel.setDestination(destination);
			update(transferTemplateSubModel);
		}
	}

	@Override
	public String getSelectedCity() {
		String selectedCity = "";
		//从运费模板中找到所有子模板，然后设置选中的城市Uuid
		String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
		// Fetches the store's templates with the literal type code "2".
		List<TransferTemplateModel> transferTemplateList = transferTemplateService.getTransferTemplatesByStoreUuid(storeUuid, "2");
		if(transferTemplateList != null && transferTemplateList.size()>0){
			//因为只有非默认模板是有确定针对的区域
			for(TransferTemplateModel transferTemplate : transferTemplateList){
				// Only templates whose isDefault equals "0" contribute a city.
				if(transferTemplate.getIsDefault().equals(TransferTemplateModel.STORE_TEMPLATE_NORMAL)){
					TransferTemplateSubModel transferTemplateSub = getStoreSubModelByTempUuid(transferTemplate.getUuid());
					if(transferTemplateSub != null){
						// A separator is added only between entries and only if the text so far
						// lacks a trailing ";". Cities "A;" then "B": after the first, "A;"; the
						// second needs no separator, giving "A;B".
						if(!StringUtil.isEmpty(selectedCity) && !selectedCity.endsWith(";")){
							selectedCity += ";";
						}
						// A null city is appended as the text "null".
						selectedCity += transferTemplateSub.getCity();
					}
				}
			}
		}
		return selectedCity;
	}

	@Override
	public String getSelectedCityByTempUuid(String tempUuid) {
		String selectedCity = "";
		//从运费模板中找到所有子模板，然后设置选中的城市Uuid
		TransferTemplateSubModel transferTemplateSub = getStoreSubModelByTempUuid(tempUuid);
		// The result is just the first sub-template's city, or "" when the template has none.
		if(transferTemplateSub != null){
			if(!StringUtil.isEmpty(selectedCity) && !selectedCity.endsWith(";")){
				selectedCity += ";";
			}
			selectedCity += transferTemplateSub.getCity();
		}
		return selectedCity;
	}
	
	@Override
	public String getSelectedCityByCondition(String uuid) {
		String selectedCity = "";
		//从运费模板中找到所有子模板，然后设置选中的城市Uuid
		String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
		// Template filtering, including the literal codes "2" and "0", is left to
		// TransferTemplateService, so no isDefault check follows.
		List<TransferTemplateModel> transferTemplateList = transferTemplateService.getTransferTemplatesByCondition(uuid, storeUuid, "2", "0");
		if(transferTemplateList != null && transferTemplateList.size()>0){
			//因为只有非默认模板是有确定针对的区域
			for(TransferTemplateModel transferTemplate : transferTemplateList){
				TransferTemplateSubModel transferTemplateSub = getStoreSubModelByTempUuid(transferTemplate.getUuid());
				if(transferTemplateSub != null){
					if(!StringUtil.isEmpty(selectedCity) && !selectedCity.endsWith(";")){
						selectedCity += ";";
					}
					selectedCity += transferTemplateSub.getCity();
				}
			}
		}
		return selectedCity;
	}

	@Override
	public String getProductTemplateSelectedCity(String tempUuid) {
		String selectedCity = "";
		//从运费模板中找到所有子模板，然后设置选中的城市Uuid
		List<TransferTemplateSubModel> productTemplateSubList = getSubTemplatesByTempUuid(tempUuid);
		if(productTemplateSubList!=null && productTemplateSubList.size()>0){
			// Joins the city of every sub-template of the template, not only the first one.
			for(TransferTemplateSubModel transferTemplateSub : productTemplateSubList){
				if(!StringUtil.isEmpty(selectedCity) && !selectedCity.endsWith(";")){
					selectedCity += ";";
				}
				selectedCity += transferTemplateSub.getCity();
			}
		}
		return selectedCity;
	}
}
