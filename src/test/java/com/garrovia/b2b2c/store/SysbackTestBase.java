package com.garrovia.b2b2c.store;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.util.FileSystemUtils;

/**
 * The platform back office's store pages: a session signed in as a platform administrator (Login_User), and the
 * store folders that an audit or a new store writes under the web application, removed after each test.
 */
public abstract class SysbackTestBase extends StoreTestBase {

	private final List<String> storeFolders = new ArrayList<String>();

	/**
	 * Puts a platform manager in Login_User directly, without going through a sign-in request.
	 */
	protected MockHttpSession admin() {
		SysManagerModel manager = new SysManagerModel();
		manager.setUuid("sysmanager01");
		manager.setName("admin");
		MockHttpSession session = new MockHttpSession();
		session.setAttribute(LoginUserHelper.LOGIN_USER, manager);
		return session;
	}

	/** the folders of this store's shop template and pages, to be removed after the test */
	protected File[] storeFolders(String account) {
		// Records the account, so removeStoreFolders deletes its folders after the test.
		storeFolders.add(account);
		return folders(account);
	}

	/**
	 * Works out the paths without recording them; used both for the returned folders and for
	 * deleting them.
	 */
	private File[] folders(String account) {
		return new File[] { new File(wac.getServletContext().getRealPath("/WEB-INF/jsp/decorateplatform/user_useTemplates/" + account)),
				new File(wac.getServletContext().getRealPath("/WEB-INF/jsp/usershops/" + account)) };
	}

	@After
	public void removeStoreFolders() {
		for (String account : storeFolders) {
			for (File f : folders(account)) {
				FileSystemUtils.deleteRecursively(f);
			}
		}
		// Cleared, so the next test deletes only the folders it recorded.
		storeFolders.clear();
	}
}
