/*
 * Stores uploaded bytes and records where they went, then streams them back on download.
 * uploadFiles and uploadFile both pass their data to store. store checks the ServiceLocator
 * setting to choose between a MogileFS file and a copy under upload.dir. It then creates or
 * refreshes the FileModel row for that name through FileService. downloadFile finds the row by the
 * same name and reads the bytes back, checking the storage mode again at call time.
 */
package com.garrovia.b2b2c.baseframework.filemgr.helper;

import com.garrovia.b2b2c.baseframework.filemgr.service.FileService;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileModel;
import com.garrovia.b2b2c.baseframework.servicelocator.ServiceLocator;

import fm.last.moji.MojiFile;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件上传：useMogileFS 时存入 MogileFS，否则存入本地上传目录（由web应用在 upload.url 下提供访问），
 * 每个文件名对应一条 FileModel 记录，remotePaths 为文件的访问地址
 */
@Component
public class FileUploadHelper {

	@Autowired
	private FileService fileService;

	@Value("${upload.dir}")
	private String uploadDir;

	@Value("${upload.url}")
	private String uploadUrl;

	/**
	 * 依次以 names[i] 为文件名存储 files[i]，跳过空文件
	 */
	public List<FileModel> uploadFiles(MultipartFile[] files, String[] names) {
		List<FileModel> list = new ArrayList<FileModel>();
		// The loop runs only up to the shorter of the two arrays, so surplus files or names are
		// ignored. A null files array gives an empty list.
		for (int i = 0; files != null && i < files.length && i < names.length; i++) {
			// Skipped entries leave no gap in the result, so list positions no longer match
			// positions in files once anything is skipped.
			if (files[i] == null || files[i].isEmpty() || names[i] == null) {
				continue;
			}
			// The upload stream is closed after each file, even when store throws.
			try (InputStream in = files[i].getInputStream()) {
				list.add(store(names[i], in));
			} catch (IOException e) {
				// The failure is rethrown unchecked. Files stored before the failing one are not
				// removed here.
				throw new IllegalStateException("upload failed: " + names[i], e);
			}
		}
		return list;
	}

	/**
	 * 以 fileName 为文件名存储文本内容（UTF-8）
	 */
	public FileModel uploadFile(String fileName, String content) {
		try {
			// The in-memory stream holds no outside resource, so it is not closed.
			return store(fileName, new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
		} catch (IOException e) {
			throw new IllegalStateException("upload failed: " + fileName, e);
		}
	}

	/**
	 * 存储用的文件名：每次不同的随机串加上原文件的扩展名（含点），调用方把它接在记录的uuid之后，同一记录的几个文件互不覆盖
	 */
	public String getFileName(MultipartFile file) {
		String name = file.getOriginalFilename();
		// lastIndexOf takes only the last extension. For example, "a.tar.gz" gives ".gz", and a
		// name without a dot gets no extension.
		int dot = name == null ? -1 : name.lastIndexOf('.');
		// The result is 32 hex characters followed by the extension, for example the random part
		// plus ".png". A new value is drawn on every call.
		return UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : name.substring(dot));
	}

	/**
	 * 下载已上传的文件
	 */
	public void downloadFile(HttpServletRequest request, HttpServletResponse response, String fileName) throws IOException {
		// When no record has this name, the response is a 404 and nothing else is written.
		FileModel fm = fileService.getOneFileModel(fileName);
		if (fm == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		response.setContentType("application/octet-stream");
		// URLEncoder writes spaces as '+' in this header, unlike the %20 form that store puts into
		// the recorded URL.
		response.setHeader("Content-Disposition", "attachment; filename=\"" + URLEncoder.encode(fileName, "UTF-8") + "\"");
		// In MogileFS mode the bytes are read from the recorded URL. In local mode they are read
		// from upload.dir by name, and remotePaths is ignored.
		try (InputStream in = isUseMogileFS() ? new java.net.URL(fm.getRemotePaths()).openStream() : new FileInputStream(new File(uploadDir, fileName))) {
			OutputStream out = response.getOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			// Flushing sends any buffered bytes to the client before the method returns.
			out.flush();
		}
	}

	/**
	 * The setting is read on each call and not cached, so a change affects later uploads and
	 * downloads.
	 */
	private boolean isUseMogileFS() {
		return ServiceLocator.getInstance().getScm().isUseMogileFS();
	}

	private FileModel store(String fileName, InputStream in) throws IOException {
		String remotePaths;
		if (isUseMogileFS()) {
			MojiFile mf = ServiceLocator.getInstance().getSpringMojiBean().getFile(fileName);
			try (OutputStream out = mf.getOutputStream()) {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
			}
			// Only the first path that MogileFS reports is recorded.
			remotePaths = mf.getPaths().get(0).toString();
		} else {
			File dir = new File(uploadDir);
			// The result of mkdirs is not checked; if the directory cannot exist, Files.copy below
			// throws IOException.
			dir.mkdirs();
			// REPLACE_EXISTING lets a second upload under the same name overwrite the earlier
			// file.
			Files.copy(in, new File(dir, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
			// Spaces are first encoded as '+' and then turned into %20 for the URL. For example,
			// "a b.png" becomes upload.url + "/a%20b.png".
			remotePaths = uploadUrl + "/" + URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
		}
		// The record is keyed by file name. An existing row only gets the new remotePaths, so
		// repeated uploads of one name keep one record.
		FileModel fm = fileService.getOneFileModel(fileName);
		if (fm == null) {
			fm = new FileModel();
			fm.setFileName(fileName);
			fm.setRemotePaths(remotePaths);
			fileService.create(fm);
		} else {
			fm.setRemotePaths(remotePaths);
			fileService.update(fm);
		}
		return fm;
	}
}
