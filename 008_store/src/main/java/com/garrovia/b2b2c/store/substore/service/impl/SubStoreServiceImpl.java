/*
 * Sub-store business rules on top of the base CRUD service, with each public method run in a
 * Spring transaction. Every mutator stamps the operator and time. create fills defaults from the
 * logged-in store account, while update and the status methods reload the stored record and change
 * only chosen fields. delete is a soft delete. Codes used here: delFlag is 1 on create and update
 * and 2 on delete; state is 0 on stop and 1 on recover; frozenType is 1 on freeze and 0 on
 * unfreeze.
 */
package com.garrovia.b2b2c.store.substore.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.basicdata.interactive.service.AreasInteractiveService;
import com.garrovia.b2b2c.basicdata.region.service.RegionService;
import com.garrovia.b2b2c.basicdata.region.vo.RegionModel;
import com.garrovia.b2b2c.store.storeaccount.service.StoreAccountService;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.substore.dao.SubStoreDAO;
import com.garrovia.b2b2c.store.substore.service.SubStoreService;
import com.garrovia.b2b2c.store.substore.vo.SubStoreModel;
import com.garrovia.b2b2c.store.substore.vo.SubStoreQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SubStoreServiceImpl extends BaseServiceImpl<SubStoreModel, SubStoreQueryModel> implements SubStoreService{


    private SubStoreDAO myDao = null;
    @Autowired
    private UuidService us;
    @Autowired
	private RegionService regionService;
    @Autowired
	private StoreAccountService accountService;
    @Autowired
    private AreasInteractiveService areasInteractiveService;
    
    /**
     * Setter injection keeps the DAO locally and also gives it to the base service, whose CRUD
     * calls use it.
     */
    @Autowired
    public void setMyDao(SubStoreDAO dao)
    {
        this.myDao = dao;
        super.setDao(dao);
    }

	@Override
	public String create(SubStoreModel m) {
		m.setUuid(us.getNextUuid());
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getStoreLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		
		// The store uuid comes from the logged-in store account; if none is returned, it stays as
		// the caller set it.
		StoreAccountModel accountModel = (StoreAccountModel)LoginUserHelper.getStoreLoginUserModel();
		if (accountModel != null) {
			m.setStoreUuid(accountModel.getStoreUuid());
		}
		m.setAccountUuid(LoginUserHelper.getStoreLoginUserUuid());
		//自动生成子仓库编号
		m.setSubStoreUuid(us.getNextUuid("SubStoreNo", 10));
		//默认不冻结
		m.setState("1");
		m.setFrozenType("0");
		// The address name is the province-city-region name, with the fourth-level region name
		// appended without a separator when the region resolves to a record; otherwise only the
		// area name is kept.
		String addressname = areasInteractiveService.getAreaName(m.getProvince(), m.getCity(), m.getRegion());//省市区三级地址
		RegionModel regionModel = regionService.getByUuid(m.getRegion());//第四级乡镇名称
		if (regionModel != null) {
			addressname += regionModel.getRegionName();
		}
		m.setAddressName(addressname);
		String ret = super.create(m);
		return ret;
	}

	@Override
	public void update(SubStoreModel m) {
		// Edits go onto the stored record, so only the fields copied below change. Store, account,
		// sub-store number, state and freeze fields keep their stored values, and an unknown uuid
		// makes this a silent no-op.
		SubStoreModel model = getByUuid(m.getUuid());
		if(model != null) {
			model.setDelFlag("1");
			model.setOper(LoginUserHelper.getLoginUserUuid());
			model.setOpeTime(DateFormatHelper.getNowTimeStr());
			model.setName(m.getName());

			model.setContractMan(m.getContractMan());
			model.setEmail(m.getEmail());
			model.setMobile(m.getMobile());
			model.setTelephone(m.getTelephone());

			model.setType(m.getType());
			model.setWeixin(m.getWeixin());
			model.setProvince(m.getProvince());
			model.setCity(m.getCity());
			model.setRegion(m.getRegion());
			String addressname = areasInteractiveService.getAreaName(m.getProvince(), m.getCity(), m.getRegion());//省市区三级地址
			RegionModel regionModel = regionService.getByUuid(m.getRegion());//第四级乡镇名称
			if (regionModel != null) {
				addressname += regionModel.getRegionName();
			}
			model.setAddressName(addressname);
			model.setAddress(m.getAddress());
			super.update(model);
		}
	}

	@Override
	public void delete(SubStoreModel m) {
		// Soft delete: the caller's model is not reloaded but is passed to update as given, with
		// delFlag 2.
		m.setDelFlag("2");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}
	@Override
	public void freezeSubStore(SubStoreModel m) {
		SubStoreModel model = getByUuid(m.getUuid());
		if(model != null) {
			model.setOper(LoginUserHelper.getLoginUserUuid());
			model.setOpeTime(DateFormatHelper.getNowTimeStr());
			model.setFrozenType("1");
			model.setFrozenReason(m.getFrozenReason());
			super.update(model);
		}
	}
	@Override
	public void unFreezeSubStore(SubStoreModel m) {
		SubStoreModel model = getByUuid(m.getUuid());
		if(model != null) {
			model.setOper(LoginUserHelper.getLoginUserUuid());
			model.setOpeTime(DateFormatHelper.getNowTimeStr());
			model.setFrozenType("0");
			// The caller's reason is copied over the stored one here as well.
			model.setFrozenReason(m.getFrozenReason());
			super.update(model);
		}
	}
	@Override
	public void stopSubStore(String uuid) {
		// An unknown uuid leaves nothing changed; state 0 set here is undone by recoverSubStore,
		// which sets 1.
		SubStoreModel model = getByUuid(uuid);
		if(model != null) {
			model.setOper(LoginUserHelper.getLoginUserUuid());
			model.setOpeTime(DateFormatHelper.getNowTimeStr());
			model.setState("0");
			super.update(model);
		}
	}
	@Override
	public void recoverSubStore(String uuid) {
		SubStoreModel model = getByUuid(uuid);
		if(model != null) {
			model.setOper(LoginUserHelper.getLoginUserUuid());
			model.setOpeTime(DateFormatHelper.getNowTimeStr());
			model.setState("1");
			super.update(model);
		}
	}
}
