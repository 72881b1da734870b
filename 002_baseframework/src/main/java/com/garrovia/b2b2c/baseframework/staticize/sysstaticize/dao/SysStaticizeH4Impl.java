package com.garrovia.b2b2c.baseframework.staticize.sysstaticize.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.staticize.sysstaticize.vo.SysStaticizeModel;
import com.garrovia.b2b2c.baseframework.staticize.sysstaticize.vo.SysStaticizeQueryModel;

import org.springframework.stereotype.Repository;

/**
 * 接口实现类
 **/
@Repository
public class SysStaticizeH4Impl extends BaseH4Impl<SysStaticizeModel, SysStaticizeQueryModel>  implements SysStaticizeDAO {
}
