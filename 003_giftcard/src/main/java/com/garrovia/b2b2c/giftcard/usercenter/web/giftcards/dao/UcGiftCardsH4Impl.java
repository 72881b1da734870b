/*
 * Implements the gift card DAO with Hibernate HQL, so that the generic list queries join each card
 * to its customer binding row and filter by customer and by the state codes held in the current
 * Shiro session. The overrides getAppendHql and setAppendHqlValue supply those conditions and
 * their bound values, so they must apply the same tests, or a named parameter would be left
 * unbound or unknown. The other methods build their own HQL for the sums, the single-card lookup
 * and the bulk state update.
 */
package com.garrovia.b2b2c.giftcard.usercenter.web.giftcards.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsQueryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.shiro.SecurityUtils;
import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class UcGiftCardsH4Impl  extends BaseH4Impl<GiftCardsModel,GiftCardsQueryModel> implements GiftCardsDAO{
    /**
     * Adds the binding entity under alias gcb to the FROM clause; its join condition is appended
     * in getAppendHql.
     */
    protected String getMultiModel() {
        return " , GiftCardCustomerBindModel gcb ";
    }

    @Override
    protected String getAppendHql(GiftCardsQueryModel qm) {
        // Always joins card number to the binding's card number, so a card with no binding row
        // never appears in these lists.
        StringBuffer hql = new StringBuffer(" and o.cardNo = gcb.giftCardNo ");
        if (!StringUtil.isEmpty(qm.getUserId())) {
            hql.append(" and gcb.customerUuid = :customerUuid ");
        }
        // The state filter comes from the Shiro session attribute "state", not from the query
        // model; a null or empty array means no state filter.
        String[] state = ((String[]) SecurityUtils.getSubject().getSession().getAttribute("state"));
        if (state != null&&state.length>0) {
            hql.append(" and o.state in (:state) ");
        }
        return hql.toString();
    }
    @Override
    protected void setAppendHqlValue(GiftCardsQueryModel qm, Query q) {
        if (!StringUtil.isEmpty(qm.getUserId())) {
            q.setParameter("customerUuid",qm.getUserId());
        }
        // Repeats the null and length test from getAppendHql so :state is bound exactly when it
        // was written into the HQL.
        String[] state = ((String[]) SecurityUtils.getSubject().getSession().getAttribute("state"));
        if (state != null&&state.length>0)
        {
            // Copies the array into a list and back to an array for setParameterList; for example
            // {"1","2"} binds o.state in ('1','2').
            List list=new ArrayList();
            for (int i = 0; i < state.length; i++) {
                list.add(state[i]);
            }
            q.setParameterList("state",list.toArray());
        }
    }

    /**
     * 根据customerUuid获取礼品卡总额和礼品卡剩余金额
     * @param userId
     * @param state
     * @return
     */
    @Override
    public  Object[] getGiftSumTotalAndSumBlance(String userId, String state){
        // Selects one row of two aggregates over cards joined to their bindings; the 1=1 lets each
        // later condition start with and.
        StringBuffer hql = new StringBuffer(" select sum(gc.totalAmount),sum(gc.balance) from GiftCardsModel as gc ,GiftCardCustomerBindModel as gcb where 1=1 ");
        hql.append(" and gc.cardNo = gcb.giftCardNo ");
        // An empty userId or state drops that filter, so with both empty the sums cover every
        // bound card.
        if (!StringUtil.isEmpty(userId)) {
            hql.append(" and gcb.customerUuid =:customerUuid");
        }
        if (!StringUtil.isEmpty(state)) {
            hql.append(" and gc.state =:state");
        }
        Query q = this.getH4Session().createQuery(hql.toString());
        if (!StringUtil.isEmpty(userId)) {
            q.setParameter("customerUuid",userId);
        }
        if (!StringUtil.isEmpty(state)) {
            q.setParameter("state",state);
        }
        // Element 0 is the summed totalAmount, element 1 the summed balance; with no matching rows
        // SQL SUM yields null for both.
        return (Object[]) q.uniqueResult();
    }

    @Override
    public GiftCardsModel getGiftCards(String giftCardNo) {
        if (StringUtil.isEmpty(giftCardNo)) {
            return null;
        }
        StringBuffer hql = new StringBuffer("select gc from  GiftCardsModel as gc where 1=1 ");
        hql.append(" and gc.cardNo =:cardNo");
        Query q = this.getH4Session().createQuery(hql.toString());
        // An empty card number returned null above.
        if (!StringUtil.isEmpty(giftCardNo)) {
            q.setParameter("cardNo",giftCardNo);
        }
        // Takes the first match, so if card numbers repeat only one is returned; no match gives
        // null.
        List list = q.list();
        if(list!=null &&list.size()>0){
            return (GiftCardsModel)list.get(0);
        }
        return null;
    }

    @Override
    public void updateGiftCardActiveState(String cardNo, String activeState, String state) {
        // Sets both columns in one bulk HQL update, which writes to the database without going
        // through entities already loaded in the session.
        StringBuffer hql = new StringBuffer(" update   GiftCardsModel  gc  set gc.activeState =:activeState , gc.state=:state where 1=1 ");
        hql.append(" and gc.cardNo =:cardNo");
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("activeState",activeState);
        mapParams.put("state",state);
        mapParams.put("cardNo",cardNo);
        this.exeUpdate(hql.toString(),mapParams);
    }
}
