/*
 * Drives BaseController's add path through CheckingController in a standalone MockMvc, where only
 * that controller is wired. checkAdd picks one of two outcomes by whether moduleId was bound from
 * the request: it records an error, names the back page in ERROR_BACK_URL and returns false, or it
 * throws an AppException. Each request then checks the view shown and the ShowMsgs request
 * attribute.
 */
package com.garrovia.b2b2c.baseframework;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.exception.AppException;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesModel;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesQueryModel;

import java.util.Collections;

import javax.servlet.http.HttpServletRequest;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * BaseController's failed-check path: the errors go to ShowMsgs and the page named by ERROR_BACK_URL is shown,
 * and an AppException's message is shown instead of an error page.
 */
public class BaseControllerTest extends WebTestBase {

	/** a controller whose checks fail the way the platform's controllers make them fail */
	@RequestMapping("/checking")
	public static class CheckingController extends BaseController<ModulesModel, ModulesQueryModel> {
		public CheckingController() {
			super("test", "Checking", CheckingController.class);
		}

		@Override
		protected boolean checkAdd(Model model, ModulesModel m, HttpServletRequest request) {
			// The first request sends only moduleName, so data binding leaves moduleId null and
			// this branch runs.
			if (m.getModuleId() == null) {
				putErrorMsg("moduleId", "required");
				// The base controller shows the view named by this attribute, as the first
				// request's expected view test/CheckingAdd confirms.
				request.setAttribute("ERROR_BACK_URL", "test/CheckingAdd");
				return false;
			}
			// Reached when moduleId is set; the key is the one MessageHelper resolves, and the
			// controller answers with the view baseframework/AppError.
			throw new AppException("swf.worklist.invalid");
		}
	}

	@Test
	public void failedCheckShowsErrorsOnTheBackPage() throws Exception {
		MockMvc standalone = MockMvcBuilders.standaloneSetup(new CheckingController()).build();
		standalone.perform(post("/checking/add").param("moduleName", "x")).andExpect(view().name("test/CheckingAdd"))
				.andExpect(request().attribute("ShowMsgs", Collections.singletonMap("moduleId", "required")));
		// The expected text is the message for key swf.worklist.invalid, the same string
		// BaseFrameworkStartTest asserts; hasValue leaves the map key unchecked.
		standalone.perform(post("/checking/add").param("moduleId", "x")).andExpect(view().name("baseframework/AppError"))
				.andExpect(request().attribute("ShowMsgs", Matchers.hasValue("\u8be5\u5de5\u4f5c\u5df2\u88ab\u5904\u7406\u6216\u65e0\u6548")));
	}
}
