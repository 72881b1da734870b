/*
 * Spring repository bean that backs the notice DAO, taking all persistence behaviour from
 * BaseH4Impl unchanged and adding none.
 */
package com.garrovia.b2b2c.cms.innermessagenotice.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.cms.innermessagenotice.vo.InnerMessageNoticeModel;

import org.springframework.stereotype.Repository;

@Repository
public class InnerMessageNoticeH4Impl extends BaseH4Impl<InnerMessageNoticeModel, InnerMessageNoticeModel> implements InnerMessageNoticeDAO {
}
