/*
 * Maps one promotion definition to the promotion_define table through JPA. Each field without
 * @Transient, all held as strings, is a column. The @Transient fields only carry extra data such
 * as related definition ids, customer tags and gift settings and are never persisted. The public
 * constants name the "0"/"1" codes used by flags such as isGiftPromotion and isRelatedGift, whose
 * comments list the same codes. Apart from plain accessors, the only logic is isPromotionFlag,
 * which works out from beginTime and endTime, using the JVM's clock and default time zone, whether
 * today falls outside the promotion's date range.
 */
package com.garrovia.b2b2c.promotion.promotiondefine.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

//表示这是个数据库关联的实体类
@Entity
//用于指定数据库表的详细信息。name:表名
@Table(name = "promotion_define")
//默认数据库数据项对应的属性的注解是@Column。对应关系是1-1。
public class PromotionDefineModel extends BaseModel {

    public static final String TYPE_FLAG_BG = "1";
    public static final String TYPE_FLAG_SRORE = "2";


    /**
     * Flag codes are strings, not booleans, so compare them with equals rather than ==.
     */
    public static final String STATE_FALSE = "0";
    public static final String STATE_TRUE = "1";
    public static final String ISGIFTPROMOTION_FALSE = "0"; //不是赠品促销活动
    public static final String ISGIFTPROMOTION_TRUE = "1";  //是赠品促销活动

    public static final String ISRELATEDGIFT_FALSE = "0"; //不关联常规商品
    public static final String ISRELATEDGIFT_TRUE = "1";  //是关联常规商品

    /**
     * Every persistent string starts as "" rather than null, so a new instance read before any
     * setter returns empty strings; a setter can still store null.
     */
    private String promotionDefineNo = "";            //活动定义编号

    private String promotionName = "";                //活动定义名

    private String privilegeCondition = "";            //优惠条件

    private String privilegeMoney = "";            //优惠金额

    private String privilegeAction = "";            //优惠动作

    private String description = "";                //执行说明

    /**
     * isPromotionFlag needs this and endTime to start with a date in yyyy-MM-dd form; an empty
     * string fails to parse, which makes that method return false.
     */
    private String beginTime = "";                    //活动开始时间

    private String endTime = "";                    //活动结束时间

    private String state = "";                        //活动状态

    private String promotionType = "";                //活动类型

    /**
     * Stored as a string like the promotion dates, but isPromotionFlag does not consult it.
     */
    private String attendBeginTime = "";            //参加活动的商品开始时间

    private String attendEndTime = "";                //参加活动的商品结束时间

    private String storeUuid = "";                    //店铺UUID

    private String storeName = "";                    //店铺名称

    private String createTime = "";                    //创建时间

    private String type = "";


    /**
     * Not written to promotion_define; unlike the string fields it starts as null, so check before
     * reading its length.
     */
    @Transient
    private String[] privilegeUseDefineUuid;        //达到优惠条件后，所享受的优惠包含的活动编号

    /**
     * Not persisted; starts as an empty HashMap so callers can put entries into it directly.
     */
    @Transient
    private Map<String, String> map = new HashMap<String, String>();

    @Transient
    private String reviewState = ""; //审核状态

    /**
     * Not persisted; starts as an empty object so callers can read or fill its fields without a
     * null check.
     */
    @Transient
    private PromotionCustomerModel pcModel = new PromotionCustomerModel(); //用户会员等级

    /**
     * Not persisted and starts as null, like privilegeUseDefineUuid.
     */
    @Transient
    private String[] customerTagUuid;//用户标签

    @Transient
    private String giftType = ""; //用来接收商品赠送形式（1:加价购  2:赠品）

    @Transient
    private String isRelatedGift = ""; //是否关联常规商品（1:是  0:不是）

    @Transient
    private String allState = ""; //用来接收所有状态(例如前台)

    @Transient
    private String isGiftPromotion = ""; //是否赠品促销活动（1:是  0:不是）


    /**
     * Not persisted; starts as an empty object for the same reason as pcModel.
     */
    @Transient
    private PromotionStoreAttendModel psaModel = new PromotionStoreAttendModel();

    @Transient
    private boolean promotionFlag = false;    //上线下线标记

    /**
     * 当前日期不在活动开始与结束日期之间时返回true；日期无法解析时返回false
     */
    public boolean isPromotionFlag() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It is
        // lenient by default, so an out-of-range date such as 2020-13-01 rolls over to 2021-01-01
        // instead of failing.
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Only the date part is parsed, so each bound is midnight at the start of that day.
            // The end bound is moved to the start of the next day, so with an end of 2020-01-10,
            // the flag turns true from the first moment of the 11th.
            Date data1 = myFmt.parse(beginTime);
            Date data2 = myFmt.parse(endTime);
            // Calendar uses the same default time zone as the formatter, so the one-day shift
            // lands on the next local midnight; adding to DAY_OF_MONTH carries across month ends,
            // e.g. 2020-01-31 becomes 2020-02-01.
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(data2);
            endCal.add(Calendar.DAY_OF_MONTH, 1);
            // The whole begin and end days are included. A begin date after the end date never
            // matches, so the method returns true.
            if (data1.getTime() <= new Date().getTime() && new Date().getTime() < endCal.getTimeInMillis()) {

                // Now lies inside the range, so the promotion is current.
                return false;
            }
        } catch (Exception e) {
            // Catching Exception covers both a ParseException for an empty or malformed date and
            // the NullPointerException that parse throws when a date field is null.
            return false;
        }
        // Reached when both dates parse but now is before the begin day or at or after the
        // midnight after the end day; e.g. begin 2020-01-01, end 2020-01-10 and now 2019-12-31
        // gives true.
        return true;

    }

    public void setPromotionFlag(boolean promotionFlag) {

        this.promotionFlag = promotionFlag;

    }

    /**
     * 获取活动定义编号
     *
     * @return 活动定义编号
     */
    public String getPromotionDefineNo() {
        return promotionDefineNo;
    }

    /**
     * 设置活动定义编号
     *
     * @param promotionDefineNo,活动定义编号
     */
    public void setPromotionDefineNo(String promotionDefineNo) {
        this.promotionDefineNo = promotionDefineNo;
    }

    /**
     * 设置活动定义名
     *
     * @param promotionName,活动定义名
     */
    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    /**
     * 获取活动定义名
     *
     * @return 活动定义名
     */
    public String getPromotionName() {
        return promotionName;
    }

    /**
     * 设置优惠条件
     *
     * @param privilegeCondition,优惠条件
     */
    public void setPrivilegeCondition(String privilegeCondition) {
        this.privilegeCondition = privilegeCondition;
    }

    /**
     * 获取优惠条件
     *
     * @return 优惠条件
     */
    public String getPrivilegeCondition() {
        return privilegeCondition;
    }

    /**
     * 设置优惠金额
     *
     * @param privilegeMoney,优惠金额
     */
    public void setPrivilegeMoney(String privilegeMoney) {
        this.privilegeMoney = privilegeMoney;
    }

    /**
     * 获取优惠金额
     *
     * @return 优惠金额
     */
    public String getPrivilegeMoney() {
        return privilegeMoney;
    }

    /**
     * 设置优惠动作
     *
     * @param privilegeAction,优惠动作
     */
    public void setPrivilegeAction(String privilegeAction) {
        this.privilegeAction = privilegeAction;
    }

    /**
     * 获取优惠动作
     *
     * @return 优惠动作
     */
    public String getPrivilegeAction() {
        return privilegeAction;
    }

    /**
     * 设置执行说明
     *
     * @param description,执行说明
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 获取执行说明
     *
     * @return 执行说明
     */
    public String getDescription() {
        return description;
    }

    /**
     * 设置活动开始时间
     *
     * @param beginTime,活动开始时间
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * 获取活动开始时间
     *
     * @return 活动开始时间
     */
    public String getBeginTime() {
        return beginTime;
    }

    /**
     * 设置活动结束时间
     *
     * @param endTime,活动结束时间
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * 获取活动结束时间
     *
     * @return 活动结束时间
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * 设置活动状态
     *
     * @param state,活动状态
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * 获取活动状态
     *
     * @return 活动状态
     */
    public String getState() {
        return state;
    }

    /**
     * 设置活动类型
     *
     * @param promotionType,活动类型
     */
    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * 获取活动类型
     *
     * @return 活动类型
     */
    public String getPromotionType() {
        return promotionType;
    }

    /**
     * 设置参加活动的商品开始时间
     *
     * @param attendBeginTime,参加活动的商品开始时间
     */
    public void setAttendBeginTime(String attendBeginTime) {
        this.attendBeginTime = attendBeginTime;
    }

    /**
     * 获取参加活动的商品开始时间
     *
     * @return 参加活动的商品开始时间
     */
    public String getAttendBeginTime() {
        return attendBeginTime;
    }

    /**
     * 设置参加活动的商品结束时间
     *
     * @param attendEndTime,参加活动的商品结束时间
     */
    public void setAttendEndTime(String attendEndTime) {
        this.attendEndTime = attendEndTime;
    }

    /**
     * 获取参加活动的商品结束时间
     *
     * @return 参加活动的商品结束时间
     */
    public String getAttendEndTime() {
        return attendEndTime;
    }


    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    /**
     * 获取店铺UUID
     *
     * @return 店铺UUID
     */
    public String getStoreUuid() {
        return storeUuid;
    }


    /**
     * Returns the array itself, so changes the caller makes to its elements show through in this
     * object.
     */
    public String[] getPrivilegeUseDefineUuid() {
        return privilegeUseDefineUuid;
    }

    public void setPrivilegeUseDefineUuid(String[] privilegeUseDefineUuid) {
        this.privilegeUseDefineUuid = privilegeUseDefineUuid;
    }

    public PromotionCustomerModel getPcModel() {
        return pcModel;
    }

    /**
     * Replaces the non-null default; passing null leaves the field null.
     */
    public void setPcModel(PromotionCustomerModel pcModel) {
        this.pcModel = pcModel;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAllState() {
        return allState;
    }

    public void setAllState(String allState) {
        this.allState = allState;
    }


    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    /**
     * Returns the raw string: "" when never set, otherwise expected to match ISRELATEDGIFT_TRUE or
     * ISRELATEDGIFT_FALSE.
     */
    public String getIsRelatedGift() {
        return isRelatedGift;
    }

    public void setIsRelatedGift(String isRelatedGift) {
        this.isRelatedGift = isRelatedGift;
    }

    /**
     * Returns the raw string: "" when never set, otherwise expected to match ISGIFTPROMOTION_TRUE
     * or ISGIFTPROMOTION_FALSE.
     */
    public String getIsGiftPromotion() {
        return isGiftPromotion;
    }

    public void setIsGiftPromotion(String isGiftPromotion) {
        this.isGiftPromotion = isGiftPromotion;
    }

    public String getReviewState() {
        return reviewState;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public PromotionStoreAttendModel getPsaModel() {
        return psaModel;
    }

    public void setPsaModel(PromotionStoreAttendModel psaModel) {
        this.psaModel = psaModel;
    }

    public String[] getCustomerTagUuid() {
        return customerTagUuid;
    }

    public void setCustomerTagUuid(String[] customerTagUuid) {
        this.customerTagUuid = customerTagUuid;
    }

    /**
     * Returns the live map, so entries put by the caller are kept in this object.
     */
    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
