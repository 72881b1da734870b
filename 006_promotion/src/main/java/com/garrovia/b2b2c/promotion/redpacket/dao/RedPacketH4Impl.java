/*
 * Hibernate DAO for red packets that plugs into the base query builder to join each packet with
 * its type. The select, from and where hooks add the type table, an optional name filter and that
 * filter's bound value, and exeResultList turns the resulting rows back into models that carry the
 * type name.
 */
package com.garrovia.b2b2c.promotion.redpacket.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.redpacket.vo.RedPacketModel;
import com.garrovia.b2b2c.promotion.redpacket.vo.RedPacketQueryModel;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 说明：红包 dao 类
 */
@Repository
public class RedPacketH4Impl extends BaseH4Impl<RedPacketModel, RedPacketQueryModel> implements RedPacketDAO {

    public String getMultiSelect() {
        return " ,r.typeName ";
    }

    public String getMultiModel() {
        return " ,RedPacketTypeModel r ";
    }

    public String getAppendHql(RedPacketQueryModel qm) {
        StringBuffer hql = new StringBuffer();
        hql.append(" and o.redPacketTypeUuid=r.uuid ");
        if (!StringUtil.isEmpty(qm.getRedPacketTypeName())) {
            // Added only when a name is given, which is the same test setAppendHqlValue uses, so
            // the :typeName placeholder and its binding always appear together.
            hql.append(" and r.typeName like:typeName ");
        }
        hql.append(super.getAppendHql(qm));
        return hql.toString();
    }

    public  void setAppendHqlValue(RedPacketQueryModel qm,Query q) {
        if (!StringUtil.isEmpty(qm.getRedPacketTypeName())) {
            // Wraps the name for a contains match; for example, "new" becomes "%new%".
            q.setParameter("typeName", new StringBuilder("%").append(qm.getRedPacketTypeName()).append("%").toString());
        }
    }

    public List<RedPacketModel> exeResultList(List<Object[]> tempList){
        List<RedPacketModel> list = new ArrayList<RedPacketModel>();
        if(tempList!=null && tempList.size()>0) {
            for (Object[] obj : tempList) {
                // Each row holds the selected values in select order: the packet (o) first, then
                // the r.typeName added by getMultiSelect.
                RedPacketModel m = (RedPacketModel)obj[0];
                m.setTypeName((String)obj[1]);
                list.add(m);
            }
            return list;
        }
        return list;
    }

}
