package com.garrovia.b2b2c.baseframework.uuidservice.service;

/**
 * Uuid source. The single-argument and two-argument overloads fill in defaults for length, fill
 * character and format. The no-argument form returns a random UUID and keeps no counter.
 */
public interface UuidService {

	/**
	 * @Title: getNextUuid
	 * @Description: 获取一个uuid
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
	public String getNextUuid(String preKey, int length, String fillChar, String formatStr, boolean needFormat, int cacheNum);

	/**
	 * @Title: getNextUuid
	 * @Description: 获取一个uuid
	 * @param preKey
	 *            uuid标示
	 * @return String 根据preKey拼出来的一个Uuid
	 */
	public String getNextUuid(String preKey);

	/**
	 * @Title: getNextUuid
	 * @Description: 获取一个uuid
	 * @param preKey
	 *            uuid标示
	 * @param cacheNum
	 *            每次缓存的uuid数量
	 * @return String 根据preKey拼出来的一个Uuid
	 */
	public String getNextUuid(String preKey,int cacheNum);

	/**
	 * @Title: getNextIntUuid
	 * @Description: 获取一个int型uuid
	 * @param preKey
	 *            每个uuid表示的key
	 * @return int型
	 */
	public int getNextIntUuid(String preKey);

	/**
	 * @Title: getNextIntUuid
	 * @Description: 获取一个int型uuid
	 * @param preKey
	 *            每个uuid表示的key
	 * @param cacheNum
	 *            每次缓存的uuid数量
	 * @return int型
	 */
	public int getNextIntUuid(String preKey,int cacheNum);
	/**
	 * @Title: getNextUuid
	 * @Description:  获取一个随机UUID
	 * @return uuid
	 */
	public String getNextUuid();
}
