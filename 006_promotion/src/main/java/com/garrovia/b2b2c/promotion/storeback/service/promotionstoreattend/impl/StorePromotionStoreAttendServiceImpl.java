/*
 * Implements the store-side service for promotion sign-ups by the logged-in store. Create fills in
 * identity, audit fields, sign-up time, store uuid and store name before the base insert; update
 * and delete differ only in the delFlag they write, delete setting "2" and saving through update.
 * Batch deletion removes the rows through the DAO and then clears the rows linked to each uuid in
 * two other services. Paged listing decorates each row with a gift-promotion flag and the
 * canleAttend flag, which is true only before the promotion's begin day.
 */
package com.garrovia.b2b2c.promotion.storeback.service.promotionstoreattend.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.promotion.promotiondedeparam.service.PromotionDeDeParamService;
import com.garrovia.b2b2c.promotion.promotiondefine.service.PromotionDefineService;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendQueryModel;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.service.PromotionStoreAttendDetailService;
import com.garrovia.b2b2c.promotion.storeback.dao.promotionstoreattend.StorePromotionStoreAttendDAO;
import com.garrovia.b2b2c.promotion.storeback.service.promotiondefine.StorePromotionDefineService;
import com.garrovia.b2b2c.promotion.storeback.service.promotionstoreattend.StorePromotionStoreAttendService;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.sysback.service.StoreComplexInteractive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StorePromotionStoreAttendServiceImpl extends BaseServiceImpl<PromotionStoreAttendModel, PromotionStoreAttendQueryModel> implements StorePromotionStoreAttendService {
    private StorePromotionStoreAttendDAO myDao = null;

    /**
     * Hands the DAO to the base class too, so inherited CRUD methods and the custom queries share
     * it.
     */
    @Autowired
    public void setMyDao(StorePromotionStoreAttendDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    @Autowired
    private UuidService us;

    @Autowired
    private PromotionStoreAttendDetailService psadService;

    @Autowired
    private PromotionDeDeParamService pddpService;

    @Autowired
    private StorePromotionDefineService pdService;

    @Autowired
    private StoreComplexInteractive storeComplexInteractive;

    @Autowired
    private PromotionDefineService promotionDefineService;

    @Override
    public String create(PromotionStoreAttendModel m){
        m.setUuid(us.getNextUuid());
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        // 设置营销报名时间
        m.setAttendTime(DateFormatHelper.getNowTimeStr());

        // 设置商家的uuid
        m.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());

        // 设置商家名称
        //获取店铺完整类型
        StoreComplexModel storeComplexModel = storeComplexInteractive.getStoreComplexModel(LoginUserHelper.getStoreLoginUserUuid());
        // The store name is left unset when no complex model is found for the logged-in store.
        if (storeComplexModel != null) {
            m.setStoreName(storeComplexModel.getStoreAccount().getStoreName());
        }

        String ret = super.create(m);
        return ret;
    }

    @Override
    public void update(PromotionStoreAttendModel m){
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        super.update(m);
    }

    public void delete(PromotionStoreAttendModel m){
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        super.update(m);
    }

    public void deletes(List<String> needDeleteUuids){
        // The DAO removal runs first, and the loop then clears, for each uuid, the rows keyed by
        // it in psadService and pddpService; all of it runs in one transaction.
        myDao.deletes(needDeleteUuids);

        if (needDeleteUuids != null && needDeleteUuids.size() > 0) {
            for (String uuid : needDeleteUuids) {
                // 删除和营销规则定义关联的所有参数
                psadService.deleteByPromoStoreUuid(uuid);
                pddpService.deleteByPromoStoreUuid(uuid);
            }
        }
    }

    public List<PromotionStoreAttendModel> getByCondition(PromotionStoreAttendQueryModel qm, int start,
                                                          int pageShow) {
        List<PromotionStoreAttendModel> list = myDao.getByCondition(qm, start, pageShow);
        if(list != null && list.size()>0) {
            for (PromotionStoreAttendModel m : list) {
                // 如果是赠品营销
                if(pdService.getPromoTypeByPromoDeUuid(m.getPromotionDefineUuid())){
                    m.setIsGiftPromotion("1");
                }

                PromotionDefineModel pdm = pdService.getByUuid(m.getPromotionDefineUuid());
                // Without a definition, canleAttend is not touched for this row.
                if (pdm != null) {
                    // Only the date part is read, so the begin time counts from midnight of that
                    // day in the default time zone; for example a begin day of tomorrow gives
                    // true, while today gives false since midnight has passed, and
                    // DateFormat.parse ignores any trailing time text.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date data1 = formatter.parse(pdm.getBeginTime());
                        Date date2 = new Date();
                        if (date2.getTime() < data1.getTime()) {
                            m.setCanleAttend(true);
                        } else {
                            m.setCanleAttend(false);
                        }
                    } catch (Exception e) {
                        m.setCanleAttend(false);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Returns the sign-up of the given store for the given promotion definition, as the DAO
     * resolves it.
     */
    public PromotionStoreAttendModel getPromoStoreAttendByPromoDefineUuid(String promoDefineUuid, String storeUuid) {
        return myDao.getPromoStoreAttendByPromoDefineUuid(promoDefineUuid, storeUuid);
    }
}
