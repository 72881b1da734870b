/*
 * Implements the return note lookup by after-sale service id with a named-parameter HQL query run
 * on the Hibernate session from the base DAO class.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.vo.OrderAfterServiceReturnnoteModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.vo.OrderAfterServiceReturnnoteQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class OrderAfterServiceReturnnoteH4Impl extends BaseH4Impl<OrderAfterServiceReturnnoteModel,OrderAfterServiceReturnnoteQueryModel> implements OrderAfterServiceReturnnoteDAO {
    @Override
    public OrderAfterServiceReturnnoteModel getOrderAfterServiceReturnnoteModelByServiceId(String serviceId) {
        // The always-true 1=1 lets each further condition be appended starting with and.
        StringBuffer sb = new StringBuffer("from OrderAfterServiceReturnnoteModel as osrm where 1=1");
        sb.append(" and osrm.afterServiceUuid=:afterServiceUuid");
        Query q = getH4Session().createQuery(sb.toString());
        q.setString("afterServiceUuid", serviceId);
        List results = q.list();
        // If several notes share the same afterServiceUuid, only the first row in the order the
        // query returns is used; no match gives null.
        if (results != null && results.size() > 0) {
            return (OrderAfterServiceReturnnoteModel) results.get(0);
        }
        return null;
    }
}
