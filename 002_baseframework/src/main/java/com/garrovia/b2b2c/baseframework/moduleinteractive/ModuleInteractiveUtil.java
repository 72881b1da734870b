package com.garrovia.b2b2c.baseframework.moduleinteractive;

import com.garrovia.b2b2c.baseframework.uuidservice.vo.UuidModel;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * ModuleInteractiveUtil class
 * Utility methods
 *
 */
public class ModuleInteractiveUtil {

	private ModuleInteractiveUtil() {
		
	}

	/**
	 * Splicing operation parameters string
	 * 
	 * @param opeType
	 *            operation type
	 * @param params
	 *            parameter data
	 * @return splicing parameter data of JSON string
	 */
	public static String getCallParamsJson(String opeType, Map<String, Object> params) {
		ModuleInteractiveModel bmim = new ModuleInteractiveModel();
		bmim.setOpeType(opeType);
		bmim.setMap(params);
		// Produces {"map":{...},"opeType":"..."}, the same shape that getAcceptData parses back.
		return JSON.toJSONString(bmim);
	}

	/**
	 * From the received JSON strings into Module Interactive Model
	 * 
	 * @param jsonParam
	 *            JSON string data
	 * @return module to interactive object
	 */
	public static ModuleInteractiveModel getAcceptData(String jsonParam) {
		return JSON.parseObject(jsonParam, ModuleInteractiveModel.class);
	}

	/**
	 * map into models
	 * 
	 * @param map
	 *            data map
	 * @param cls
	 *            target model class
	 * @return model instance data
	 */
	public static <T> T map2Model(Map<String, Object> map, Class<T> cls) {
		String jsonStr = JSON.toJSONString(map);
		// Converts through a JSON round trip, so the map keys must match the property names of
		// cls; keys that do not match are ignored by fastjson's default settings.
		return JSON.parseObject(jsonStr, cls);
	}

	/**
	 * Will return the data model into objects
	 * 
	 * @param retJson
	 *            returns JSON strings
	 * @param cls
	 *            model to class
	 * @return returns the data model object
	 */
	public static <T> T retJson2Model(String retJson, Class<T> cls) {
		// A null or empty retJson yields null from fastjson and not an exception.
		return JSON.parseObject(retJson, cls);
	}

	
	/**
	 * Demo round trip: params become JSON, then a ModuleInteractiveModel, then a UuidModel.
	 */
	public static void main(String[] args) {
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("preKey", "P11中文");
		params.put("uuid", 12345);
		params.put("name", "nn");
		String s=getCallParamsJson("dd",params);
		System.out.println("s=="+s);
		
		ModuleInteractiveModel m=getAcceptData(s);
		System.out.println("m===="+m);
		UuidModel um=map2Model(m.getMap(),UuidModel.class);
		System.out.println("um====="+um);
	}
}
