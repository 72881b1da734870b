/*
 * Loads the operation log of one gift card with a Hibernate HQL query through the session from
 * BaseH4Impl. The query filters on the card number and returns entries newest first by opeTime.
 */
package com.garrovia.b2b2c.giftcard.giftcardlog.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.giftcard.giftcardlog.vo.GiftCardLogModel;
import com.garrovia.b2b2c.giftcard.giftcardlog.vo.GiftCardLogQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class GiftCardLogH4Impl extends BaseH4Impl<GiftCardLogModel, GiftCardLogQueryModel> implements GiftCardLogDAO {

    @Override
    public List<GiftCardLogModel> getGiftCardLogs(String giftCradNo) {
        StringBuffer hql = new StringBuffer(" select gcl from GiftCardLogModel as gcl where 1=1 ");
        hql.append(" and gcl.giftCardNo =:giftCardNo");
        hql.append(" order by  gcl.opeTime desc ");
        Query q = this.getH4Session().createQuery(hql.toString());
        // The named parameter is bound only for a non-empty number, while the condition that uses
        // it is always part of the query.
        if (!StringUtil.isEmpty(giftCradNo)) {
            q.setParameter("giftCardNo", giftCradNo);
        }
        List<GiftCardLogModel> list = q.list();
        return list;
    }

}
