/*
 * Hibernate HQL queries for define params. Each method creates its query on the session from
 * getH4Session, binds id as a named parameter and returns the raw list.
 */
package com.garrovia.b2b2c.promotion.promotiondefineparam.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.promotion.promotiondefineparam.vo.PromotionDefineParamModel;
import com.garrovia.b2b2c.promotion.promotiondefineparam.vo.PromotionDefineParamQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 类PromotionDefineParamDAO的实现描述 优惠细则设置规则
 */
@Repository
public class PromotionDefineParamH4Impl extends BaseH4Impl<PromotionDefineParamModel, PromotionDefineParamQueryModel>
        implements PromotionDefineParamDAO {

    /**
     * Filters on privilegeDefineUuid, so id is a privilege definition uuid; an id with no rows
     * yields an empty list.
     */
    @Override
    public List<PromotionDefineParamModel> getPromDeParamAddById(String id) {
        StringBuffer hql = new StringBuffer("select o from PromotionDefineParamModel o where o.privilegeDefineUuid=:privilegeDefineUuid ");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("privilegeDefineUuid", id);
        return q.list();
    }

    /**
     * Uses the same filter but selects the uuid column only. PromotionDefineParamCacheImpl starts
     * from this list to read rows by cache key.
     */
    @Override
    public List<String> getPromDeParamUuidsAddById(String id) {
        StringBuffer hql = new StringBuffer("select o.uuid from PromotionDefineParamModel o where o.privilegeDefineUuid=:privilegeDefineUuid ");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("privilegeDefineUuid", id);
        return q.list();
    }

    /**
     * Here id is a use-definition uuid. Params are joined to it through privilegeDefineUuid, and
     * to its use-def params through privilegeUseDefineUuid. Each Object[] row holds the param
     * uuid, the param and the use-def param, in select order.
     */
    @Override
    public List<Object[]> getPromDeParamById(String id) {
        StringBuffer hql = new StringBuffer("select distinct pdpm.uuid,pdpm,pudpm ");
        hql.append(" from PromotionDefineParamModel pdpm,PromotionUseDefineModel pudm,PrivilegeUseDeParamModel pudpm ");
        hql.append(" where pdpm.privilegeDefineUuid = pudm.privilegeDefineUuid ");
        hql.append(" and pudm.uuid = pudpm.privilegeUseDefineUuid ");
        hql.append(" and pudm.uuid=:uuid");
        hql.append(" group by pdpm.uuid");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("uuid", id);
        return q.list();
    }
}
