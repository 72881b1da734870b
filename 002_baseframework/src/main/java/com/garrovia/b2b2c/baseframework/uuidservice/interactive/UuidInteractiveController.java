/*
 * Serves the remote side of uuid generation: it turns the string-valued parameter map back into
 * typed UuidService calls, opeType "1" for a formatted uuid and "2" for an integer one, and
 * returns the result as text.
 */
package com.garrovia.b2b2c.baseframework.uuidservice.interactive;

import com.garrovia.b2b2c.baseframework.moduleinteractive.BaseModuleInteractiveController;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/uuidInteractive")
public class UuidInteractiveController extends BaseModuleInteractiveController {

	@Autowired
	private UuidService us = null;

	@Override
	protected Object doInteractive(String opeType, Map<String, Object> mapParams) {
		if ("1".equals(opeType)) {
			// Every value goes through "" + so a missing key becomes "null": parseInt then throws
			// for a missing length or cacheNum, and parseBoolean yields false for anything but
			// "true".
			String str = us.getNextUuid("" + mapParams.get("preKey"), Integer.parseInt("" + mapParams.get("length")), "" + mapParams.get("fillChar"), "" + mapParams.get("formatStr"),
					Boolean.parseBoolean("" + mapParams.get("needFormat")), Integer.parseInt("" + mapParams.get("cacheNum")));

			return str;

		} else if ("2".equals(opeType)) {
			int ret = us.getNextIntUuid("" + mapParams.get("preKey"), Integer.parseInt("" + mapParams.get("cacheNum")));
			// The int goes back as text, so the calling side must parse it.
			return "" + ret;
		}

		// Returned for any opeType other than "1" or "2".
		return "No OpeType";
	}

}
