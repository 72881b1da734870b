package com.garrovia.b2b2c.store.storeback.web.storeemployee.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 * 与页面数据交互的对象，跟Dto对象一起实现对数据进行包装，对于比较简单的页面，可以将此对象中的属性定义成和dto一样就行；
 * 如果该对象不用扩展，可删除；将相关的controller、JSP页面中的webModel改成用Dto对象
 */

public class StoreEmployeeWebModel extends BaseWebModel {

}
