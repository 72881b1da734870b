/*
 * Creates, updates and soft-deletes store contracts, with finance side effects that depend on the
 * contract's state being formal. Only for a formal state do the paid flags create service-charge
 * and bond-charge records and add the bond to the merchant's finance account through addBondMoney.
 * updateStore compares the incoming contract with its stored row, so a contract that was already
 * formal with records created does not get them again. Each public method runs in a Spring
 * transaction, and the annex is one uploaded file named by timestamp.
 */
package com.garrovia.b2b2c.store.storecontract.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.filemgr.helper.FileUploadHelper;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.basicdata.interactive.service.AreasInteractiveService;
import com.garrovia.b2b2c.finance.storebondcharge.service.StoreBondChargeInteractive;
import com.garrovia.b2b2c.finance.storefinanceaccount.service.StoreFinanceAccountInteractive;
import com.garrovia.b2b2c.finance.storefinanceaccount.vo.StoreFinanceAccountModel;
import com.garrovia.b2b2c.finance.storeservicecharge.service.StoreServiceChargeInteractive;
import com.garrovia.b2b2c.store.storecontract.dao.StoreContractDAO;
import com.garrovia.b2b2c.store.storecontract.service.StoreContractService;
import com.garrovia.b2b2c.store.storecontract.vo.ContractState;
import com.garrovia.b2b2c.store.storecontract.vo.StoreContractModel;
import com.garrovia.b2b2c.store.storecontract.vo.StoreContractQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Service
@Transactional
public class StoreContractServiceImpl extends BaseServiceImpl<StoreContractModel, StoreContractQueryModel> implements StoreContractService {

    private StoreContractDAO myDao = null;

    @Autowired
    private UuidService us;


    @Autowired
    public void setMyDao(StoreContractDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    // 引入依赖Service部分
    @Autowired
    private FileUploadHelper fileUpload = null;

    @Autowired
    private AreasInteractiveService areasInteractiveService;

    @Autowired
    private StoreServiceChargeInteractive storeServiceChargeInteractive;

    @Autowired
    private StoreBondChargeInteractive storeBondChargeInteractive;

    @Autowired
    private StoreFinanceAccountInteractive accountInteractive;


    @Override
    public String createContract(StoreContractModel m, MultipartFile[] files) {
        // The uuid comes first because the charge records and the saved row all use it.
        m.setUuid(us.getNextUuid());
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        //增加默认支付的服务费 0未支付 1 已支付
        if("0".equals(m.getIsPay())){
            //没有支付服务费
            m.setCreateService("0");
        }else if("1".equals(m.getIsPay())){
            //正式合同生成服务费
            m.setCreateService("1");
            // The check here is on state, not contractType. A non-formal contract marked paid gets
            // createService 1 but no charge record.
            if (ContractState.FORMAL.getValue().equals(m.getState())) {
                storeServiceChargeInteractive.createServiceChargeByContract(m.getAccountUuid(),m.getUuid(),m.getContractUuid(),m.getServiceCharge(), "1");
            }

        }

        //增加默认支付的保证金
        if("0".equals(m.getIsBondPay())){
            //没有支付保证金
            m.setCreateBond("0");

        }else if("1".equals(m.getIsBondPay())){
            //正式合同生成保证金缴纳记录
            m.setCreateBond("1");
            // The bond record and the balance change go together, and both happen only for a
            // formal state.
            if (ContractState.FORMAL.getValue().equals(m.getState())) {
                storeBondChargeInteractive.createBondChargeByContract(m.getAccountUuid(),m.getUuid(),m.getContractUuid(),m.getBondCharge(), "1");
                addBondMoney(m);
            }
        }

        // 组装省市区地址(用于给用户显示真实的地址名称)
        String addressname = areasInteractiveService.getAreaName(m.getProvince(),m.getCity(),m.getRegion());
        m.setAddressName(addressname);

        // 组装合同照片
        String[] names = new String[1];
        // An empty array throws at files[0] and leaves annex unset. A null or empty first part
        // sets annex to the empty string and passes names[0] as null. In both cases the row is
        // saved anyway.
        try {
            String annexName = getNewName(files, names, m.getUuid(), 0);//合同电子档案
            m.setAnnex(annexName);
            fileUpload.uploadFiles(files, names);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 保存到数据库
        String ret = super.create(m);

        return ret;
    }

    @Override
    public void updateStore(StoreContractModel model, MultipartFile[] files) {
        model.setDelFlag("1");
        model.setOper(LoginUserHelper.getLoginUserUuid());
        model.setOpeTime(DateFormatHelper.getNowTimeStr());

        // 组装省市区地址(用于给用户显示真实的地址名称)
        String addressname = areasInteractiveService.getAreaName(model.getProvince(),model.getCity(),model.getRegion());
        model.setAddressName(addressname);
        // This read happens before super.update, so old holds the stored state and flags. A blank
        // uuid skips the lookup, and the contract is then treated as not previously formal.
        StoreContractModel old = StringUtil.isEmpty(model.getUuid()) ? null : myDao.getByUuid(model.getUuid());
        // old is only dereferenced below when wasFormal is true, which implies it is non-null. For
        // example, a stored formal contract with createBond 1 and incoming isBondPay 1 skips the
        // bond block, while a stored non-formal contract turning formal creates both the record
        // and the balance change.
        boolean wasFormal = old != null && ContractState.FORMAL.getValue().equals(old.getState());

        //增加默认支付的服务费 0未支付 1 已支付
        if("0".equals(model.getIsPay())){
            //没有支付服务费
            model.setCreateService("0");
        }else if("1".equals(model.getIsPay())){
            //正式合同生成服务费
            model.setCreateService("1");
            // A charge record is created only if this formal contract has none yet.
            if (ContractState.FORMAL.getValue().equals(model.getState())
                    && !(wasFormal && "1".equals(old.getCreateService()))) {
                storeServiceChargeInteractive.createServiceChargeByContract(model.getAccountUuid(),model.getUuid(),model.getContractUuid(),model.getServiceCharge(), "1");
            }
        }

        //增加默认支付的保证金
        if("0".equals(model.getIsBondPay())){
            //没有支付保证金
            model.setCreateBond("0");

        }else if("1".equals(model.getIsBondPay())){
            //正式合同生成保证金缴纳记录
            model.setCreateBond("1");
            // The guard works as it does for the service charge but is keyed on the stored
            // createBond. Resaving a formal contract whose bond record already exists therefore
            // does not add the bond to the balance again.
            if (ContractState.FORMAL.getValue().equals(model.getState())
                    && !(wasFormal && "1".equals(old.getCreateBond()))) {
                storeBondChargeInteractive.createBondChargeByContract(model.getAccountUuid(),model.getUuid(),model.getContractUuid(),model.getBondCharge(), "1");
                addBondMoney(model);
            }
        }

        // 组装合同照片
        if (files != null && files.length > 0) {
            String[] names = new String[1];
            try {
                String annexName = getNewName(files, names, model.getUuid(), 0);//合同电子档案
                // getNewName returns the empty string for an empty upload part, so such a part
                // neither replaces the annex nor triggers an upload.
                if (!StringUtil.isEmpty(annexName)) {
                    model.setAnnex(annexName);
                    fileUpload.uploadFiles(files, names);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 更新到数据库
        super.update(model);
    }

    @Override
    public void delete(StoreContractModel m) {
        // Soft delete: the row is kept with delFlag 2 and written through update, with the
        // operator and time stamped.
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    /**
     * 正式合同已缴的保证金计入商家财务账户
     * @param m 合同
     */
    private void addBondMoney(StoreContractModel m) {
        // A missing finance account means no change. For example, bondMoney 500 plus bondCharge
        // 200 is stored as 700.
        StoreFinanceAccountModel accountModel = accountInteractive.getStoreFinanceAccountModelByAccount(m.getAccountUuid());
        if (accountModel != null) {
            accountModel.setBondMoney(accountModel.getBondMoney() + m.getBondCharge());
            accountInteractive.update(accountModel);
        }
    }

    /**
     * 文件路径重命名（按照时间重命名）
     * @param files 上传的文件
     * @param names  初始化文件名数组（一个元素）
     * @param uuid
     * @param i 文件数组序号
     * @return 新的文件名
     */
    private String getNewName(MultipartFile[] files, String[] names,
                              String uuid, int i) {
        String newName = "";
        MultipartFile file = files[i];
        // Null or empty parts give the empty string and leave names[i] unset.
        if (file != null && !file.isEmpty()) {
            try {
                // The prefix is the current millisecond count, followed by the name from
                // getFileName.
                newName = System.currentTimeMillis() + fileUpload.getFileName(file);
                names[i] = newName;//时间戳+文件名
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newName;
    }


    /**
     * 获取某个商家账户的正式合同
     * @param accountUuid
     */
    @Override
    public StoreContractModel getStoreContract(String accountUuid){
        // Passes the DAO's result through unchanged.
        return myDao.getStoreContract(accountUuid);
    }

    @Override
    public boolean getValidStoreContract(String accountUuid) {
        return myDao.getValidStoreContract(accountUuid);
    }
}
