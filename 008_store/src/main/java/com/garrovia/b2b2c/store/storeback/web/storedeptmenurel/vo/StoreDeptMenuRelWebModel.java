package com.garrovia.b2b2c.store.storeback.web.storedeptmenurel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 * Description: StoreDeptMenuRel StoreDeptMenuRel
 * 
 */
public class StoreDeptMenuRelWebModel extends BaseWebModel{

	

}
