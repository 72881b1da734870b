/*
 * Abstract base for promotion services that sends create, update and delete through one stamping
 * helper before the base class writes.
 */
package com.garrovia.b2b2c.promotion.common;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 促销模块各service的公共部分：新增时分配uuid，新增、修改时记下有效标识、操作人与操作时间，删除为逻辑删除
 */
public abstract class PromotionServiceImpl<M extends BaseModel, QM extends M> extends BaseServiceImpl<M, QM> {

	@Autowired
	protected UuidService us;

	@Override
	public String create(M m) {
		// This calls the no-argument getNextUuid, unlike the other services in this document,
		// which pass a key and a length.
		m.setUuid(us.getNextUuid());
		stamp(m, "1");
		return super.create(m);
	}

	@Override
	public void update(M m) {
		stamp(m, "1");
		super.update(m);
	}

	@Override
	public void delete(M m) {
		// Delete stamps delFlag "2" and then calls super.update, not super.delete, so the row
		// stays stored with that flag and the current operator and time.
		stamp(m, "2");
		super.update(m);
	}

	private void stamp(M m, String delFlag) {
		m.setDelFlag(delFlag);
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
	}
}
