package com.garrovia.b2b2c.store.storeback.web.storedeptprivilegerel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 * Description: StoreDeptPrivilegeRel StoreDeptPrivilegeRel
 * 
 */
public class StoreDeptPrivilegeRelWebModel extends BaseWebModel{

	

}
