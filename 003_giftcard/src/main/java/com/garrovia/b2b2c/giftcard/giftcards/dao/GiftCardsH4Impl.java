/*
 * Hibernate DAO for gift cards that runs HQL through the session from BaseH4Impl. It lists the
 * cards of one type and batch, sets the state of many cards by uuid in one statement, and looks up
 * a card, or just its type, by card number. Two protected hooks extend the base query with a join
 * to GiftCardTypeModel and optional name filters. The condition hook and the binding hook must
 * stay in step, because each name condition one adds must also get its value from the other.
 */
package com.garrovia.b2b2c.giftcard.giftcards.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsQueryModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class GiftCardsH4Impl extends BaseH4Impl<GiftCardsModel, GiftCardsQueryModel> implements GiftCardsDAO {

    @Override
    public List<GiftCardsModel> getGiftCardsModelList(String cardTypeUuid, String batch) {
        // Both conditions are always present and both parameters are bound, so an empty value
        // matches only cards with that empty value.
        StringBuffer hql = new StringBuffer(" select gc from GiftCardsModel as gc where 1=1 ");
        hql.append(" and gc.cardTypeUuid =:cardTypeUuid ");
        hql.append(" and gc.batch =:batch ");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setString("cardTypeUuid", cardTypeUuid);
        q.setString("batch", batch);
        List<GiftCardsModel> list = q.list();
        return list;
    }

    @Override
    public void updateGiftCards(List<String> needUpdates, String state) {
        // The uuids go in as an array for the in list. One update statement then sets the same
        // state on all of them without loading the entities.
        StringBuffer hql = new StringBuffer(" update GiftCardsModel as gf set gf.state =:state where gf.uuid in(:uuids) ");
        Map<String, Object> mapParams = new HashMap<String, Object>();
        mapParams.put("uuids", needUpdates.toArray());
        mapParams.put("state", state);
        this.exeUpdate(hql.toString(), mapParams);
    }

    /**
     * Adds the card type entity under alias gct to the from list; the join condition comes from
     * getAppendHql.
     */
    protected String getMultiModel() {
        return " , GiftCardTypeModel gct ";
    }

    protected String getAppendHql(GiftCardsQueryModel qm) {
        // Assumes the main entity alias is o. For example, giftCardName "gold" adds a like
        // condition that setAppendHqlValue binds as "%gold%", which is a substring match.
        StringBuffer hql = new StringBuffer(" and o.cardTypeUuid = gct.uuid ");
        if (!StringUtil.isEmpty(qm.getGiftCardName())) {
            hql.append(" and gct.giftCardName like :giftCardName ");
        }
        if (!StringUtil.isEmpty(qm.getGiftCardName1())) {
            hql.append(" and gct.giftCardName like :giftCardName1 ");
        }
        return hql.toString();
    }

    protected void setAppendHqlValue(GiftCardsQueryModel qm, Query q) {
        if (!StringUtil.isEmpty(qm.getGiftCardName())) {
            q.setParameter("giftCardName", "%" + qm.getGiftCardName() + "%");
        }
        if (!StringUtil.isEmpty(qm.getGiftCardName1())) {
            q.setParameter("giftCardName1", "%" + qm.getGiftCardName1() + "%");
        }
    }

    @Override
    public GiftCardsModel getGiftCardsModel(String cardNo) {
        if (StringUtil.isEmpty(cardNo)) {
            return null;
        }
        StringBuffer hql = new StringBuffer(" select gc from GiftCardsModel as gc where 1=1 ");
        hql.append(" and gc.cardNo =:cardNo ");
        Query q = this.getH4Session().createQuery(hql.toString());
        if (!StringUtil.isEmpty(cardNo)) {
            q.setString("cardNo", cardNo);
        }
        List<GiftCardsModel> list = q.list();
        // If several cards share a number, the first row in query order is returned; no rows gives
        // null.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public String getGiftCardTypeByCardNo(String cardNo) {
        StringBuffer hql = new StringBuffer(" select gc.cardTypeUuid from GiftCardsModel as gc where 1=1 ");
        hql.append(" and gc.cardNo =:cardNo ");
        Query q = this.getH4Session().createQuery(hql.toString());
        if (!StringUtil.isEmpty(cardNo)) {
            q.setString("cardNo", cardNo);
        }
        // Only the type uuid column is selected, so the list holds strings.
        List<String> list = q.list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
}
