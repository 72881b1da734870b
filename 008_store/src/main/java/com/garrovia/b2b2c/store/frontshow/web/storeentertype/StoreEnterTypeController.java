/*
 * Returns, as the plain response body, which store sign-up path the front end should take, read
 * from the site operation setting stored under "storereg".
 */
package com.garrovia.b2b2c.store.frontshow.web.storeentertype;

import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.websiteoperation.websiteoperate.service.WebsiteOperateInteractive;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/store")
public class StoreEnterTypeController {
	
	@Autowired
	private WebsiteOperateInteractive websiteOperateInteractive;
	
	@RequestMapping("/getEnterType")
	@ResponseBody
	public  String getEnterType(Model model) {
		String type = websiteOperateInteractive.getValueByKey("storereg");
		// Only the exact value "0" selects "reg"; for example "1", any other text, or an empty
		// setting all return "resident".
		if(!StringUtil.isEmpty(type)){
			if("0".equals(type))
				return "reg";
			else
				return "resident";
		}else{
			return "resident";
		}
	}
	
}
