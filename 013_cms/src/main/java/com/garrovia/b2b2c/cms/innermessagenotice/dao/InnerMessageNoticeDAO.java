/*
 * Declares the data-access contract for per-recipient message notice records, adding nothing to
 * BaseDAO's inherited operations.
 */
package com.garrovia.b2b2c.cms.innermessagenotice.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.cms.innermessagenotice.vo.InnerMessageNoticeModel;

public interface InnerMessageNoticeDAO extends BaseDAO<InnerMessageNoticeModel, InnerMessageNoticeModel> {
}
