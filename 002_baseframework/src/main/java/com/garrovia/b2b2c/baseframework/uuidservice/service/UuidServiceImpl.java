/*
 * Hands out numbers counted per key, optionally padded and set into a pattern, or random hex
 * UUIDs. When the ServiceLocator configuration enables the distributed service, both main methods
 * pass the call to the UuidInteractive bean instead. Otherwise counters live in two static maps
 * that setMap loads once from the sys_uuid table. The table keeps a high-water mark, so numbers
 * are reserved in blocks of cacheNum and the database is written only when a block is used up.
 */
package com.garrovia.b2b2c.baseframework.uuidservice.service;

import com.garrovia.b2b2c.baseframework.servicelocator.ServiceLocator;
import com.garrovia.b2b2c.baseframework.uuidservice.dao.UuidDAO;
import com.garrovia.b2b2c.baseframework.uuidservice.interactive.UuidInteractive;
import com.garrovia.b2b2c.baseframework.uuidservice.vo.UuidModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.stereotype.Service;

@Service
public class UuidServiceImpl implements UuidService {

	@Autowired
	private UuidDAO dao = null;
	/**
	 * Keys are cut to their last preKeyLen characters, and defaultTotalNum minus preKeyLen is the
	 * pad length for the short overloads.
	 */
	private int preKeyLen = 10;
	private int defaultTotalNum = 20;
	private int defaultCacheNum = 20;

	public void setPreKeyLen(int preKeyLen) {
		this.preKeyLen = preKeyLen;
	}

	public void setDefaultCacheNum(int defaultCacheNum) {
		this.defaultCacheNum = defaultCacheNum;
	}
	
	public void setDefaultTotalNum(int defaultTotalNum) {
		this.defaultTotalNum = defaultTotalNum;
	}


	/**
	 * mapDbNum holds the reserved upper bound stored per key and mapNowNum the last number issued;
	 * being static, they are shared by every instance.
	 */
	private static Map<String, Integer> mapDbNum = new HashMap<>(); // 标志如果map当前的值到达成库的值时,
																	// 同步一次数据库
	private static Map<String, Integer> mapNowNum = new HashMap<>(); // 表示当前使用到的uuid

	@Override
	public String getNextUuid() {
		// 32 hex characters.
		return UUID.randomUUID().toString().replace("-", "");
	}
	@Override
	public String  getNextUuid(String preKey,int cacheNum) {
		// Example: "tbl_abcdefg" is cut to "bl_abcdefg", the pattern becomes "bl_abcdefg#", and
		// number 1 padded to 10 gives "bl_abcdefg0000000001".
		return getNextUuid(preKey, defaultTotalNum-preKeyLen, "0", substractPreKey(preKey)+"#", true, cacheNum);
	}

	@Override
	public String getNextUuid(String preKey) {
		return getNextUuid(preKey,defaultCacheNum);
	}

	@Override
	public String getNextUuid(String preKey, int length, String fillChar, String formatStr, boolean needFormat, int cacheNum) {
		if (ServiceLocator.getInstance().getScm().isUseDistributeUuidService()) {
			String getUuid = getUuidInteractive().getNextUuid(preKey, length, fillChar, formatStr, needFormat, cacheNum);
			return getUuid;
		}

		setMap();

		// Keys sharing their last preKeyLen characters share one counter.
		preKey = substractPreKey(preKey);

		String uuidStr = "";

		// 获取int型 uuid
		int nextUuid = getNextIntUuid(preKey, cacheNum);

		if (needFormat) { // 如果需要格式化
			String formatUuidStr = getFormatUuid(nextUuid, length, fillChar);

			// Every '#' gets the padded number; a pattern without '#' comes back unchanged.
			uuidStr = formatStr.replace("#", formatUuidStr);
		} else {
			uuidStr = nextUuid + "";
		}

		return uuidStr;
	}

	private UuidInteractive getUuidInteractive() {
		UuidInteractive uuidInteractive = (UuidInteractive) ServiceLocator.getInstance().getCtx().getBean("uuidInteractive");
		return uuidInteractive;
	}

	@Override
	public synchronized int getNextIntUuid(String preKey, int cacheNum) {
		if (ServiceLocator.getInstance().getScm().isUseDistributeUuidService()) {
			int getUuid = getUuidInteractive().getNextIntUuid(preKey, cacheNum);
			return getUuid;
		}

		setMap();

		Integer nowUuid = mapNowNum.get(preKey);
		// First use of a key writes a row reserving 1..cacheNum and issues 1.
		if (nowUuid == null || nowUuid == 0) { // 数据库中不存在此类型的UUID
			nowUuid = 1;

			UuidModel um = new UuidModel();
			um.setPreKey(preKey);
			um.setUuid(cacheNum);

			dao.create(um);

			mapDbNum.put(preKey, cacheNum);
			mapNowNum.put(preKey, 1);

		} else {
			nowUuid = nowUuid + 1;

			// With cacheNum 20, the 21st call finds 20 <= 20 and raises the stored bound to 40.
			// After a restart both maps start at 40, so issuing resumes at 41 and unissued numbers
			// are skipped, never repeated.
			if (mapDbNum.get(preKey) <= mapNowNum.get(preKey)) {
				// 缓存用尽, 向数据库再申请cacheNum个
				int num = mapDbNum.get(preKey);

				mapDbNum.put(preKey, num + cacheNum);
				mapNowNum.put(preKey, nowUuid);

				dao.update(preKey, num + cacheNum);

			} else {
				mapNowNum.put(preKey, nowUuid);
			}
		}

		return nowUuid;
	}

	@Override
	public int getNextIntUuid(String preKey) {
		return getNextIntUuid(preKey, defaultCacheNum);
	}

	private synchronized void setMap() {
		// Loads only while mapDbNum is empty, so later rows are never reread.
		if (mapDbNum.size() == 0) {
			List<UuidModel> col = dao.getAll();
			for (UuidModel um : col) {
				mapDbNum.put(um.getPreKey(), um.getUuid());
				mapNowNum.put(um.getPreKey(), um.getUuid());
			}
		}
	}

	private String substractPreKey(String preKey) {
		String str = preKey.trim();
		if (str.length() > preKeyLen) {
			str = str.substring(str.length() - preKeyLen);
		}
		return str;
	}

	private String getFormatUuid(int nextUuid, int length, String fillChar) {
		StringBuffer buffer = new StringBuffer("");
		// With length 5 and number 42, three fill strings are added, giving "00042"; a number
		// longer than length gets no padding and is not cut.
		int len = length - (nextUuid + "").length();
		for (int i = 0; i < len; i++) {
			buffer.append(fillChar);
		}
		buffer.append(nextUuid + "");

		return buffer.toString();
	}

	/**
	 * Builds the context and registers it with ServiceLocator first, because the service reads its
	 * configuration through it.
	 */
	public static void main(String[] args) {
		ApplicationContext ctx = new ClassPathXmlApplicationContext("applicationContext.xml");
		ServiceLocator.getInstance(ctx);

		UuidService api = (UuidService) ctx.getBean("uuidServiceImpl");

		String s = api.getNextUuid("tbl_abcdefg");
		System.out.println("s==" + s);
		String str = api.getNextUuid("ARequest", 5, "0", "A公司需求字第#号", true, 10);
		System.out.println("str===" + str);
		String str1 = api.getNextUuid("tbl_user2", 5, "M", "Javass_Student_#_号", true, 10);
		System.out.println("str===" + str1);
		String str2 = api.getNextUuid("tbl_user2", 5, "0", "Javass_#_Student号", true, 10);
		System.out.println("str===" + str2);
		String str3 = api.getNextUuid("tbl_user2", 5, "0", "Javass_Student_#_号", true, 10);
		System.out.println("str===" + str3);
		
	}


}
