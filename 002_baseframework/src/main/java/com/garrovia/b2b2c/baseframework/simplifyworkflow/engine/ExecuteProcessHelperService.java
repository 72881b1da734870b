package com.garrovia.b2b2c.baseframework.simplifyworkflow.engine;

import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo.ActivityDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.vo.ActivityInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo.TransferDefineModel;

/**
 * 执行与某活动有关的脚本的接口
 */
public interface ExecuteProcessHelperService {

	/**
	 * 执行活动实现脚本
	 * 
	 * @param adm
	 * @param aim
	 * @return 脚本返回结果
	 */
	public Object executeActivityImplementsScript(ActivityDefineModel adm,
			ActivityInstanceModel aim);

	/**
	 * 执行转移条件判断脚本
	 * 
	 * @param tdm
	 * @param aim
	 * @return true 或者 false
	 */
	public boolean executeTransferScript(TransferDefineModel tdm,
			ActivityInstanceModel aim);

	/**
	 * 执行参与者脚本
	 * 
	 * @param adm
	 * @param aim
	 * @return 参与者用户标识
	 */
	public String executePerformerScript(ActivityDefineModel adm,
			ActivityInstanceModel aim);

	/**
	 * 完成活动并判断是否需要继续执行后续活动
	 * 
	 * @param adm
	 * @param aim
	 * @return true或者false
	 */
	public boolean executeAfterScript(ActivityDefineModel adm,
			ActivityInstanceModel aim);
}
