/*
 * Service layer for store company info. Create, update and delete stamp the operator and the
 * current time on the model before passing it to the base service. Delete is a soft delete: it
 * sets delFlag "2" and updates the row instead of removing it. Lookups and the introduction update
 * go straight to the DAO given through setMyDao. updateCompanyInfo copies the editable fields onto
 * the stored record, resolves the area name, tries to upload a new logo and saves through update.
 */
package com.garrovia.b2b2c.store.storecompanyinfo.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.filemgr.helper.FileUploadHelper;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.basicdata.interactive.service.AreasInteractiveService;
import com.garrovia.b2b2c.store.storecompanyinfo.dao.StoreCompanyInfoDAO;
import com.garrovia.b2b2c.store.storecompanyinfo.service.StoreCompanyInfoService;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Service
@Transactional
public class StoreCompanyInfoServiceImpl extends BaseServiceImpl<StoreCompanyInfoModel, StoreCompanyInfoQueryModel> implements StoreCompanyInfoService {
	//自定义一个自己使用的DAO对象
	private StoreCompanyInfoDAO myDao = null;
	//在生成本DAO的时候，Spring会自动注入的一个DAO接口对象，这个接口对象，是整个系统统一个一个带缓存的数据访问层对象。
	@Autowired
	public void setMyDao(StoreCompanyInfoDAO dao) {
		// The DAO is kept under its own type so the extra lookups can be called. The same object
		// is passed to super.setDao so the inherited CRUD uses it too.
		this.myDao = dao;
		super.setDao(dao);
	}
	//公共服务对象
	@Autowired
	private UuidService us;
	
	@Autowired
	private AreasInteractiveService areasInteractiveService;
	
	@Autowired
	private FileUploadHelper fileUpload = null;
	
	@Override
	public String create(StoreCompanyInfoModel m) {
		//设置uuid
		m.setUuid(us.getNextUuid());
		//设置删除标志
		m.setDelFlag("1");
		//设置操作人
		m.setOper(LoginUserHelper.getLoginUserUuid());
		//设置操作时间
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		String ret = super.create(m);	
		return ret;
	}
	
	/**
	 * Update always writes delFlag "1", so updating a soft-deleted record makes it live again.
	 */
	@Override
	public void update(StoreCompanyInfoModel m) {
		//设置删除标志
		m.setDelFlag("1");
		//设置操作人
		m.setOper(LoginUserHelper.getLoginUserUuid());
		//设置操作时间
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);		
	}
	
	@Override
	public void delete(StoreCompanyInfoModel m) {
		//设置删除标志
		m.setDelFlag("2");
		//设置操作人
		m.setOper(LoginUserHelper.getLoginUserUuid());
		//设置操作时间
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);				
	}

	/**
	 * get storeCompanyInfo by store accountUuid
	 */
	@Override
	public StoreCompanyInfoModel getStoreCompanyInfoByStoreAccountUuid(String accountUuid) {
		return myDao.getStoreCompanyInfoByStoreAccountUuid(accountUuid);
	}
	
	/**
	 * get storeCompanyInfo by store uuid
	 */
	@Override
	public StoreCompanyInfoModel getStoreCompanyInfoByStoreUuid(String storeUuid) {
		return myDao.getStoreCompanyInfoByStoreUuid(storeUuid);
	}
    
	/**
	 * update storeCompanyInfo data by store uuid
	 */
	@Override
	public void updateCompanyIntroductionByUuid(String uuid,String introduction){
		myDao.updateCompanyIntroductionByUuid(uuid, introduction);
	}

	/**
	 * update storeCompany data by model,if need update logo,do it
	 */
	@Override
	public void updateCompanyInfo(StoreCompanyInfoModel model,MultipartFile[] files) {
		//查询
		StoreCompanyInfoModel storeCompanyInfoModel = (StoreCompanyInfoModel)getByUuid(model.getUuid());
		//判断是否存在
		if(storeCompanyInfoModel != null){
			//给需要更新的基本信息赋值
			storeCompanyInfoModel.setContactMan(model.getContactMan());
			storeCompanyInfoModel.setCompanyAddress(model.getCompanyAddress());
			storeCompanyInfoModel.setWebsiteUrl(model.getWebsiteUrl());
			storeCompanyInfoModel.setContactMobile(model.getContactMobile());
			storeCompanyInfoModel.setContactEmail(model.getContactEmail());
			storeCompanyInfoModel.setContactFax(model.getContactFax());
			storeCompanyInfoModel.setContactTel(model.getContactTel());
			storeCompanyInfoModel.setCompanyIntroduct(model.getCompanyIntroduct());
			// The logo is never copied from the submitted model. A stored logo is cleared only
			// when the form sends none, and a new value can come only from an uploaded file below.
			if (!StringUtil.isEmpty(storeCompanyInfoModel.getLogo()) && StringUtil.isEmpty(model.getLogo())) {
				storeCompanyInfoModel.setLogo("");
			} 
			storeCompanyInfoModel.setCustomerService(model.getCustomerService());
			
			
			storeCompanyInfoModel.setProvince(model.getProvince());
			storeCompanyInfoModel.setCity(model.getCity());
			storeCompanyInfoModel.setRegion(model.getRegion());

			// The name is resolved from the submitted codes, so it matches the province, city and
			// region set just above.
			String addressname = areasInteractiveService.getAreaName(model.getProvince(),model.getCity(), model.getRegion());
			
			storeCompanyInfoModel.setAddressName(addressname);
			
			try {
				// A null or zero-length files array skips the upload and leaves the logo as
				// decided above. Note that the save below goes through update, which also resets
				// delFlag to "1".
				if (files != null && files.length > 0) {
					upLoadLogo(storeCompanyInfoModel,files);
				}
			} catch (Exception ex) {				
				//商家logo特殊处理，如果上传失败不阻塞其他数据信息的保存
			}
			
			//提交修改
			update(storeCompanyInfoModel);
		}
	}

	/**
	 * Only files[0] is handled. names has two slots, but only index 0 is ever filled. The logo is
	 * set to the new name before the upload call.
	 */
	private void upLoadLogo(StoreCompanyInfoModel model,MultipartFile[] files) {
		String[] names = new String[2];
		try {
			String fileName1 = this.getNewName(files, names, model.getUuid(), 0);
			if (!StringUtil.isEmpty(fileName1)) {
				model.setLogo(fileName1);
				// A one-element copy is built so uploadFiles receives only the logo file and its
				// matching name.
				String[] name = new String[1];
				name[0] = names[0];
				MultipartFile[] newFile = new MultipartFile[1];
				newFile[0] = files[0];
				if (newFile[0] == null || newFile[0].isEmpty()) {
					return;
				}
				// The file is passed with the same name written into logo, for example uuid "u9"
				// and a helper name "x.png" give "u9x.png".
				fileUpload.uploadFiles(newFile, name);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds the stored name for files[i] as the uuid followed by the helper's file name and
	 * records it in names[i]. It returns an empty string when the file is null or empty or when
	 * naming throws, and the caller treats empty as no logo.
	 */
	private String getNewName(MultipartFile[] files, String[] names, String uuid, int i) {
		MultipartFile file = files[i];
		String fileName = "";
		if (file == null || file.isEmpty()) {
			return fileName;
		}
		try {
			fileName = uuid + fileUpload.getFileName(file);
			names[i] = fileName;
			return fileName;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}
	
   
}
