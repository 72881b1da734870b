/*
 * Runs the merchant search as one HQL query over three entities, store account o, company info c
 * and employee e, joined on account identifiers and filtered by the fields of
 * StoreComplexQueryModel. getByCondition and getCount assemble the same from and where text, so a
 * page and its total use the same conditions. Each row of the three-entity select becomes one
 * StoreComplexModel. appHql appends placeholders and setAppendHqlValue binds them, so the two must
 * apply the same emptiness tests in the same cases.
 */
package com.garrovia.b2b2c.store.storecomplex.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexQueryModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 商家综合查询：DAO层操作实现类
 */
@Repository
public class StoreComplexH4Impl extends BaseH4Impl<StoreComplexModel, StoreComplexQueryModel> implements StoreComplexDAO {

    //必须重写
    @Override
    public List getByCondition(StoreComplexQueryModel qm, int start, int pageShow) {
        StringBuffer hql = new StringBuffer("select ").append(this.getMultiSelect()).append(" from ").append(this.getMultiModel());
        // " where 1=1 " lets prepareHql and getAppendHql start every clause with " and ", whether
        // or not earlier conditions exist.
        hql.append(" where 1=1 ");
        hql.append(this.prepareHql(qm));
        hql.append(this.getAppendHql(qm));
        Query q = this.getH4Session().createQuery(hql.toString());
        // Binding must come after createQuery and must cover every placeholder in the built text,
        // both the base conditions and those added by appHql.
        this.setValue(qm, q);
        this.setAppendHqlValue(qm, q);
        // start is a row offset and pageShow a row count. For example, start 20 with pageShow 10
        // returns rows 21 to 30.
        q.setFirstResult(start);
        q.setMaxResults(pageShow);
        // getMultiSelect here returns " o,c,e ", so this branch runs and each row is an Object[]
        // of three entities. The else path applies only if a subclass overrides getMultiSelect to
        // return blank text.
        if(this.getMultiSelect()!=null && this.getMultiSelect().trim().length()>0) {
            List<Object[]> tempList = q.list();
            return exeResultList(tempList);
        } else {
            List retList = q.list();
            return retList;
        }
    }
    //必须重写
    @Override
    public int getCount(StoreComplexQueryModel qm) {
        // Counts with the same from clause and conditions as getByCondition, without paging. The
        // appended text also carries the order by clause.
        StringBuffer hql = new StringBuffer("select count(*) from ");
        hql.append(this.getMultiModel());
        hql.append("  where 1=1 ");
        hql.append(this.prepareHql(qm));
        hql.append(this.getAppendHql(qm));
        Query q = this.getH4Session().createQuery(hql.toString());
        this.setValue(qm, q);
        this.setAppendHqlValue(qm, q);
        // count(*) comes back as a Number whose concrete type is chosen by Hibernate, which is why
        // the result is cast and converted with intValue.
        return ((Number) q.uniqueResult()).intValue();
    }
    //必须追加的语句
    protected String getMultiSelect(){
        // The alias order o, c, e fixes the array positions that exeResultList reads.
        return " o,c,e ";
    }

    //必须追加的语句
    protected String getMultiModel() {
        // Every appended condition and order by clause refers to the aliases defined here.
        return " StoreAccountModel o,StoreCompanyInfoModel c,StoreEmployeeModel e ";
    }

    //必须追加的语句
    @Override
    public String getAppendHql(StoreComplexQueryModel qm) {
        // These two equalities join employee to account and account to company info. The returned
        // string is these joins, followed by appHql's result, followed by appOrderBy's result.
        StringBuffer hql = new StringBuffer(" and e.accountUuid = o.uuid and o.uuid = c.accountUuid ");
        hql.append(this.appHql(qm,hql.toString()));
        hql.append(this.appOrderBy(qm,hql.toString()));
        return hql.toString();
    }

    //绑定对应参数，如果getAppendHql追加了新条件参数必须填写
    @Override
    protected void setAppendHqlValue(StoreComplexQueryModel qm, Query q) {
        //手机号
        if (!StringUtil.isEmpty(qm.getMobile())) {
            q.setString("mobile", qm.getMobile());
        }
        //邮箱
        if (!StringUtil.isEmpty(qm.getEmail())) {
            q.setString("email", qm.getEmail());
        }
        //企业名称
        if (!StringUtil.isEmpty(qm.getCompanyName())) {
            // Wraps the name in % for a contains match: companyName "tech" binds "%tech%" to
            // c.companyName like :companyName.
            q.setString("companyName", "%" + qm.getCompanyName() + "%");
        }
        //删除状态
        q.setString("delFlag", "1");
        //冻结状态
        if (!StringUtil.isEmpty(qm.getFrozenSate())) {
            // Bound only when frozenSate is non-empty, which is the same condition under which
            // appHql adds o.frozenSate.
            q.setString("frozenSate", qm.getFrozenSate());
        }
        //审核状态
        if (!StringUtil.isEmpty(qm.getAuditStatus())) {
            q.setString("auditStatus", qm.getAuditStatus());
        }
        //管理员账号标识
        q.setString("adminemployee", "1");
    }

    /**
     * 组装结果集
     *
     * @param tempList
     * @return List<StoreComplexModel>
     */
    protected List<StoreComplexModel> exeResultList(List<Object[]> tempList){
        // Returns an empty list, never null, when tempList is null or empty.
        List<StoreComplexModel> list = new ArrayList<StoreComplexModel>();
        if (tempList != null && tempList.size() > 0) {
            for (Object[] obj : tempList) {
                StoreComplexModel complexModel = new StoreComplexModel();
                // Positions 0, 1 and 2 follow the o, c, e order of getMultiSelect; reordering
                // either side makes these casts throw ClassCastException.
                complexModel.setStoreAccount((StoreAccountModel) obj[0]);
                complexModel.setStoreCompanyInfo((StoreCompanyInfoModel) obj[1]);
                complexModel.setStoreEmployee((StoreEmployeeModel) obj[2]);
                list.add(complexModel);
            }
            return list;
        } else {
            return list;
        }
    }

    /**
     * 追加查询条件
     *
     * @param qm
     * @param hql
     * @return String
     */
    private String appHql(StoreComplexQueryModel qm,String hql){
        // The result is the given hql followed by the new conditions, not the new conditions
        // alone.
        StringBuffer buffer = new StringBuffer(hql);
        //管理员账号标识
        buffer.append(" and e.adminemployee =:adminemployee ");
        //手机号
        if(!StringUtil.isEmpty(qm.getMobile())){
            buffer.append(" and e.mobile =:mobile ");
        }
        //邮箱
        if(!StringUtil.isEmpty(qm.getEmail())){
            buffer.append(" and e.email =:email ");
        }
        //企业名称
        if(!StringUtil.isEmpty(qm.getCompanyName())){
            // The bound value already carries the % wildcards added in setAppendHqlValue.
            buffer.append(" and c.companyName like:companyName ");
        }
        //删除状态
        buffer.append(" and o.delFlag =:delFlag ");
        //冻结状态
        if(!StringUtil.isEmpty(qm.getFrozenSate())){
            buffer.append(" and o.frozenSate =:frozenSate ");
        }
        //审核状态
        if(!StringUtil.isEmpty(qm.getAuditStatus())){
            buffer.append(" and o.auditStatus =:auditStatus ");
        }
        return buffer.toString();
    }

    /**
     * 追加查询排序
     *
     * @param qm
     * @param hql
     * @return String
     */
    private String appOrderBy(StoreComplexQueryModel qm,String hql){
        StringBuffer buffer = new StringBuffer(hql);
        //排序方向只允许asc/desc，避免拼接任意语句
        String sortType = qm.getSortType();
        // For example, sortType " DESC " trims and matches to desc, while null, "" or "up" all
        // give asc.
        String direction = (sortType != null && "desc".equalsIgnoreCase(sortType.trim())) ? "desc" : "asc";
        // sortName is compared exactly against fixed strings and is never copied into the query,
        // so an unknown or null name falls back to ordering by o.createTime.
        if("storeEmployee.loginName".equals(qm.getSortName())){
            buffer.append(" order by e.loginName ").append(direction);
        } else if("storeEmployee.mobile".equals(qm.getSortName())){
            buffer.append(" order by e.mobile ").append(direction);
        } else if("storeEmployee.email".equals(qm.getSortName())){
            buffer.append(" order by e.email ").append(direction);
        } else if("storeCompanyInfo.companyName".equals(qm.getSortName())){
            buffer.append(" order by c.companyName ").append(direction);
        } else if("storeCompanyInfo.contactMan".equals(qm.getSortName())){
            buffer.append(" order by c.contactMan ").append(direction);
        } else if("storeCompanyInfo.contactMobile".equals(qm.getSortName())){
            buffer.append(" order by c.contactMobile ").append(direction);
        } else{
            buffer.append(" order by o.createTime ").append(direction);
        }
        return buffer.toString();
    }
}
