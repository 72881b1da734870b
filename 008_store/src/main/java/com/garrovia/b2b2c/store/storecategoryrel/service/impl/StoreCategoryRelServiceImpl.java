/*
 * Service implementation behind the narrower relation service. It gives each row a new uuid, the
 * logged-in user, the current time and a flag before persisting, using "2" for delete and "1"
 * otherwise, with delete stored as an update. addCategory replaces an account's categories: it
 * removes the rows returned for the account, then creates one row per non-empty category uuid,
 * inside the class-level transaction.
 */
package com.garrovia.b2b2c.store.storecategoryrel.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storecategoryrel.dao.StoreCategoryRelDAO;
import com.garrovia.b2b2c.store.storecategoryrel.service.StoreCategoryRelService;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelModel;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StoreCategoryRelServiceImpl extends BaseServiceImpl<StoreCategoryRelModel,StoreCategoryRelQueryModel> implements StoreCategoryRelService {

    private StoreCategoryRelDAO myDao = null;

    @Autowired
    private UuidService us;


    /**
     * Keeps a typed reference for the by-account lookup and passes the same bean to the base class
     * for CRUD.
     */
    @Autowired
    public void setMyDao(StoreCategoryRelDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    @Override
    public String create(StoreCategoryRelModel m) {
        m.setUuid(us.getNextUuid());
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        String ret = super.create(m);
        return ret;
    }

    @Override
    public void update(StoreCategoryRelModel m) {
        // Resetting the flag to "1" means an update also reactivates a row flagged "2".
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    @Override
    public void delete(StoreCategoryRelModel m) {
        // The row is not removed; the flag "2" and audit fields are saved through the base update.
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        super.update(m);
    }

    @Override
    public List<StoreCategoryRelModel> getStoreCategoryRelsByStoreAccountUuid(String accountUuid) {
        return  myDao.getStoreCategoryRelsByStoreAccountUuid(accountUuid);
    }
    @Override
    public void addCategory(String[] categoryUuids, String accountUuid) {

        deleteCategoryRel(accountUuid); // 先清除店铺有的旧类别
        // 再重新存储
        if( categoryUuids != null && categoryUuids.length > 0) {
            for( String categoryUuid : categoryUuids ) {
                if(!StringUtil.isEmpty(categoryUuid)) {
                    StoreCategoryRelModel model = new StoreCategoryRelModel();
                    model.setUuid(us.getNextUuid());
                    model.setDelFlag("1");
                    model.setOper(LoginUserHelper.getLoginUserUuid());
                    model.setOpeTime(DateFormatHelper.getNowTimeStr());
                    model.setAccountUuid(accountUuid);
                    model.setCategoryUuid(categoryUuid);

                    // Base create is called directly, bypassing the override, which is why uuid,
                    // flag and audit fields are filled in above.
                    super.create(model);
                }
            }
        }
    }
    public void deleteCategoryRel(String accountUuid) {

        // A null list, which the cache DAO returns for an account with no rows, means nothing is
        // removed.
        List<StoreCategoryRelModel> categoryRelList = this.getStoreCategoryRelsByStoreAccountUuid(accountUuid);
        if( categoryRelList != null && categoryRelList.size() > 0) {
            for( StoreCategoryRelModel model : categoryRelList ) {
                if(model != null) {
                    // Uses the inherited delete rather than the soft-delete override.
                    super.delete(model);
                }
            }
        }
    }

}
