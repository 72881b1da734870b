/*
 * Uploads files through FileUploadHelper to the tests' Jetty server and checks FileService's
 * lookups by name against the bytes fetched from the returned URL. A second upload under the same
 * name checks that its row is kept and its content replaced. The name holds a space and a
 * non-ASCII character, and these still have to lead back to the file.
 */
package com.garrovia.b2b2c.baseframework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.danga.MemCached.MemCachedClient;
import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.filemgr.helper.FileUploadHelper;
import com.garrovia.b2b2c.baseframework.filemgr.service.FileService;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileModel;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.multipart.MultipartFile;

/**
 * Uploaded files: stored in the upload folder, one FileModel row a name, and a URL that serves the bytes.
 */
public class FileUploadTest extends WebTestBase {

	@Autowired
	private FileUploadHelper fuh;

	@Autowired
	private FileService fs;

	@Autowired
	private MemCachedClient mcc;

	@Test
	public void uploadedFilesAreServedAtTheirUrl() throws Exception {
		// Must come before the uploads, because start points FileUploadHelper's uploadUrl at this
		// server, so the stored URLs can be fetched.
		String base = LocalWebServer.start(wac);
		String name = "f" + System.nanoTime() + " 图.txt";
		byte[] bytes = "文件内容 1".getBytes(StandardCharsets.UTF_8);
		// The second part is empty and its name is null; only one row comes back, so an empty file
		// stores nothing.
		MultipartFile[] files = { new MockMultipartFile("myfiles", "a.txt", "text/plain", bytes), new MockMultipartFile("myfiles", new byte[0]) };

		// Names pair with the files by index.
		List<FileModel> stored = fuh.uploadFiles(files, new String[] { name, null });
		assertEquals(1, stored.size());
		String url = fs.getOneFileUrl(name);
		assertEquals(url, stored.get(0).getRemotePaths());
		assertArrayEquals(bytes, LocalWebServer.read(url));
		// the lookup by name reads through memcached
		assertNotNull(mcc.get("fileupload" + name));
		assertNull(fs.getOneFileModel("missing" + name));

		// a name stored again keeps its row and serves the new content
		FileModel again = fuh.uploadFile(name, "<p>新内容</p>");
		assertEquals(stored.get(0).getUuid(), again.getUuid());
		assertEquals(again.getUuid(), fs.getOneFileModel(name).getUuid());
		assertEquals("<p>新内容</p>", new String(LocalWebServer.read(fs.getOneFileUrl(name)), StandardCharsets.UTF_8));
		// base.length() + 8 covers the base plus the eight characters of /upload/, so this checks
		// the URL prefix.
		assertEquals(base + "/upload/", url.substring(0, base.length() + 8));
	}
}
