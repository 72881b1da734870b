package com.garrovia.b2b2c.promotion.frontshow.service;

import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsModel;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.frontshow.vo.PromotionInteactiveModel;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;

import java.util.List;

/**
 * Front-end entry points for coupons and promotions shown to shoppers; customeruuid is passed
 * empty when the shopper is not logged in.
 */
public interface PromotionWebInteractive {

	/**
	 * 根据优惠券使用类型或领取方式显示卖家的优惠券列表
	 *
	 * @param storeuuid   商家uuid
	 * @param customeruuid
	 * @param scope       使用范围
	 * @param collectType 领取方式
	 * @return
	 */
	public List<CouponTypeModel> getCouponsByStoreUuid(String storeuuid, String customeruuid, String scope, String collectType);

	/**
	 * 根据用户查询用户可领的优惠券数量（即可以领取的优惠券类型数量） (也有可能是可用的)
	 *
	 * @param customeruuid
	 * @param scope
	 * @return
	 */
	public int getCouponsCountByCustomerUuid(String customeruuid, String scope);

	/**
	 * 根据商户uuid和用户uuid：
	 * 1.查询当前商户正在使用的，跟用户相关的促销，
	 * 比如：此用户成功给此店铺绑定过，或者此促销是这个店铺的，那么这个促销信息。但还要保证用户对这个活动是有参与资格得，
	 * 否则这个营销活动不显示在整个列表里，需要进行正常的各种判断：满多少钱，满多少个，赠送的数量多少等，根据用户需求，对活动的适用商品进行处理；
	 * 2.然后分别查询这些活动的会员等级、活动是为单个产品发的还是为订单发的、商品属性、所属商家等数据，
	 * 3.分析用户在这个商户中加入购物车的元素（用户、订单金额、修改订单的数量、总数、选择的商品、选择的商品数量），
	 * 符合要求，那么就再根据活动的“发放的数据特征”选择把这些数据传递过去。
	 *
	 * @param storeuuid
	 * @param customeruuid
	 * @return
	 */
	public List<PromotionInteactiveModel> getStorePromotions(String storeuuid, String customeruuid);

	/**
	 * 获取当前订单金额可用的适用于当前用户等级的营销活动
	 * 当用户执行提交订单的动作时，获取当前的总金额，总数量、和当前所有的产品及数量，价格（传入到一个List中），对应的数组中
	 * 返回值是这次订单可用得所有的活动
	 * 满减、满赠、赠送优惠券、领取优惠券、赠送积分、抽奖，这几个订单的信息
	 * （后续开发）会员等级编号、店铺编号
	 *
	 * @param customeruuid 用户uuid ,如果用户未登录，就传递空
	 * @param storeuuid    店铺uuid,整个展示，不按照店铺编号处理。
	 * @param OrderPrice   订单金额
	 * @param products     当前订单中的商品信息，放在一个数组里面
	 * @return 返回值是这次订单可用得所有的活动
	 */
	public List<PromotionInteactiveModel> getOrderSuitablePromotions(String storeuuid, String customeruuid, double OrderPrice,
																	 List<Object[]> products);

	/**
	 * 在点开一个产品的页面的时候，获取当前的产品对应的营销信息
	 * 当用户执行提交订单的动作时，获取当前的总金额，总数量、和当前所有的产品及数量，价格（传入到一个List中），对应的数组中
	 * 返回值是这次订单可用得所有的活动
	 * 满减、满赠、赠送优惠券、领取优惠券、赠送积分、抽奖，这几个订单的信息
	 * （后续开发）会员等级编号、店铺编号
	 *
	 * @param customeruuid 用户uuid ,如果用户未登录，就传递空
	 * @param storeuuid    店铺uuid,整个展示，不按照店铺编号处理。
	 * @param Prices       产品单价
	 * @param num          产品数量
	 * @param ProductType  产品类型（产品分类）
	 * @return 返回值是这次订单可用得所有的活动
	 */
	public List<PromotionInteactiveModel> getProductSuitablePromotions(String storeuuid, double Prices, int num,
																	   String ProductType, String customeruuid);

	/**
	 * (基于屏幕上显示的商铺)根据时间和用户uuid获取到赠送产品的营销活动，并且判断用户的优惠券是否达到赠送优惠券的条件，达到赠送优惠券条件时参与活动中奖，并返回中奖的信息
	 *
	 * @param storeuuid
	 * @param customeruuid
	 * @return
	 */
	public List<PromotionInteactiveModel> getProductJoinedPromotions(String storeuuid, String customeruuid, String productuuid);

	/**
	 * 下载优惠券
	 *
	 * @param customeruuid
	 * @param typeuuid
	 * @return
	 */
	public String customerDownLoadCoupon(String customeruuid, String typeuuid);

	/**
	 * 当用户执行提交订单的动作时，获取当前的总金额，获取满足订单信息和促销活动信息的可用优惠券
	 *
	 * @param customeruuid
	 * @param storeuuid
	 * @param orderprice   订单总金额
	 * @return
	 */
	public List<CouponDetailsModel> getOrderSuitableCoupon(String customeruuid, String storeuuid, double orderprice);

	/**
	 * 根据营销的活动uuid当查询当前的营销活动
	 *
	 * @param uuid
	 * @return
	 */
	public PromotionDefineModel getPromotionDefineByUuid(String uuid);

	/**
	 * 根据优惠券编号获取优惠券的信息
	 *
	 * @param couponuuid
	 * @return
	 */
	public CouponDetailsModel getCouponDetailsByUuid(String couponuuid);

	/**
	 * 当用户使用优惠券之前，把优惠券修改成已使用的状态。
	 *
	 * @param couponuuid
	 */
	public String updateCouponDetail(String couponuuid, String customeruuid);

	/**
	 * 根据营销活动uuid查询赠送的产品或积分在数据库中对应的编号
	 *
	 * @param Promotionuuid
	 * @return
	 */
	public List<PromotionDeDeParamModel> getGiftsByPromotionUuid(String Promotionuuid, String storeuuid);

}
