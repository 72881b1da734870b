package com.garrovia.b2b2c.baseframework.uuidservice.interactive;

import com.garrovia.b2b2c.baseframework.exception.LogException;
import com.garrovia.b2b2c.baseframework.moduleinteractive.ModuleInteractiveCallHelper;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Remote client for UuidService, used when the distributed uuid service is enabled; it retries
 * instead of failing on the first remote error.
 */
@Service
public class UuidInteractive {
	@Autowired
	private ModuleInteractiveCallHelper mih = null;

	/**
	 * 通过远程UuidService获取uuid. 每轮最多尝试3次, 每次失败后等待10毫秒;
	 * 每轮结束后等待 轮次*10 毫秒, 最多1000轮, 仍取不到则抛出LogException.
	 * 
	 * @Title: getNextUuid
	 * @Description: 远程获取一个uuid
	 * @param preKey
	 *            uuid标示
	 * @param length
	 *            uuid长度
	 * @param fillChar
	 *            不足长度的填充字符
	 * @param formatStr
	 *            ， #符号代表uuid位置
	 * @param needFormat
	 *            true 表示需要使用formatStr 格式化一个uuid，false 表示不需要格式化
	 * @param cacheNum
	 *            每次缓存的uuid数量
	 * @return String 一个uuid，如果不足length长度，将用fillChar 填充
	 */
	public String getNextUuid(String preKey, int length, String fillChar, String formatStr, boolean needFormat, int cacheNum) {

		Map<String, Object> mapParams = new HashMap<String, Object>();
		mapParams.put("preKey", preKey);
		mapParams.put("length", length);
		mapParams.put("fillChar", fillChar);
		// A null formatStr is sent as the text "null", because of the string concatenation.
		mapParams.put("formatStr", "" + formatStr);
		mapParams.put("needFormat", needFormat);
		mapParams.put("cacheNum", cacheNum);

		int loopTimes = 1000;
		int tryTimes = 3;
		int sleepTime = 10;

		String getUuid = "";
		for (int i = 0; i < loopTimes; i++) {
			if (getUuid == null || getUuid.trim().length() == 0) {

				for (int j = 0; j < tryTimes; j++) {
					if (getUuid == null || getUuid.trim().length() == 0) {
						try {
							// Operation type "1" is handled by UuidInteractiveController as the
							// formatted-uuid call. Any exception, or an empty or blank result,
							// falls through to the short sleep and the next try.
							getUuid = withoutError(mih.call("UuidService", "1", mapParams));
							if (getUuid != null && getUuid.trim().length() > 0) {
								return getUuid;
							}
						} catch (Exception e) {
						}
						try {
							Thread.sleep(sleepTime);
						} catch (Exception e) {
						}
					} else {
						break;
					}
				}

				try {
					// Back-off grows linearly: round 0 does not wait, round 999 waits 9990 ms. In
					// the worst case the round waits add up to about 83 minutes before the
					// exception below.
					Thread.sleep(i * sleepTime);
				} catch (Exception e) {
				}

			} else {
				return getUuid;
			}
		}

		if (getUuid == null || getUuid.trim().length() == 0) {
			throw new LogException("uuid.remote.get.failed");
		}

		return getUuid;
	}

	/**
	 * ModuleInteractiveCallHelper answers a failed call with "{errorMsg:'...'}"; that is no uuid, so it
	 * counts as an empty reply and the call is tried again.
	 */
	private String withoutError(String reply) {
		return reply != null && reply.startsWith("{errorMsg:") ? "" : reply;
	}

	/**
	 * 通过远程UuidService获取int型uuid. 每轮最多尝试3次, 每次失败后等待10毫秒;
	 * 每轮结束后等待 轮次*10 毫秒, 最多1000轮, 仍取不到则抛出LogException.
	 * 
	 * @Title: getNextIntUuid
	 * @Description: 远程获取一个int型uuid
	 * @param preKey
	 *            每个uuid表示的key
	 * @param cacheNum
	 *            每次缓存的uuid数量
	 * @return 一个整型uuid, 远程返回值无法解析为整数时返回0
	 */
	public int getNextIntUuid(String preKey, int cacheNum) {
		Map<String, Object> mapParams = new HashMap<String, Object>();
		mapParams.put("preKey", preKey);
		mapParams.put("cacheNum", cacheNum);

		int loopTimes = 1000;
		int tryTimes = 3;
		int sleepTime = 10;

		String getUuid = "";
		for (int i = 0; i < loopTimes; i++) {

			if (getUuid == null || getUuid.trim().length() == 0) {
				for (int j = 0; j < tryTimes; j++) {
					if (getUuid == null || getUuid.trim().length() == 0) {
						try {
							// Operation type "2" makes the controller return the int as a string,
							// which is parsed here.
							getUuid = withoutError(mih.call("UuidService", "2", mapParams));
							if (getUuid != null && getUuid.trim().length() > 0) {
								// A value that cannot be parsed throws NumberFormatException. The
								// catch below swallows it and the call is tried again.
								return Integer.parseInt(getUuid);
							}
						} catch (Exception e) {
						}

						try {
							Thread.sleep(sleepTime);
						} catch (Exception e) {
						}
					} else {
						break;
					}
				}

				try {
					Thread.sleep(i * sleepTime);
				} catch (Exception e) {
				}

			} else {
				return 0;
			}
		}
		if (getUuid == null || getUuid.trim().length() == 0) {
			throw new LogException("uuid.remote.get.failed");
		}

		return 0;
	}

}
