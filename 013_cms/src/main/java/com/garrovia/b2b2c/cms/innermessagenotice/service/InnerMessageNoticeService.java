/*
 * Service contract for notice records, exposing only the generic CRUD operations inherited from
 * BaseService.
 */
package com.garrovia.b2b2c.cms.innermessagenotice.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.cms.innermessagenotice.vo.InnerMessageNoticeModel;

public interface InnerMessageNoticeService extends BaseService<InnerMessageNoticeModel, InnerMessageNoticeModel> {
}
