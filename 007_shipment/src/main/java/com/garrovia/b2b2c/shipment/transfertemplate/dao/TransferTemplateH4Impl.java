/*
 * Runs HQL queries against TransferTemplateModel for the freight templates of one store, filtering
 * by template type, default flag, charge type or an excluded uuid. Each method opens a query on
 * the Hibernate session from BaseH4Impl, binds every parameter as a string and reads the whole
 * result list. The two single-result lookups return the first row, or null when nothing matches.
 */
package com.garrovia.b2b2c.shipment.transfertemplate.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.shipment.transfertemplate.vo.TransferTemplateModel;
import com.garrovia.b2b2c.shipment.transfertemplate.vo.TransferTemplateQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 商家运费模板数据层实现类
 */
@Repository
public class TransferTemplateH4Impl extends BaseH4Impl<TransferTemplateModel, TransferTemplateQueryModel> implements TransferTemplateDAO {

    /**
     * 根据商家Uuid和运费模板类型获取运费模板数据
     * 配送运费模板类型(1商品运费、2商家配送费用)
     * @param storeUuid
     * @param templateTypeStr
     * @return
     */
    @Override
    public List<TransferTemplateModel> getTransferTemplatesByStoreUuid(String storeUuid, String templateTypeStr) {
        // Rows come back sorted by chargeType ascending, so callers that iterate the list see the
        // templates in charge-type order.
        StringBuffer hql = new StringBuffer( " from TransferTemplateModel where storeUuid=:storeUuid and templateType=:templateType order by chargeType asc ");
        Query query = getH4Session().createQuery(hql.toString());
        query.setString("storeUuid", storeUuid);
        query.setString("templateType", templateTypeStr);
        List<TransferTemplateModel> list = query.list();
        return list;
    }

    /**
     * 根据条件查询列表
     * @param uuid
     * @param storeUuid
     * @param templateType
     * @param isDefault
     * @return
     */
    @Override
    public List<TransferTemplateModel> getTransferTemplatesByCondition(String uuid, String storeUuid, String templateType, String isDefault){
        StringBuffer hql = new StringBuffer( " from TransferTemplateModel where storeUuid=:storeUuid and templateType=:templateType ");
        hql.append("and isDefault=:isDefault ");
        // The uuid<> clause drops the template with the given uuid, so the result lists only the
        // store's other templates that share the type and the default flag.
        hql.append("and uuid<>:uuid");
        Query query = getH4Session().createQuery(hql.toString());
        query.setString("storeUuid",storeUuid);
        query.setString("templateType",templateType);
        query.setString("isDefault",isDefault);
        query.setString("uuid",uuid);

        List<TransferTemplateModel> list = query.list();
        return list;
    }

    /**
     * 获取商家默认的运费模板
     * @param storeUuid
     * @return
     */
    @Override
    public TransferTemplateModel getDefaultStoreTransferTemplate(String storeUuid){
        // Matches on storeUuid and isDefault, limited to the store delivery template type (2).
        StringBuffer hql = new StringBuffer( " from TransferTemplateModel where storeUuid=:storeUuid and isDefault=:isDefault and templateType=:templateType ");

        Query query = getH4Session().createQuery(hql.toString());
        query.setString("storeUuid",storeUuid);
        query.setString("isDefault","1");
        query.setString("templateType","2");

        List<TransferTemplateModel> list = query.list();
        // When several rows match, the first one returned is used, and this query has no order by,
        // so which row that is has no fixed order; an empty result yields null.
        if(list !=null && list.size()>0){
            return list.get(0);
        }

        return null;
    }

    /**
     * 根据类型获取商品运费模板
     * @param storeUuid
     * @param chargeType
     * @return
     */
    @Override
    public TransferTemplateModel getProductTransferTemplateByChargeType(String storeUuid,String chargeType){
        // Only store and charge type are filtered, not templateType, so a type 2 template with the
        // same chargeType can also match; the first row is returned, or null if there is none.
        StringBuffer hql = new StringBuffer( " from TransferTemplateModel where storeUuid=:storeUuid and chargeType=:chargeType ");

        Query query = getH4Session().createQuery(hql.toString());
        query.setString("storeUuid",storeUuid);
        query.setString("chargeType",chargeType);

        List<TransferTemplateModel> list = query.list();
        if(list !=null && list.size()>0){
            return list.get(0);
        }

        return null;
    }

}
