/*
 * Serves the storefront side of promotions and coupons. It lists the coupons a customer can still
 * claim, works out which promotions apply to an order or to one product and what the amount comes
 * to after them, and lets a customer claim or use a coupon. Each promotion lookup passes through
 * getPromotionByProductUuid, which keeps only definitions whose level and tag audience includes
 * the customer. The order and product paths then walk each promotion's detail rules in list order,
 * pricing them with doCountCost or inline formulas and collecting gifts through
 * getGiftsByPromoUuid. Rules sharing a main step form a group, and once one rule of a group
 * applies the following rules of that group are skipped.
 */
package com.garrovia.b2b2c.promotion.frontshow.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.cms.storetags.service.StoreTagsInteractive;
import com.garrovia.b2b2c.cms.storetags.vo.StoreTagsModel;
import com.garrovia.b2b2c.customermgr.customer.service.CustomerService;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;
import com.garrovia.b2b2c.customermgr.customerstorelevel.vo.CustomerStoreLevelModel;
import com.garrovia.b2b2c.customermgr.storeback.service.customerstorelevel.CustomerStoreLevelInteractive;
import com.garrovia.b2b2c.customermgr.storeback.service.customerstorelevel.CustomerStoreLevelService;
import com.garrovia.b2b2c.promotion.coupondetails.service.CouponDetailsService;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsModel;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsQueryModel;
import com.garrovia.b2b2c.promotion.coupontype.service.CouponTypeService;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeQueryModel;
import com.garrovia.b2b2c.promotion.frontshow.service.PromotionWebInteractive;
import com.garrovia.b2b2c.promotion.frontshow.vo.PromotionInteactiveModel;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.service.PrivilegeUseDeParamService;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.vo.PrivilegeUseDeParamModel;
import com.garrovia.b2b2c.promotion.promotioncustomer.service.PromotionCustomerService;
import com.garrovia.b2b2c.promotion.promotiondedeparam.service.PromotionDeDeParamService;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamModel;
import com.garrovia.b2b2c.promotion.promotiondefine.service.PromotionDefineService;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.service.PromotionDefineDetailService;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.vo.PromotionDefineDetailModel;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionDefineType;
import com.garrovia.b2b2c.promotion.promotionstoreattend.service.PromotionStoreAttendService;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.service.PromotionStoreAttendDetailService;
import com.garrovia.b2b2c.promotion.promotionusedefine.service.PromotionUseDefineService;
import com.garrovia.b2b2c.promotion.storeback.service.promotionstoreattend.StorePromotionStoreAttendService;
import com.garrovia.b2b2c.promotion.storeback.web.promotionstoreattend.vo.ProductWebModel;
import com.garrovia.b2b2c.vipclub.vipclubintegrallog.service.VipclubIntegralLogInteractive;
import com.garrovia.b2b2c.vipclub.vipclubintegrallog.vo.IntegralType;
import com.garrovia.b2b2c.vipclub.vipclubintegralstat.service.VipclubIntegralStatInteractive;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
@Transactional
public class PromotionWebInteractiveImpl implements PromotionWebInteractive{

    @Autowired
    private UuidService us;
    @Autowired
    private CouponTypeService couponTypeService;
    @Autowired
    private CouponDetailsService couponDetailsService;
    @Autowired
    private PromotionDefineService promotionDefineService;
    @Autowired
    private PromotionCustomerService promotionCustomerService;
    @Autowired
    private CustomerService customerService;
    @Autowired
    private CustomerStoreLevelService customerStoreLevelService;
    @Autowired
    private CustomerStoreLevelInteractive customerStoreLevelInteractive;
    @Autowired
    private PromotionDefineDetailService pddService;
    @Autowired
    private PromotionUseDefineService promotionUseDefineService;
    @Autowired
    private PrivilegeUseDeParamService privilegeUseDeParamService;
    @Autowired
	private StorePromotionStoreAttendService storePromotionStoreAttendService;
    @Autowired
	private PromotionStoreAttendService promotionStoreAttendService;
    @Autowired
	private PromotionStoreAttendDetailService promotionStoreAttendDetailService;
    @Autowired
	private StoreTagsInteractive storeTagsInteractive;
    @Autowired
	private PromotionDeDeParamService promotionDeDeParamService;
    @Autowired
	private VipclubIntegralStatInteractive vipclubIntegralStatInteractive;
    @Autowired
	private VipclubIntegralLogInteractive vipclubIntegralLogInteractive;

    public List<CouponTypeModel> getCouponsByStoreUuid(String storeUuid,
			String customerUuid, String collectType,String scope) {
		// Returns the store's coupon types for the given collect type and scope, minus those this
		// customer has already claimed up to the type's limit.
		CouponTypeQueryModel qm = new CouponTypeQueryModel();
		qm.setStoreUuid(storeUuid);
		qm.setCollectType(collectType);
		qm.setScope(scope);
		List<CouponTypeModel> storeExistList = couponTypeService.getCouponsByStoreUuid(qm);
		if (storeExistList != null && storeExistList.size() > 0) {
			// Each row pairs a coupon type uuid (obj[0]) with the number of that type the customer
			// holds (obj[1], parsed as an int).
			List<Object[]> customerCoupons = couponDetailsService.getCustomerCoupon(customerUuid,storeUuid);
		    List<CouponTypeModel> removeList=new ArrayList<CouponTypeModel>();
			if (customerCoupons != null && customerCoupons.size() > 0) {
				for (CouponTypeModel m : storeExistList) {
					for (Object[] obj : customerCoupons) {
						if (m.getUuid().equals(obj[0])) {
							// A type is hidden once the customer's count reaches its limit. For
							// example, with limit 2 a row count of 2 removes it, while a count of
							// 1 keeps it.
							if (m.getLimitNum() <= Integer.parseInt(obj[1].toString())) {
								removeList.add(m);
							}
						}
					}
				}
				// Removal goes through the model's equals. A type matched by several rows may sit
				// in removeList more than once, and removeAll accepts that.
				storeExistList.removeAll(removeList);
				return storeExistList;
			} else {
				return storeExistList;
			}
		}
		// Null, not an empty list, when the store has no matching coupon types, so callers must
		// handle both null and a filtered result.
		return null;
	}

	public int getCouponsCountByCustomerUuid(String customerUuid,
			String storeUuid) {
		CouponDetailsQueryModel qm = new CouponDetailsQueryModel();
		qm.setCustomerUuid(customerUuid);
		qm.setStoreUuid(storeUuid);
		// An empty customer uuid short-circuits to 0 without querying. The query model built above
		// is only used for a non-empty uuid.
		if(StringUtil.isEmpty(customerUuid)){
		    return 0;
		}
		return couponDetailsService.getCouponsCountByCustomerUuid(qm);
	}

	public List<PromotionInteactiveModel> getStorePromotions(String storeUuid,
			String customerUuid) {
        // Lists the store's promotions loaded with type argument "2", filtered by customer
        // eligibility, carrying only uuid and name with no price calculation. The result is never
        // null and is empty when none qualify.
        List<PromotionInteactiveModel> list=new ArrayList<PromotionInteactiveModel>();  //最终的促销活动
        List<PromotionDefineModel> pdms=promotionDefineService.getAllByStoreUuid(storeUuid,"2");
        pdms=getPromotionByProductUuid(pdms,customerUuid,storeUuid);
        if(pdms!=null&&pdms.size()>0){
        	for(PromotionDefineModel pdm:pdms){
            	PromotionInteactiveModel m=new PromotionInteactiveModel();
                m.setPromotionUuid(pdm.getUuid());
                m.setPromotionName(pdm.getPromotionName());
                list.add(m);
            }
            return list;
        }
		return list;
	}
	
	/**
	 *             1...促销的所有规则，根据下一步独立性字段对促销规则分组
              2...按顺序遍历促销规则，如果当前规则的下一步为0，则执行此规则并修改当前阶段总费用，否则判断当前规则的阶段为多少
              3...如果此规则阶段不同与上一次规则的阶段，则执行此阶段的计算并修改当前阶段总费用
     *            1..定制相同的计算，不相同的计算执行后跳出
     *            2..记录修改后的总费用
	 */
	public List<PromotionInteactiveModel> getOrderSuitablePromotions(String storeUuid,String customerUuid,double orderMoney,List<Object[]> productObj) {
        // For each eligible store promotion, computes the payable amount after its rules and keeps
        // the promotion only if at least one rule applied. Each productObj row is [product id
        // String, price String]. The returned reduceMoney is rounded to two decimals.
        List<PromotionInteactiveModel> promotionList=new ArrayList<PromotionInteactiveModel>();  //最终的促销活动
        List<PromotionDefineModel> pdms=promotionDefineService.getAllByStoreUuid(storeUuid,"2");
        pdms=getPromotionByProductUuid(pdms,customerUuid,storeUuid);
        if(pdms!=null&&pdms.size()>0){
            for(PromotionDefineModel pdm:pdms){
            	PromotionInteactiveModel m=new PromotionInteactiveModel();
            	// Counts the rules that applied in this promotion; it decides whether the
            	// promotion is returned.
            	int mark=0; 											   //记录是否需要显示
            	// Running amount. In the whole-order branch it feeds each rule in turn, so every
            	// applied rule works on the result of the previous one.
            	double reduceMoney=orderMoney;					  		   //当前活动优惠后的金额
            	List<String> promotionTypes=new ArrayList<String>();  	   //记录执行了的活动类型
            	List<String> productGiftIds=new ArrayList<String>();       //赠品id
            	 Map<String,String> couponGifts=new HashMap<String,String>(); //优惠券赠品id ,名字
            	// The store's participation record for this promotion. When it is null, no rules
            	// run, mark stays 0 and the promotion is left out.
            	PromotionStoreAttendModel psam=storePromotionStoreAttendService.getPromoStoreAttendByPromoDefineUuid(pdm.getUuid(), storeUuid);
            	if(psam!=null){
            		List<PromotionDefineDetailModel> pddms=pddService.getByPromotionDefineUuid(pdm.getUuid());
            		// allState "1" applies the rules to the whole order amount; "0" applies them
            		// only to products listed in the participation details. Any other value leaves
            		// mark at 0.
            		if("1".equals(psam.getAllState())){
            			if(pddms!=null&&pddms.size()>0){
                			int markNextStep=0;                 						//上一次执行的阶段
                    		for(int n=0;n<pddms.size();n++){
                    			PromotionDefineDetailModel pddm=pddms.get(n);
                    			String promotionType=promotionUseDefineService.getPromotionTypeByUseDefineUuid(pddm.getPrivilegeUseDefineUuid());
                    			PrivilegeUseDeParamModel pudpm=privilegeUseDeParamService.getPriUseDeParamModelByProUuid(pddm.getPrivilegeUseDefineUuid());
                    			if(pudpm!=null){
                        			// Rules with next step 0 are independent: each one is
                        			// evaluated regardless of groups and chains on the running
                        			// amount.
                        			if(pddm.getNextStep()==0){						//如果为0，则执行此步骤
                        				Map<String,String> map=doCountCost(reduceMoney,promotionType,pudpm);
                        				reduceMoney=Double.parseDouble(map.get("reduceMoney"));
                        				if(Boolean.parseBoolean(map.get("mark"))){
                        					promotionTypes.add(promotionType);
                        					mark++;
                        				}
                        			}else{											//大于0，则执行此算法，依次按顺序执行
                        				// A stepped rule runs unless the last rule that applied
                        				// had the same main step. A rule whose threshold is not
                        				// met leaves markNextStep unchanged, so the next rule of
                        				// the group is tried. Example: A(main 1, minus 20 over
                        				// 200) then B(main 1, minus 10 over 100). An order of 150
                        				// fails A and B gives 140; an order of 250 gets A's 230
                        				// and B is skipped. Only the last applied group is
                        				// compared, so a group's rules must sit next to each other
                        				// in the list.
                        				if(markNextStep!=pddm.getMainStep()){		//如果阶段不同，则执行此阶段算法
                        					Map<String,String> map=doCountCost(reduceMoney,promotionType,pudpm);
                        					reduceMoney=Double.parseDouble(map.get("reduceMoney"));
                        					if(Boolean.parseBoolean(map.get("mark"))){
                        						markNextStep=pddm.getMainStep();
                        						promotionTypes.add(promotionType);
                        						mark++;
                        					}
                        				}
                        			}
                        			//根据活动类型插入赠品数据
                					if(promotionType.equals(PromotionDefineType.CARTGIFT.getValue())){
                						if(promotionTypes.contains(PromotionDefineType.CARTGIFT.getValue())){
                							getGiftsByPromoUuid(pdm.getUuid(),storeUuid,productGiftIds,couponGifts);
                						}
                					}
                    			}
                    		}
                		}
            		}else if("0".equals(psam.getAllState())){
            			// Product uuids that take part in this promotion for this store.
            			List<String> productUuids=promotionStoreAttendDetailService.getProductIdsByPromotionUuid(psam.getUuid());
            			// When there are no participating products or no cart rows, nothing is
            			// computed and the promotion is not returned.
            			if(productUuids!=null&&productUuids.size()>0&&productObj!=null&&productObj.size()>0){
                			double totalCost=0;
                			double payTotalCost=0;
                			// Splits the cart: participating product prices go into totalCost and
                			// all others into payTotalCost. For example, rows (p1,"100") and
                			// (p2,"30") with only p1 participating give totalCost 100 and
                			// payTotalCost 30. The price must be a String holding a number,
                			// because of the cast and parse.
                			for(Object[] obj:productObj){
                				boolean flag=true;
                				String productId=(String) obj[0];
                				double productCost=Double.parseDouble((String)obj[1]);
                				for(String productUuid:productUuids){
                					if(productId.equals(productUuid)){
                						totalCost+=productCost;
                						flag=false;
                						break;
                					}
                				}
                				if(flag){
                					payTotalCost+=productCost;
                				}
                			}
            				if(pddms!=null&&pddms.size()>0){
                    			int markNextStep=0;                 					//上一次执行的阶段
                        		for(int n=0;n<pddms.size();n++){
                        			PromotionDefineDetailModel pddm=pddms.get(n);
                        			String promotionType=promotionUseDefineService.getPromotionTypeByUseDefineUuid(pddm.getPrivilegeUseDefineUuid());
                        			PrivilegeUseDeParamModel pudpm=privilegeUseDeParamService.getPriUseDeParamModelByProUuid(pddm.getPrivilegeUseDefineUuid());
                        			if(pudpm!=null){
                            			if(pddm.getNextStep()==0){						//如果为0，则执行此步骤
                            				// Here rules take totalCost as input, and totalCost
                            				// moves only when a rule applies, so a rule that
                            				// misses its threshold does not change the base for
                            				// the next one.
                            				Map<String,String> map=doCountCost(totalCost,promotionType,pudpm);
                            				reduceMoney=Double.parseDouble(map.get("reduceMoney"));
                            				if(Boolean.parseBoolean(map.get("mark"))){
                            					promotionTypes.add(promotionType);
                            					mark++;
                            					totalCost=reduceMoney;
                            				}
                            			}else{											//大于0，则执行此算法，依次按顺序执行
                            				if(markNextStep!=pddm.getMainStep()){		//如果阶段不同，则执行此阶段算法
                            					Map<String,String> map=doCountCost(totalCost,promotionType,pudpm);
                            					reduceMoney=Double.parseDouble(map.get("reduceMoney"));
                            					if(Boolean.parseBoolean(map.get("mark"))){
                            						markNextStep=pddm.getMainStep();
                            						promotionTypes.add(promotionType);                //添加活动类型
                            						mark++;
                            						totalCost=reduceMoney;
                            					}
                            				}
                            			}
                            			//根据活动类型插入赠品数据
                    					if(promotionType.equals(PromotionDefineType.CARTGIFT.getValue())){
                    						if(promotionTypes.contains(PromotionDefineType.CARTGIFT.getValue())){
                    							getGiftsByPromoUuid(pdm.getUuid(),storeUuid,productGiftIds,couponGifts);
                    						}
                    					}
                        			}
                        		}
                    		}
            				// Adds the non-participating products back. Continuing the example, a
            				// 20 reduction makes reduceMoney 80, and adding 30 gives 110.
            				reduceMoney+=payTotalCost;//不参加活动产品的费用
            			}
            		}
            	}
            	// Only promotions with at least one applied rule are returned, carrying their
            	// gifts, applied types and amount.
            	if(mark>0){                         //需要显示
            		m.setPromotionUuid(pdm.getUuid());
                	m.setPromotionName(pdm.getPromotionName());
                	m.setProductGiftIds(productGiftIds);
                	m.setCouponGifts(couponGifts);
                	// The pattern "###0.00" rounds to two decimals (DecimalFormat's default
                	// HALF_EVEN), and the text is parsed back into a double.
                	DecimalFormat df=new DecimalFormat("###0.00");
                	m.setReduceMoney(Double.parseDouble(df.format(reduceMoney)));
                	m.setPromotionTypes(promotionTypes);
                    promotionList.add(m);
                    mark=0;
                }
            }
        }else{
            return promotionList;
        }
        return promotionList;
    }

    public List<PromotionInteactiveModel> getProductSuitablePromotions(
			String productId, double basePrice, int buyNum,String customerUuid,String storeUuid) {
        // Product page variant: loads promotions that include the product (type argument "1"),
        // filters them by customer eligibility and prices buyNum units at basePrice under each
        // promotion's rules. It always returns a list, possibly empty.
        List<PromotionInteactiveModel> promotionList=new ArrayList<PromotionInteactiveModel>();  //最终的促销活动
        List<PromotionDefineModel> pdms=promotionDefineService.getProductJoinedPromotions(productId,storeUuid,"1");
        pdms=getPromotionByProductUuid(pdms,customerUuid,storeUuid);
        if(pdms!=null&&pdms.size()>0){
        	for(PromotionDefineModel pdm:pdms){
        		int mark=0; 										  //记录是否需要显示
            	PromotionInteactiveModel m=new PromotionInteactiveModel();
            	 DecimalFormat df=new DecimalFormat("###0.00");
            	double reduceMoney=basePrice;
            	// buyNum 0 prices a single unit, as a preview. Otherwise the base is basePrice
            	// times quantity; for example 50 × 3 = 150.
            	if(buyNum==0){
            		reduceMoney=basePrice;
            	}else{
            		reduceMoney=basePrice*buyNum;
            	}
            	List<String> promotionTypes=new ArrayList<String>();  //记录执行了的活动类型
            	List<String> productGiftIds=new ArrayList<String>();  //赠品id
            	Map<String,String> couponGifts=new HashMap<String,String>(); //优惠券赠品id ,名字
            	List<PromotionDefineDetailModel> pddms=pddService.getByPromotionDefineUuid(pdm.getUuid());
                if(pddms!=null&&pddms.size()>0){
                	int markNextStep=0;//上一次执行的阶段
                	for(int n=0;n<pddms.size();n++){
                		PromotionDefineDetailModel pddm=pddms.get(n);
                		//根据推广定义规则查询定制表Id，得到定制表数据
                		String promotionType=promotionUseDefineService.getPromotionTypeByUseDefineUuid(pddm.getPrivilegeUseDefineUuid());
                		PrivilegeUseDeParamModel pudpm=privilegeUseDeParamService.getPriUseDeParamModelByProUuid(pddm.getPrivilegeUseDefineUuid());
                		if(pudpm!=null){
                			// Skips a stepped rule whose main step equals the last applied rule's.
                			// Unlike the order path, independent rules (next step 0) also set
                			// markNextStep when they apply.
                			if(pddm.getNextStep()!=0&&markNextStep==pddm.getMainStep()){//如果阶段相同，则跳过此规则
                				continue;
                			}else{
                				// Single-product discount: p1 is in tenths. For example, p1 "8"
                				// turns 150 into 150 × 8 × 0.1 = 120. Rounding happens only when
                				// the model is filled.
                				if(promotionType.equals(PromotionDefineType.SINGLESENDINVENTED.getValue())){  //单品打折
                    				if(pudpm!=null){
                    					String discount=pudpm.getP1();       //折扣
                        				reduceMoney=reduceMoney*Double.parseDouble(discount)*0.1;
                        				promotionTypes.add(promotionType);
                        				mark++;
                        				markNextStep=pddm.getMainStep();
                    				}
                    			}else if(promotionType.equals(PromotionDefineType.SINGLEGIFT.getValue())){   //满赠
                    				// The single-product gift always applies, with no threshold,
                    				// and appends the promotion's gift products and coupons.
                    				getGiftsByPromoUuid(pdm.getUuid(),storeUuid,productGiftIds,couponGifts);
                					promotionTypes.add(promotionType);
                					mark++;
                					markNextStep=pddm.getMainStep();
                    			}else if(promotionType.equals(PromotionDefineType.BUYLESS.getValue())){         //满件减一件的价格
                    				if(pudpm!=null){
                    					// Buy-N deduction: p2 is the piece threshold. When buyNum
                    					// reaches it, one unit's price comes off; for example
                    					// basePrice 50, buyNum 3 and p2 "3" give 150 − 50 = 100.
                    					// With buyNum 0 the promotion is shown but the price is
                    					// unchanged. Any other promotion type neither changes the
                    					// amount nor counts.
                    					String count=pudpm.getP2();         //件数
                        				if(buyNum>=Integer.parseInt(count)){
                        					reduceMoney=reduceMoney-basePrice;
                        					promotionTypes.add(promotionType);
                        					mark++;
                        					markNextStep=pddm.getMainStep();
                        				}else if(buyNum==0){
                        					//如果购买数量为0则全部显示
                        					mark++;
                        					promotionTypes.add(promotionType);
                        					markNextStep=pddm.getMainStep();
                        				}
                    				}
                    			}
                			}
                		}
                	}
                	
                }
                if(mark>0){                         //需要显示
	                m.setPromotionUuid(pdm.getUuid());
	            	m.setPromotionName(pdm.getPromotionName());
	            	m.setProductGiftIds(productGiftIds);
	            	m.setCouponGifts(couponGifts);
	            	// Same two-decimal rounding as the order path, applied once after all rules.
	            	m.setReduceMoney(Double.parseDouble(df.format(reduceMoney)));
	            	m.setPromotionTypes(promotionTypes);
	                promotionList.add(m);
                }
            }
        }else{
            return promotionList;
        }
        return promotionList;
    }
	
    public List<PromotionInteactiveModel> getProductJoinedPromotions(
			String productId, String customerUuid,String storeUuid) {
        // Same promotion lookup and eligibility filter as the product pricing method, but it
        // returns only uuid and name.
        List<PromotionInteactiveModel> promotionList=new ArrayList<PromotionInteactiveModel>();  //最终的促销活动
        List<PromotionDefineModel> pdms=promotionDefineService.getProductJoinedPromotions(productId,storeUuid,"1");
        pdms=getPromotionByProductUuid(pdms,customerUuid,storeUuid);
        if(pdms!=null&&pdms.size()>0){
        	for(PromotionDefineModel pdm:pdms){
            	PromotionInteactiveModel m=new PromotionInteactiveModel();
            	m.setPromotionUuid(pdm.getUuid());
            	m.setPromotionName(pdm.getPromotionName());
                promotionList.add(m);
            }
        }else{
            return promotionList;
        }
        return promotionList;
    }
    
    /**
     * @category 判断是用户会员还是标签会员等级满足活动的参与
     * @param pdms
     * @param customerUuid
     * @return
     */
    public List<PromotionDefineModel> getPromotionByProductUuid(List<PromotionDefineModel> pdms,String customerUuid,String storeUuid){
        // Keeps the definitions whose audience includes the customer, in input order. The result
        // is never null and is empty for null or empty input.
        List<PromotionDefineModel> list=new ArrayList<PromotionDefineModel>();
        if(pdms!=null&&pdms.size()>0){
        	/** 获取客户标签的id集 */
          	List<String> tagIds=new ArrayList<String>();
          	// The customer's tags in this store are gathered once and reused for every promotion.
          	// Null entries are skipped.
          	List<StoreTagsModel> tags=storeTagsInteractive.getByStoreUuidAndCustomerUuid(storeUuid,customerUuid);
          	if(tags!=null&&tags.size()>0){
          		for(StoreTagsModel m:tags){
          			if(m!=null){
          				tagIds.add(m.getUuid());
          			}
          		}
          	}
          	for(PromotionDefineModel pdm:pdms){
		        // A promotion with no level uuid, or one whose level record is not found, falls to
		        // the tag-only check below.
		        String levelUuid=promotionCustomerService.getLevelUuidByPromotionUuid(pdm.getUuid());
	    		CustomerStoreLevelModel cslm=null;
	    		if(!StringUtil.isEmpty(levelUuid)){
	    			cslm=customerStoreLevelService.getByUuid(levelUuid);
	    		}
	    		if(cslm!=null){
	    			 //1 商户客户判断等级是否符合，判断标签是否符合
	                int level=customerStoreLevelInteractive.getPosition(storeUuid, customerUuid);
	                // The customer passes the level check when their position in this store is at
	                // least the promotion's required position. For example, required 2 and
	                // customer 3 passes. Tags are then checked as well.
	                if(level>=cslm.getPosition()){
	                	List<String> promotionTages=new ArrayList<String>();
	                	// The promotion's tags are a comma-separated id string, split without
	                	// trimming. An empty string means no tag restriction; otherwise at least
	                	// one id must be shared. For example, "t1,t2" against customer tags [t2]
	                	// keeps the promotion.
	                	String promotionTageStr=promotionCustomerService.getTagsByPromotionUuid(pdm.getUuid());
	                	if(!StringUtil.isEmpty(promotionTageStr)){
	                		 if(!StringUtil.isEmpty(promotionTageStr)){
	                	          	String[] promotionTageStrs=promotionTageStr.split(",");
	                	          	promotionTages=Arrays.asList(promotionTageStrs);
	                	       }
		                  	if(!Collections.disjoint(tagIds,promotionTages)){
		                  		list.add(pdm);
			                 }
	                	}else{
	                		list.add(pdm);
	                	}
	                }
	    		}else{
	    			//2 对会员标签满足
                	List<String> promotionTages=new ArrayList<String>();
                	// Same tag rule as above, applied without any level requirement.
                	String promotionTageStr=promotionCustomerService.getTagsByPromotionUuid(pdm.getUuid());
                	if(!StringUtil.isEmpty(promotionTageStr)){
                		 if(!StringUtil.isEmpty(promotionTageStr)){
                	          	String[] promotionTageStrs=promotionTageStr.split(",");
                	          	promotionTages=Arrays.asList(promotionTageStrs);
                	       }
	                  	if(!Collections.disjoint(tagIds,promotionTages)){
	                  		list.add(pdm);
		                 }
                	}else{
                		list.add(pdm);
                	}
	    		}
            }
            return list;
        }
        return list;
    }
    
    /**
     * @category 获取赠品id列表
     * @param uuid 活动id
     * @param productGiftIds id列表
     */
    public void getGiftsByPromoUuid(String uuid,String storeUuid,List<String> productGiftIds,Map<String,String> couponGifts){
    	 // Appends into collections owned by the caller instead of returning new ones. Coupon
    	 // gifts are keyed by coupon type uuid, so repeated calls overwrite the same entry, while
    	 // product ids are appended again on each call.
    	 PromotionStoreAttendModel psam=storePromotionStoreAttendService.getPromoStoreAttendByPromoDefineUuid(uuid, storeUuid);
			if(psam!=null){
				// Key "1" holds gift products as ProductWebModel entries and key "2" holds gift
				// coupon types.
				Map<String,List> map=promotionStoreAttendService.getGiftModels(psam.getUuid());
      		  	List<ProductWebModel> productWebModels=map.get("1");
      		  	if(productWebModels!=null&&productWebModels.size()>0){
      		  		for(ProductWebModel productWebModel:productWebModels){
      		  			// The product id is read through the nested product interactive model's
      		  			// main product.
      		  			productGiftIds.add(productWebModel.getProductInteractiveModel().getProductMain().getUuid());
      		  		}
      		  	}
      		  	List<CouponTypeModel> couponTypeModels=map.get("2");
      		  	if(couponTypeModels!=null&&couponTypeModels.size()>0){
      		  		for(CouponTypeModel couponTypeModel:couponTypeModels){
      		  			couponGifts.put(couponTypeModel.getUuid(), couponTypeModel.getCouponTypeName());
      		  		}
      		  	}
      		  }
    }

	/**
	 * @category 根据不同的活动类型对总费进行不同的计算
	 * @param reduceMoney
	 * @param promotionType
	 * @param pudpm
	 * @return
	 */
	public Map<String,String> doCountCost(double reduceMoney,String promotionType,PrivilegeUseDeParamModel pudpm){
		// Returns the amount as a string under "reduceMoney" and whether the rule applied as
		// "true" or "false" under "mark". The defaults pass the input through unchanged and
		// unapplied, which covers unknown types and unmet thresholds. p2 is the threshold and p3
		// the amount or discount.
		Map<String,String> map=new HashMap<String,String>();
		map.put("reduceMoney", reduceMoney+"");
		map.put("mark", "false");
		if(promotionType.equals(PromotionDefineType.REDUCEPRICE.getValue())){  //满金额减钱
			// Amount reduction uses an inclusive threshold. For example, 200 with p2 "200" and p3
			// "30" gives 170 and applies.
			if(reduceMoney>=Double.parseDouble(pudpm.getP2())){
				reduceMoney=reduceMoney-Double.parseDouble(pudpm.getP3());
				map.put("reduceMoney", reduceMoney+"");
				map.put("mark", "true");
			}
		}else if(promotionType.equals(PromotionDefineType.FREIGHTFREE.getValue())){ //满金额包邮
			// Free shipping needs the amount strictly above p2. The amount is unchanged and the
			// rule is only marked as applied.
			if(reduceMoney>Double.parseDouble(pudpm.getP2())){
				map.put("reduceMoney", reduceMoney+"");
				map.put("mark", "true");
			}
		}else if(promotionType.equals(PromotionDefineType.CARTGIFT.getValue())){      //满金额送赠品,如果达到条件需要显示
			// Cart gift also needs the amount strictly above p2 and leaves the amount unchanged.
			// The caller collects the gifts once this marks as applied.
			if(reduceMoney>Double.parseDouble(pudpm.getP2())){
				map.put("reduceMoney", reduceMoney+"");
				map.put("mark", "true");
			}
		}else if(promotionType.equals(PromotionDefineType.CARTSENDINVENTED.getValue())){     //满金额打折
			// Cart discount needs the amount strictly above p2 and multiplies by p3 tenths,
			// rounded to two decimals. For example, 300 with p3 "9" gives 270.00.
			if(reduceMoney>Double.parseDouble(pudpm.getP2())){
				reduceMoney=reduceMoney*Double.parseDouble(pudpm.getP3())*0.1;
				DecimalFormat df=new DecimalFormat("###0.00");
				map.put("reduceMoney", Double.parseDouble(df.format(reduceMoney))+"");
				map.put("mark", "true");
			}
		}
		return map;
	}

	/**
	 * 客户下载优惠券
	 */
	public String customerDownLoadCoupon(String customerUuid, String couponId) {
		// Result codes: "1" claimed, "2" failed (unknown type, no stock, too few points or an
		// error), "3" personal limit reached. The checks run in that order, and all of them come
		// before any points are taken.
		CouponTypeModel ctm=couponTypeService.getByUuid(couponId);
		if(ctm==null){
			return "2";  //失败
		}
		//获取优惠券的总领取数量（该类别下未使用与已使用的张数）
		CouponDetailsQueryModel qm=new CouponDetailsQueryModel();
		qm.setCustomerUuid(customerUuid);
		qm.getMapCondition().put("customerUuid", ConditionOpTypeEnum.EQ.getCode());
		qm.setCouponTypeUuid(couponId);
		qm.getMapCondition().put("couponTypeUuid", ConditionOpTypeEnum.EQ.getCode());
		qm.setState(CouponDetailsModel.STATE_WEIUSE);
		qm.getMapCondition().put("state", ConditionOpTypeEnum.EQ.getCode());
		int count1=couponDetailsService.getCount(qm);
		// The same query is reused with only the state changed, so the limit compares against
		// coupons in the two states STATE_WEIUSE and STATE_USEED; details in other states are not
		// counted.
		qm.setState(CouponDetailsModel.STATE_USEED);
		int count2=couponDetailsService.getCount(qm);
		// For example, with limit 1 and one coupon already held in those states, the result is
		// "3".
		if(ctm.getLimitNum()<=count1+count2){
			return "3";           //领取张数已达上限
		}
		//优惠券可领取数量已用完
		if(ctm.getCanIssuedNum()<=0){
			return "2";
		}
		//判断是否可以用积分兑换，如果可以便进行积分扣减
		if(ctm.getConvertIntegral()>0){
			int intergral=vipclubIntegralStatInteractive.getUsableIntegralBycustomerUuid(customerUuid);
			if(intergral<ctm.getConvertIntegral()){
				return "2";
			}
			String note="领取优惠券："+ctm.getCouponTypeName()+",需兑换积分："+ctm.getConvertIntegral();
			vipclubIntegralLogInteractive.reduceIntegralByOrder(customerUuid,IntegralType.REDUCE_BY_PAY.getValue(), ctm.getConvertIntegral(), "", "", note);
		}
		try{
			//修改优惠券可领取数量
			couponTypeService.reduceCouponCanIssuedNum(ctm);
			//新增领取优惠券信息到客户优惠券表
			CouponDetailsModel cdm=new CouponDetailsModel();
			cdm.setCouponTypeUuid(couponId);  //优惠券信息Id
			cdm.setCouponDetailNo(us.getNextUuid("CPNO", 10));//生成优惠券编号
			cdm.setScope(ctm.getScope());
			cdm.setMoney(ctm.getDenomination());//面值
			cdm.setMinConsumeMoney(ctm.getCouCondition());//使用条件
			cdm.setBeginTime(ctm.getStartTime());
			cdm.setEndTime(ctm.getEndTime());
			cdm.setState("1");//优惠券状态：1代表可以使用，2.代表已使用3.代表已过期
			cdm.setCouponType(ctm.getCollectType());//领取类型
			cdm.setStoreUuid(ctm.getStoreUuid());
			cdm.setCustomerUuid(customerUuid);//客户Id
			// When the customer is not found the name stays unset and the claim still goes ahead.
			CustomerModel customer=customerService.getByUuid(customerUuid);
			if(customer!=null){
				cdm.setCustomerName(customer.getCustomerName());
			}
			couponDetailsService.create(cdm);
			return "1";  //成功
		}catch(Exception e){
			// Any exception becomes "2", and the transaction is marked for rollback so the
			// points and stock changes are not committed.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return "2";
		}
	}

	/**
	 * @category 获取客户可用的优惠券
	 * @param customerUuid
	 * @param storeUuid
	 * @return
	 */
	public List<CouponDetailsModel> getOrderSuitableCoupon(String customerUuid,
			String storeUuid, double orderMoney) {
		// Delegates the selection of coupons usable for this order amount to the coupon details
		// service.
		return couponDetailsService.getOrderSuitableCoupon(customerUuid, storeUuid, orderMoney);
	}

	/**
	 * @category 根据Uuid获取促销活动
	 * @param uuid
	 * @return
	 */
	public PromotionDefineModel getPromotionDefineByUuid(String uuid) {
		return promotionDefineService.getByUuid(uuid);
	}

	/**
	 * 根据Uuid获取会员优惠券
	 */
	public CouponDetailsModel getCouponDetailsByUuid(String uuid) {
		return couponDetailsService.getByUuid(uuid);
	}

	/**
	 * 修改优惠券的状态
	 */
	public String updateCouponDetail(String uuid,String orderUuid) {
		// Marks the customer's coupon as used by the given order at the current time and returns
		// "1". It returns "2" when the coupon is not found or the update throws.
		CouponDetailsModel m=couponDetailsService.getByUuid(uuid);
		if(m!=null){
			try {
				//使用成功：状态置2，使用时间置当前时间
				m.setUseOrderMainUuid(orderUuid);
				m.setState("2");
				m.setUseTime(DateFormatHelper.getNowTimeStr());
				couponDetailsService.update(m);
			} catch (Exception e) {
				// An update failure returns "2" without marking the transaction for rollback,
				// unlike the coupon claim.
				return "2";
			}
		}else{
			return "2";                //客户优惠券为空
		}
		return "1";
	}
	
	/**
     * @category  根据促销活动id获取促销赠品信息
     * @param promotionUuid
     */
    public List<PromotionDeDeParamModel> getGiftsByPromotionUuid(String promotionUuid,String storeUuid){
    	// The list is empty when the store has no participation record for the promotion;
    	// otherwise it comes from that record's gift parameters.
    	List<PromotionDeDeParamModel> list=new ArrayList<PromotionDeDeParamModel>();
        PromotionStoreAttendModel psam=storePromotionStoreAttendService.getPromoStoreAttendByPromoDefineUuid(promotionUuid, storeUuid);
			if(psam!=null){
				list=promotionDeDeParamService.getGiftModels(psam.getUuid());
      	}
        return list;
    }
}
