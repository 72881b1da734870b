/*
 * A Hibernate DAO for store contracts that plugs into the query hooks of BaseH4Impl. The
 * multi-select hooks add company info (c) and account (a) to each row, getAppendHql adds the join,
 * the expiry and date-range filters and the ordering, setAppendHqlValue binds the named parameters
 * those filters introduced, and exeResultList turns each row into a contract carrying a reduced
 * company info copy. getAppendHql and setAppendHqlValue test the same conditions, so every named
 * parameter in the HQL gets a value, and any change to one must be mirrored in the other. Three
 * extra lookups find a contract with state "1" by account uuid.
 */
package com.garrovia.b2b2c.store.storecontract.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storecontract.vo.StoreContractModel;
import com.garrovia.b2b2c.store.storecontract.vo.StoreContractQueryModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StoreContractH4Impl extends BaseH4Impl<StoreContractModel,StoreContractQueryModel> implements StoreContractDAO {

	/**
	 * Adds company info and account after the contract in each row, so every row is an Object[]
	 * whose element 0 is the contract and element 1 the company info, as exeResultList expects.
	 */
	protected String getMultiSelect(){
		return  ",c,a ";
	}
	
	protected String getMultiModel(){
		return " ,StoreCompanyInfoModel c ,StoreAccountModel a ";
	}
	
	@Override
	protected String getAppendHql(StoreContractQueryModel qm) {
		// Joining through the where clause drops any contract whose account has no company info
		// row or no account row.
		StringBuffer hql = new StringBuffer(" and a.uuid = c.accountUuid  and a.uuid = o.accountUuid ");
		if(qm != null){
			// These bounds come from the server clock and are inlined as literals. Only their date
			// part is compared, because both sides go through DATE_FORMAT '%Y-%m-%d'.
			String now = getNowDate();

            String endDate1  = getSevenDayDate();

            String endDate2  = getOneMonthDate();

            String endDate3 = getTwoMonthDate();

			
			// For expiredDayType "0" the end date must fall between today and today+7 days; "1"
			// covers +7 days to +1 month, and "2" covers +1 month to +2 months. All bounds are
			// inclusive, so a contract ending exactly at day 7 matches both "0" and "1". Any other
			// value adds no expiry filter.
			if (!StringUtil.isEmpty(qm.getExpiredDayType())&&"0".equals(qm.getExpiredDayType()))
            {
                hql.append(" and DATE_FORMAT(o.endTime,'%Y-%m-%d') >= DATE_FORMAT('").append(now).append("','%Y-%m-%d')");
                hql.append(" and DATE_FORMAT(o.endTime,'%Y-%m-%d') <= DATE_FORMAT('").append(endDate1).append("','%Y-%m-%d')");
            }
            if (!StringUtil.isEmpty(qm.getExpiredDayType())&&"1".equals(qm.getExpiredDayType()))
            {
                hql.append(" and DATE_FORMAT(o.endTime,'%Y-%m-%d') >= DATE_FORMAT('").append(endDate1).append("','%Y-%m-%d')");
                hql.append(" and DATE_FORMAT(o.endTime,'%Y-%m-%d') <= DATE_FORMAT('").append(endDate2).append("','%Y-%m-%d')");
            }
            if (!StringUtil.isEmpty(qm.getExpiredDayType())&&"2".equals(qm.getExpiredDayType()))
            {
                hql.append(" and DATE_FORMAT(o.endTime,'%Y-%m-%d') >= DATE_FORMAT('").append(endDate2).append("','%Y-%m-%d')");
                hql.append(" and DATE_FORMAT(o.endTime,'%Y-%m-%d') <= DATE_FORMAT('").append(endDate3).append("','%Y-%m-%d')");
            }
			
            // A range is applied only when both of its ends are given. substr(...,1,10) compares
            // the first ten characters as text, so the bound values must use the same leading date
            // format to compare correctly.
            if (!StringUtil.isEmpty(qm.getContractStartTime())&&!StringUtil.isEmpty(qm.getContractStartTimeEnd()))
            {
            	hql.append(" and substr(o.startTime,1,10) >=:contractStartTime and substr(o.startTime,1,10) <=:contractStartTimeEnd ");
            }
            if (!StringUtil.isEmpty(qm.getContractEndTime())&&!StringUtil.isEmpty(qm.getContractEndTimeEnd()))
            {
            	hql.append(" and substr(o.endTime,1,10) >=:contractEndTime and substr(o.endTime,1,10) <=:contractEndTimeEnd ");
            }            
            
            // only plain property names and asc/desc may reach the order by clause
            String sortName = qm.getSortName();
            String sortType = qm.getSortType();
            // Any name that fails the pattern falls back to uuid, and any sortType other than asc
            // (including null) becomes desc.
            if (sortName == null || !sortName.matches("\\w+(\\.\\w+)*")) {
                sortName = "uuid";
            }
            if (!"asc".equalsIgnoreCase(sortType)) {
                sortType = "desc";
            }
            return hql.toString() + " order by " + "o." + sortName + " " + sortType;
		}
		// With no query model, no filters are added and rows come back newest uuid first.
		return hql.toString() + " order by o.uuid desc ";
	}
	
	 @Override
	 protected void setAppendHqlValue(StoreContractQueryModel qm,Query q){
	        
	        if (!StringUtil.isEmpty(qm.getContractStartTime())&&!StringUtil.isEmpty(qm.getContractStartTimeEnd()))
	        {
	        	q.setString("contractStartTime",qm.getContractStartTime());
	        	q.setString("contractStartTimeEnd",qm.getContractStartTimeEnd());
	        }
	        if (!StringUtil.isEmpty(qm.getContractEndTime())&&!StringUtil.isEmpty(qm.getContractEndTimeEnd()))
	        {
	        	q.setString("contractEndTime",qm.getContractEndTime());
	        	q.setString("contractEndTimeEnd",qm.getContractEndTimeEnd());
	        }     
	        // Binds the base class's own parameters after this class's date-range parameters.
	        super.setAppendHqlValue(qm,q);
	    }
	
	/**
	 * Copies only name, contact man, email and mobile into a new company info model for each
	 * contract. A null or empty input yields an empty list, never null.
	 */
	protected List<StoreContractModel> exeResultList(List<Object[]> tempList) {
		List<StoreContractModel> list = new ArrayList<>();
		if (tempList != null && tempList.size() > 0) {
			for (Object[] obj : tempList) {
				StoreContractModel contractModel = (StoreContractModel) obj[0];

				StoreCompanyInfoModel companyInfo = (StoreCompanyInfoModel) obj[1];
				StoreCompanyInfoModel companyInfoModel = new StoreCompanyInfoModel();
				companyInfoModel.setCompanyName(companyInfo.getCompanyName());
				companyInfoModel.setContactMan(companyInfo.getContactMan());
				companyInfoModel.setContactEmail(companyInfo.getContactEmail());
				companyInfoModel.setContactMobile(companyInfo.getContactMobile());
				contractModel.setCompanyInfo(companyInfoModel);
				list.add(contractModel);
			}

			return list;
		} else {
			return list;
		}

	}
	
	/**
	 * Returns the first contract with state "1" for the account, with no delFlag filter and no
	 * order by, so when several match, the database decides which one comes first. It returns null
	 * when none match.
	 */
	@Override
	public StoreContractModel getStoreContract(String accountUuid) {
        StringBuffer hql = new StringBuffer();
        hql.append(" from StoreContractModel where accountUuid=:accountUuid");
        hql.append(" and state=:state");
        Query query = super.getH4Session().createQuery(hql.toString());
        query.setString("accountUuid", accountUuid);
        query.setString("state", "1");
        List<StoreContractModel> list = query.list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
	
    /**
     * Unlike getStoreContract, this also requires delFlag '1'. It returns "" rather than null when
     * nothing matches.
     */
    @Override
    public String getStoreContractUuid(String accountUuid) {
        StringBuffer hql = new StringBuffer();
        hql.append(" select o.uuid from StoreContractModel o where o.accountUuid=:accountUuid");
        hql.append(" and o.state=:state and o.delFlag='1'");
        Query query = super.getH4Session().createQuery(hql.toString());
        query.setString("accountUuid", accountUuid);
        query.setString("state", "1");
        List<String> list = query.list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return "";
    }
    
    /**
     * Returns true if any row with state "1" exists for the account, whatever its delFlag.
     */
    @SuppressWarnings("unchecked")
	@Override
    public boolean getValidStoreContract(String accountUuid) {
        StringBuffer hql = new StringBuffer();
        hql.append(" select o.uuid from StoreContractModel o where o.accountUuid=:accountUuid");
        hql.append(" and o.state=:state");
        Query query = super.getH4Session().createQuery(hql.toString());
        query.setString("accountUuid", accountUuid);
        query.setString("state","1");
        List<StoreContractModel> list = query.list();
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }
	/**
	 * With SimpleDateFormat, "yyy" still prints the full year and "hh" is the 12-hour clock. Only
	 * the date part is used later, so neither affects the filters.
	 */
	private String getNowDate(){
    	
    	Calendar calendar = Calendar.getInstance(); 


        DateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd hh:mm:ss");
        return dateFormat.format(calendar.getTime());
    }

    
    private String getSevenDayDate(){
    	
    	Calendar calendar = Calendar.getInstance();
    	// Calendar.add rolls across month and year ends, so day 28 of a 30-day month plus 7 lands
    	// on day 5 of the next month.
    	calendar.add(Calendar.DATE, 7);
        DateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd hh:mm:ss");

        return dateFormat.format(calendar.getTime());
    }
    
    private String getOneMonthDate(){
    	
    	Calendar calendar = Calendar.getInstance(); 
    	// Adding a month clamps the day to the target month's length, so day 31 plus one month
    	// becomes day 30 in a 30-day month.
    	calendar.add(Calendar.MONTH, 1);
    	DateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd hh:mm:ss");
        return dateFormat.format(calendar.getTime());
    }
    
    private String getTwoMonthDate(){
    	
    	Calendar calendar = Calendar.getInstance(); 
    	calendar.add(Calendar.MONTH, 2);
    	DateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd hh:mm:ss");
        return dateFormat.format(calendar.getTime());
    }

    public static void main(String[] args) {
    	Calendar calendar = Calendar.getInstance(); 
    	calendar.add(Calendar.DATE, 7);
        DateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd hh-mm-ss");
        System.out.println(dateFormat.format(calendar.getTime()));

    }
	
	
}
