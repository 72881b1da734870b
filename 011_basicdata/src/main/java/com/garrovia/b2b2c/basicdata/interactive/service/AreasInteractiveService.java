package com.garrovia.b2b2c.basicdata.interactive.service;

import com.garrovia.b2b2c.basicdata.city.vo.CityModel;
import com.garrovia.b2b2c.basicdata.province.vo.ProvinceModel;

import java.util.List;
import java.util.Map;

/**
 * 省市区数据，提供给其他模块
 */
public interface AreasInteractiveService {

	/** 省、市、区县编码对应的名称连在一起，如“浙江省杭州市西湖区”；为空或找不到的编码略过 */
	public String getAreaName(String province, String city, String region);

	/** 全部省份（按编码排序）及各自的城市 */
	public Map<ProvinceModel, List<CityModel>> getAllProvines();
}
