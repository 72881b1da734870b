/*
 * Maps the seven privilege type codes, "1" to "7", to display names looked up through
 * MessageHelper.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo;

import com.garrovia.b2b2c.baseframework.message.MessageHelper;

/**
 * 优惠政策类型
 */
public enum PromotionDefineType {
	/**
	 * Each name is fetched once, when the enum class is initialized, and is not refreshed
	 * afterwards.
	 */
	REDUCEPRICE("1", MessageHelper.getMessage("promotionprivilegeprice.m.reducePrice")),
    FREIGHTFREE("2", MessageHelper.getMessage("promotionprivilegeprice.m.freightFree")),
    SINGLEGIFT("3", MessageHelper.getMessage("promotionprivilegeprice.m.singleGift")),
    CARTGIFT("4", MessageHelper.getMessage("promotionprivilegeprice.m.cartGift")),
    SINGLESENDINVENTED("5", MessageHelper.getMessage("promotionprivilegeprice.m.singleSendInvented")),
    CARTSENDINVENTED("6", MessageHelper.getMessage("promotionprivilegeprice.m.cartSendInvented")),
    BUYLESS("7", MessageHelper.getMessage("promotionprivilegeprice.m.buyLess"));
	/**
	 * Both fields are set only by the constructor, which overwrites the empty defaults for every
	 * constant.
	 */
	private String value = "";
	private String name = "";
	
	PromotionDefineType(String value, String name) {
        this.value = value;
        this.name = name;
    }
	
	/**
     * 获取代码
     * 
     * @return 代码
     */
    public String getValue() {
        return value;
    }
    
    /**
     * 获取名称
     * 
     * @return 名称
     */
    public String getName() {
        return name;
    }
	
	/**
	 * 根据活动类型获取活动名称
	 * 
	 * @param String value 活动类型
	 * @return String 活动名称
	 */
	public static String getNameByValue(String value) {
		// Linear scan over the constants. For example, "3" returns SINGLEGIFT's name, while an
		// unknown code or null matches nothing and yields an empty string.
		for (PromotionDefineType p : PromotionDefineType.values()) {
            if (p.getValue().equals(value)) {
                return p.getName();
            }
        }
        return "";
	}

}
