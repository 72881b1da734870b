/*
 * Implements the account-role relation queries in HQL on the Hibernate session obtained from the
 * base class. Each method binds the account uuid as a named parameter instead of splicing it into
 * the query text. The delete runs as a bulk update, and the reads return lists that are empty when
 * the account has no rows.
 */
package com.garrovia.b2b2c.store.storerolerel.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.store.storerolerel.vo.StoreRoleRelModel;
import com.garrovia.b2b2c.store.storerolerel.vo.StoreRoleRelQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StoreRoleRelH4Impl
    extends BaseH4Impl<StoreRoleRelModel, StoreRoleRelQueryModel>
    implements StoreRoleRelDAO {

    /**
     * <p>删除关联的角色</p>
     */
    public void removeReledRelsByAccountUuid(String accountUuid) {
        // A bulk HQL delete does not load entities, so any StoreRoleRelModel already held in the
        // session is not changed by it; the row count from executeUpdate is discarded.
        StringBuffer sb = new StringBuffer("delete from StoreRoleRelModel o where o.accountUuid =:accountUuid");
        Query q = this.getH4Session().createQuery(sb.toString());
        q.setString("accountUuid", accountUuid);
        q.executeUpdate();
    }
    /**
     *<p>获取用户角色信息</p>
     */
    public  List<StoreRoleRelModel> getRelatedRole(String accountUuid){
    	StringBuffer hql=new StringBuffer();
    	hql.append(" from StoreRoleRelModel o where o.accountUuid =:accountUuid ");
    	Query query=this.getH4Session().createQuery(hql.toString());
    	query.setString("accountUuid",accountUuid);
    	// query.list() gives a raw List, which is returned unchecked as the entity list.
    	return query.list();
    }
    /**
     *<p>获取关联角色的uuid</p>
     */
    public List<String> getRelatedRoleUuid(String accountUuid){
       StringBuffer hql=new StringBuffer();
       // Selecting only o.roleUuid makes each list element a String rather than an entity,
       // matching List<String>.
       hql.append("select o.roleUuid from StoreRoleRelModel o where o.accountUuid =:accountUuid ");
       Query query=this.getH4Session().createQuery(hql.toString());
       query.setString("accountUuid",accountUuid);
       return query.list();
    	
    }
}
