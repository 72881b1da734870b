/*
 * Hibernate implementation of the domain application DAO. List queries join each application
 * (alias o) to its StoreAccountModel (alias a) through accountUuid, filter by store name or store
 * uuid when one is given, and order by store uuid or apply time. The appended HQL and the
 * parameter binding test the same condition. Result rows arrive as pairs, which exeResultList
 * turns into models with a reduced account copy. The account-based lookups and the domain check
 * run their own HQL through the session.
 */
package com.garrovia.b2b2c.store.storedomainapply.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storedomainapply.vo.StoreDomainApplyModel;
import com.garrovia.b2b2c.store.storedomainapply.vo.StoreDomainApplyQueryModel;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StoreDomainApplyH4Impl extends BaseH4Impl<StoreDomainApplyModel, StoreDomainApplyQueryModel>
    implements StoreDomainApplyDAO {

  /**
   * Supplies the account alias a as an extra selected item; exeResultList reads each row as the
   * application at index 0 and the account at index 1.
   */
  protected String getMultiSelect() {
    return ",a ";
  }


  protected String getMultiModel() {
    return " ," + StoreAccountModel.class.getSimpleName() + " a ";
  }

  @Override
  public String getAppendHql(StoreDomainApplyQueryModel qm) {
    // Ties each application to its account. The filter and sort below refer to alias a, which is
    // linked to o only through this condition.
    StringBuffer hql = new StringBuffer(" and o.accountUuid = a.uuid  ");
    hql.append(appHql(qm, hql.toString()));
    hql.append(appOrderBy(qm, hql.toString()));
    return hql.toString();
  }

  /**
   * 查询条件
   *
   * @param qm
   * @param hql
   * @return
   */
  private String appHql(StoreDomainApplyQueryModel qm, String hql) {
    StringBuffer buffer = new StringBuffer(hql);
    if (!StringUtil.isEmpty(qm.getStoreNameOrUuid())) {
      buffer.append(" and (a.storeName like:storeNameOrUuid or a.storeUuid like:storeNameOrUuid) ");
    }
    return buffer.toString();
  }

  private String appOrderBy(StoreDomainApplyQueryModel qm, String hql) {
    StringBuffer buffer = new StringBuffer(hql);
    // Only the exact sort name account.storeUuid sorts by the account's store uuid; any other
    // value, null included, sorts by apply time.
    if ("account.storeUuid".equals(qm.getSortName())) {
      buffer.append(" order by a.storeUuid ").append(safeSortType(qm.getSortType()));
    } else {
      buffer.append(" order by o.applyTime ").append(safeSortType(qm.getSortType()));
    }
    return buffer.toString();
  }

  // Only "asc"/"desc" may reach the HQL; anything else falls back to the default order
  private String safeSortType(String sortType) {
    // The check ignores case but returns the value as given, so "Desc" passes unchanged, while
    // null or "up" yields an empty string.
    if ("asc".equalsIgnoreCase(sortType) || "desc".equalsIgnoreCase(sortType)) {
      return sortType;
    }
    return "";
  }

  @Override
  protected void setAppendHqlValue(StoreDomainApplyQueryModel qm, Query q) {
    // Must test the same condition as appHql, because Hibernate fails when a parameter the query
    // doesn't contain is bound or one it does contain is left unbound. The % on both sides matches
    // the text anywhere in the store name or store uuid.
    if (!StringUtil.isEmpty(qm.getStoreNameOrUuid())) {
      q.setString("storeNameOrUuid", "%" + qm.getStoreNameOrUuid() + "%");
    }
  }

  protected List<StoreDomainApplyModel> exeResultList(List<Object[]> tempList) {
    List<StoreDomainApplyModel> list = new ArrayList<>();
    if (tempList == null || tempList.size() <= 0) {
      return list;
    }
    for (Object[] obj : tempList) {
      StoreDomainApplyModel domainApplyModel = (StoreDomainApplyModel) obj[0];
      StoreAccountModel accountModel = (StoreAccountModel) obj[1];
      // A fresh account object carrying only the store uuid and store name is attached instead of
      // the loaded entity.
      StoreAccountModel account = new StoreAccountModel();
      account.setStoreUuid(accountModel.getStoreUuid());
      account.setStoreName(accountModel.getStoreName());
      domainApplyModel.setAccount(account);
      list.add(domainApplyModel);
    }
    return list;
  }

  @Override
  public String getDomainApplyUuidByAccountUuid(String accountUuid) {
    StringBuffer hql = new StringBuffer();
    hql.append("select d.uuid from StoreDomainApplyModel d where d.accountUuid =:accountUuid ");
    Query query = this.getH4Session().createQuery(hql.toString());
    query.setString("accountUuid",accountUuid);

    // uniqueResult returns null when no row matches and throws when more than one row does.
    Object object = query.uniqueResult();
    if(object != null){
      return (String)object;
    }else{
      return null;
    }
  }

  @Override
  public StoreDomainApplyModel getDomainApplyByAccountUuid(String accountUuid) {
    StringBuffer hql = new StringBuffer();
    hql.append(" from StoreDomainApplyModel d where d.accountUuid =:accountUuid ");
    Query query = this.getH4Session().createQuery(hql.toString());
    query.setString("accountUuid",accountUuid);

    Object object = query.uniqueResult();
    if(object != null){
      return (StoreDomainApplyModel) object;
    }else{
      return null;
    }
  }

  @Override
  public boolean isDomainExisted(String domain) {
    StringBuffer hql = new StringBuffer();
    hql.append("select d.uuid from StoreDomainApplyModel d where d.storeDomain =:storeDomain ");
    // Only applications with audit state 0 or 1 count as holding the domain; rows in any other
    // state are ignored.
    hql.append(" and d.auditState in (0,1)");
    Query query = this.getH4Session().createQuery(hql.toString());
    query.setString("storeDomain",domain);

    List<String> list = (List<String>)query.list();
    if(list != null && list.size() > 0){
      return true;
    }else{
      return false;
    }
  }
}
