/*
 * Calls other deployed modules over HTTP, using each module's IP, port and interactive URL as
 * returned by ModulesService. The GET variants put the operation type and the parameters into one
 * query parameter, jsonParam, as JSON, and return the response body as a string. Any failure comes
 * back as an errorMsg JSON string, never as an exception. The typed call parses that string into a
 * model through ModuleInteractiveUtil, and callPostFile sends a file as a Base64 form post.
 */
package com.garrovia.b2b2c.baseframework.moduleinteractive;

import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.modulesmgr.service.ModulesService;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesModel;
import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

import java.util.Base64;

/**
 * ModuleInteractiveCallHelper class
 * 
 * Call the interactive module
 *
 */
@Service
public class ModuleInteractiveCallHelper {

	/** LOG */
	private Logger log = LoggerFactory.getLogger(ModuleInteractiveCallHelper.class);

	@Autowired
	private ModulesService ms = null;

	/**
	 * Call the interactive module
	 * 
	 * @param moduleId
	 * 
	 * @param opeType
	 *            operation type
	 * @param mapParams
	 *            parameter key-value data
	 * @return remote module returns data
	 */
	public String call(String moduleId, String opeType, Map<String, Object> mapParams) {
		ModulesModel mm = ms.getModelById(moduleId);
		// A null model, or one whose uuid is null or blank, counts as not registered. It returns
		// the error JSON without any network call.
		if (mm == null || mm.getUuid() == null || mm.getUuid().trim().length() == 0)
			return "{errorMsg:'" + MessageHelper.getMessage("moduleInteractive.error") + "'}";
		InputStream is = null;
		BufferedReader reader = null;
		try {
			String paramsStr = JSON.toJSONString(mapParams);
			// A raw '#' would start the URL fragment, and the server would never receive the rest
			// of jsonParam. It is therefore changed to '*', which the receiver sees in its place.
			paramsStr = paramsStr.replace("#", "*");
			// Only spaces are percent-encoded; quotes and braces stay as they are. For example,
			// {"name":"a b#1"} becomes {"name":"a%20b*1"}.
			paramsStr=paramsStr.replace(" ", "%20");
			String str = "http://" + mm.getDeployIp() + ":" + mm.getDeployPort() + mm.getInteractiveUrl() + "?jsonParam={\"opeType\":\"" + opeType + "\",\"map\":" + paramsStr + "}";
			System.out.println(str);
			URL url = new URL(str);
			
			HttpURLConnection httpCon = (HttpURLConnection) url.openConnection();
			httpCon.setRequestMethod("GET");
			// HTTP call
			is = httpCon.getInputStream();
			reader = new BufferedReader(new InputStreamReader(is,"UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// readLine drops line breaks, so a multi-line body is joined with no separator.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			String json = sb.toString();
			return json;
		} catch (Exception e) {
			// Malformed URLs, connection errors and HTTP error statuses all end here and give the
			// same message, and the exception is not logged.
			return "{errorMsg:'" + MessageHelper.getMessage("moduleInteractive.moduleError") + "'}";
		} finally {
			try {
				if (reader != null)
					reader.close();
				if (is != null)
					is.close();
			} catch (Exception e) {
				// This runs only when closing the streams fails, not when the call itself fails.
				log.error("call module error,moduleId=" + moduleId + ",opeType=" + opeType + ",mapParams=" + mapParams, e);
			}
		}
	}
	
	/**
	 * Same as call, but removes all spaces from the request URL instead of encoding them.
	 */
	public String call2(String moduleId, String opeType, Map<String, Object> mapParams) {
		ModulesModel mm = ms.getModelById(moduleId);
		if (mm == null || mm.getUuid() == null || mm.getUuid().trim().length() == 0)
			return "{errorMsg:'" + MessageHelper.getMessage("moduleInteractive.error") + "'}";
		InputStream is = null;
		BufferedReader reader = null;
		try {
			String paramsStr = JSON.toJSONString(mapParams);
			paramsStr = paramsStr.replace("#", "*");
			String str = "http://" + mm.getDeployIp() + ":" + mm.getDeployPort() + mm.getInteractiveUrl() + "?jsonParam={\"opeType\":\"" + opeType + "\",\"map\":" + paramsStr + "}";
			System.out.println(str);
			// Unlike call, spaces are deleted from the whole URL, including inside parameter
			// values, so "a b" arrives as "ab".
			URL url = new URL(str.replaceAll(" ", ""));
			
			HttpURLConnection httpCon = (HttpURLConnection) url.openConnection();
			httpCon.setRequestMethod("GET");
			// HTTP call
			is = httpCon.getInputStream();
			reader = new BufferedReader(new InputStreamReader(is,"UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			String json = sb.toString();
			return json;
		} catch (Exception e) {
			return "{errorMsg:'" + MessageHelper.getMessage("moduleInteractive.moduleError") + "'}";
		} finally {
			try {
				if (reader != null)
					reader.close();
				if (is != null)
					is.close();
			} catch (Exception e) {
				log.error("call module error,moduleId=" + moduleId + ",opeType=" + opeType + ",mapParams=" + mapParams, e);
			}
		}
	}
	
	/**
	 * Call the interactive module
	 * 
	 * @param moduleId
	 * 
	 * @param opeType
	 *            operation type
	 * @param mapParams
	 *            parameter key-value data
	 * @param cls
	 *            return data model class type
	 * @return remote module returns data
	 */
	public <T> T call(String moduleId, String opeType, Map<String, Object> mapParams, Class<T> cls) {
		// The errorMsg strings from call are parsed into cls as well. A failure therefore shows up
		// only through what cls makes of that JSON.
		String json = call(moduleId, opeType, mapParams);
		T ret = ModuleInteractiveUtil.retJson2Model(json, cls);
		return ret;
	}

	/**
	 * 测试模块的处理
	 * 
	 * @param mm
	 *            模块配置数据
	 * @param opeType
	 *            操作类型
	 * @param mapParams
	 *            参数map
	 * @return 远程模块返回的数据
	 */
	public String callTest(ModulesModel mm, String opeType, Map<String, Object> mapParams) {
		// Uses the given model directly, with no uuid check and no space encoding. The response is
		// decoded with the platform default charset rather than UTF-8.
		InputStream is = null;
		BufferedReader reader = null;
		try {
			String paramsStr = JSON.toJSONString(mapParams);
			paramsStr = paramsStr.replace("#", "*");
			String str = "http://" + mm.getDeployIp() + ":" + mm.getDeployPort() + mm.getInteractiveUrl() + "?jsonParam={\"opeType\":\"" + opeType + "\",\"map\":" + paramsStr + "}";
			URL url = new URL(str);
			HttpURLConnection httpCon = (HttpURLConnection) url.openConnection();
			httpCon.setRequestMethod("GET");
			// HTTP call
			is = httpCon.getInputStream();
			reader = new BufferedReader(new InputStreamReader(is));
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			String json = sb.toString();
			return json;
		} catch (Exception e) {
			return "{errorMsg:'" + MessageHelper.getMessage("moduleInteractive.moduleError") + "'}";
		} finally {
			try {
				if (is != null)
					is.close();
			} catch (Exception e) {
				// No module id is passed to this method, so the log uses a fixed placeholder id.
				log.error("call module error,moduleId=test00000000,opeType=" + opeType + ",mapParams=" + mapParams, e);
			}
		}
	}
	
	/**
	 * Posts the file Base64-encoded as parameter "content" to the module's opeType path.
	 * Returns the response body on HTTP 200, an empty string otherwise, null on I/O error.
	 */
	public String callPostFile(String moduleId, String opeType,MultipartFile file) {
			ModulesModel mm = ms.getModelById(moduleId);
			try {
			HttpClient client = new HttpClient();
			// Here opeType becomes a path segment after interactiveUrl instead of going inside
			// jsonParam. For example, /api with upload gives /api/upload.
			String urlstr = "http://" + mm.getDeployIp() + ":" + mm.getDeployPort() + mm.getInteractiveUrl()+"/"+opeType;
			PostMethod method = new PostMethod(urlstr);
			byte[] tagInfo = file.getBytes();
			// The MIME encoder breaks its output into lines of at most 76 characters. addParameter
			// then form-encodes the result as the "content" field.
			String filestr = Base64.getMimeEncoder().encodeToString(tagInfo);
			method.addParameter("content", filestr );
			HttpMethodParams param = method.getParams();
			param.setContentCharset("UTF-8");
			// Any status other than 200 leaves result as an empty string. An IOException skips
			// releaseConnection and returns null.
			int status = client.executeMethod(method);
			String result = "";
			if (200 == status) {
				result = method.getResponseBodyAsString();
				System.out.println(result);
			}
			method.releaseConnection();
			return result;
		}catch(IOException e) {
			e.printStackTrace();
			return null;
		}
	}
	

	public static void main(String[] args) {
		
	}
}
