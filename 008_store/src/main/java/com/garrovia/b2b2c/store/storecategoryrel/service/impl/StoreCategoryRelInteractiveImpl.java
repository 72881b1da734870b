/*
 * Service implementation that stamps each relation row with a new uuid, the logged-in user, the
 * current time and a flag before persisting. The flag is "1" on create and update and "2" on
 * delete, which is saved as an update. addCategory swaps an account's categories by first removing
 * every row found for the account, then inserting one row per non-empty category uuid. The
 * class-level @Transactional runs each public call as one transaction.
 */
package com.garrovia.b2b2c.store.storecategoryrel.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storecategoryrel.dao.StoreCategoryRelDAO;
import com.garrovia.b2b2c.store.storecategoryrel.service.StoreCategoryRelInteractive;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelModel;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StoreCategoryRelInteractiveImpl extends BaseServiceImpl<StoreCategoryRelModel, StoreCategoryRelQueryModel> implements StoreCategoryRelInteractive {

    private StoreCategoryRelDAO myDao = null;

    @Autowired
    private UuidService us;


    @Autowired
    public void setMyDao(StoreCategoryRelDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    @Override
    public String create(StoreCategoryRelModel m) {
        // m must be non-null; any uuid already set on it is overwritten.
        m.setUuid(us.getNextUuid());
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        String ret = super.create(m);
        return ret;
    }

    @Override
    public void update(StoreCategoryRelModel m) {
        // Every update resets the flag to "1", so updating a row flagged "2" marks it active
        // again.
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    @Override
    public void delete(StoreCategoryRelModel m) {
        // Soft delete: the row is kept and saved through the base update with flag "2".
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

        // Runs first so the result holds only the given categories; a null or empty array leaves
        // the account with none. Example: [c1, "", c2] removes the old rows, then creates rows for
        // c1 and c2; repeated uuids are not merged.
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

                    // Calls the base create directly, skipping this class's create, so the fields
                    // above are set here by hand.
                    super.create(model);
                }
            }
        }
    }
    public void deleteCategoryRel(String accountUuid) {

        List<StoreCategoryRelModel> categoryRelList = this.getStoreCategoryRelsByStoreAccountUuid(accountUuid);
        if( categoryRelList != null && categoryRelList.size() > 0) {
            for( StoreCategoryRelModel model : categoryRelList ) {
                if(model != null) {
                    // Goes to the inherited delete, not the flag-setting override above.
                    super.delete(model);
                }
            }
        }
    }

    @Override
    public List<String> getStoreCategoryRelUuidsByStoreAccountUuid(String accountUuid) {
        return  myDao.getStoreCategoryRelUuidsByStoreAccountUuid(accountUuid);

    }

    @Override
    public List<String> getStoreCategoryUuidsByStoreAccountUuid(String accountUuid) {
        return  myDao.getStoreCategoryUuidsByStoreAccountUuid(accountUuid);

    }

}
