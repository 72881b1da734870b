/*
 * Base for module-to-module endpoints. A subclass only implements doInteractive. interactive
 * decodes jsonParam into a ModuleInteractiveModel, passes its opeType and map to the subclass, and
 * writes the result as UTF-8 plain text.
 */
package com.garrovia.b2b2c.baseframework.moduleinteractive;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 被其他模块调用的入口：参数 jsonParam 为 {"opeType":..,"map":{..}}，调用方把 '#' 换成了 '*'，这里换回。
 * 返回值为字符串时原样输出，其他对象输出为JSON。
 */
public abstract class BaseModuleInteractiveController {

	/**
	 * Subclasses branch on opeType and read their arguments from mapParams.
	 */
	protected abstract Object doInteractive(String opeType, Map<String, Object> mapParams);

	@RequestMapping
	public void interactive(@RequestParam("jsonParam") String jsonParam, HttpServletRequest request, HttpServletResponse response) throws IOException {
		// Every '*' is turned back into '#', including any '*' that was meant literally in the
		// payload.
		ModuleInteractiveModel m = ModuleInteractiveUtil.getAcceptData(jsonParam.replace("*", "#"));
		Object ret = doInteractive(m.getOpeType(), m.getMap());
		response.setContentType("text/plain;charset=UTF-8");
		// A String result is written as it is. Any other result is written as its fastjson
		// serialization.
		response.getWriter().print(ret instanceof String ? ret : JSON.toJSONString(ret));
	}
}
