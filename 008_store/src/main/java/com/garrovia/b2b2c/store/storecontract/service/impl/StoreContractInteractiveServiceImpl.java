/*
 * Creates, updates and soft-deletes store contracts and keeps finance records in step with them.
 * When a new contract arrives marked as paid, createContract asks the service-charge and
 * bond-charge services for payment records, and for a formal contractType it adds the bond to the
 * merchant's finance account. Both create and update resolve the province, city and region codes
 * to a display name and store one uploaded file as the annex before writing the row through the
 * inherited CRUD. The class-level @Transactional runs each public method in a Spring transaction.
 * The four flag methods load a contract by uuid and rewrite a single field.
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
import com.garrovia.b2b2c.store.storecontract.service.StoreContractInteractiveService;
import com.garrovia.b2b2c.store.storecontract.vo.ContractState;
import com.garrovia.b2b2c.store.storecontract.vo.StoreContractModel;
import com.garrovia.b2b2c.store.storecontract.vo.StoreContractQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Service
@Transactional
public class StoreContractInteractiveServiceImpl extends BaseServiceImpl<StoreContractModel, StoreContractQueryModel> implements StoreContractInteractiveService {

    /**
     * Kept as StoreContractDAO so the account lookups at the bottom can call its own methods.
     */
    private StoreContractDAO myDao = null;

    @Autowired
    private UuidService us;


    /**
     * Setter injection lets one DAO instance serve both this field and the base class's generic
     * create, update and getByUuid.
     */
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
        // The uuid is assigned first because the charge records and the annex file name below are
        // keyed by it.
        m.setUuid(us.getNextUuid());
        // delFlag 1 marks a live row, and delete() sets it to 2.
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        //增加默认支付的服务费 0未支付 1 已支付
        if("0".equals(m.getIsPay())){
            //没有支付服务费
            m.setCreateService("0");
        }else if("1".equals(m.getIsPay())){
            //生成服务费
            m.setCreateService("1");
            storeServiceChargeInteractive.createServiceChargeByContract(m.getAccountUuid(),m.getUuid(),m.getContractUuid(),m.getServiceCharge(), "1");
        }

        //增加默认支付的保证金
        if("0".equals(m.getIsBondPay())){
            //没有支付保证金
            m.setCreateBond("0");

        }else if("1".equals(m.getIsBondPay())){
            //生成保证金缴纳记录
            m.setCreateBond("1");
            storeBondChargeInteractive.createBondChargeByContract(m.getAccountUuid(),m.getUuid(),m.getContractUuid(),m.getBondCharge(), "1");

            if(ContractState.FORMAL.getValue().equals(m.getContractType())){
                //正式合同才能修改账户表中保证金的金额
                StoreFinanceAccountModel accountModel = accountInteractive.getStoreFinanceAccountModelByAccount(m.getAccountUuid());
                // A merchant without a finance account gets no balance change. For example,
                // bondMoney 500 with bondCharge 200 becomes 700.
                if(accountModel!=null){
                    accountModel.setBondMoney(accountModel.getBondMoney()+m.getBondCharge());
                    accountInteractive.update(accountModel);
                }
            }
        }

        // 组装省市区地址(用于给用户显示真实的地址名称)
        String addressname = areasInteractiveService.getAreaName(m.getProvince(),m.getCity(),m.getRegion());
        m.setAddressName(addressname);

        // 组装合同照片
        String[] names = new String[1];
        // An empty array makes files[0] throw before setAnnex, and a null array throws as well.
        // Both are only printed, so the contract is still saved, just without an annex.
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
        // Every save re-stamps the row as live and records the current login user and time.
        model.setDelFlag("1");
        model.setOper(LoginUserHelper.getLoginUserUuid());
        model.setOpeTime(DateFormatHelper.getNowTimeStr());

        // 组装省市区地址(用于给用户显示真实的地址名称)
        String addressname = areasInteractiveService.getAreaName(model.getProvince(),model.getCity(),model.getRegion());
        model.setAddressName(addressname);

        //增加默认支付的服务费 0未支付 1 已支付
        if("0".equals(model.getIsPay())){
            //没有支付服务费
            model.setCreateService("0");
        }else if("1".equals(model.getIsPay())){
            model.setCreateService("1");
        }

        //增加默认支付的保证金
        if("0".equals(model.getIsBondPay())){
            //没有支付保证金
            model.setCreateBond("0");

        }else if("1".equals(model.getIsBondPay())){
            model.setCreateBond("1");

            // The stored row is read before super.update, so it still holds the previous isBondPay
            // and contractType values rather than the incoming ones.
            StoreContractModel old = this.getByUuid(model.getUuid());
            boolean bondCounted = old!=null && "1".equals(old.getIsBondPay())
                    && ContractState.FORMAL.getValue().equals(old.getContractType());
            if(!bondCounted && ContractState.FORMAL.getValue().equals(model.getContractType())){
                //正式合同才能修改账户表中保证金的金额
                StoreFinanceAccountModel accountModel = accountInteractive.getStoreFinanceAccountModelByAccount(model.getAccountUuid());
                if(accountModel!=null){
                    // Runs only when the stored contract was not already a formal contract with
                    // bond paid, so repeated saves add the bond to the balance once.
                    accountModel.setBondMoney(accountModel.getBondMoney()+model.getBondCharge());
                    accountInteractive.update(accountModel);
                }
            }
        }

        // 组装合同照片
        if (files.length > 0) {
            String[] names = new String[1];
            try {
                String annexName = getNewName(files, names, model.getUuid(), 0);//合同电子档案
                // An empty name means files[0] was null or naming threw. In that case neither the
                // annex nor the stored file changes.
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

    /**
     * Soft delete: the row is kept with delFlag 2 and written through update, with the operator
     * and time stamped.
     */
    @Override
    public void delete(StoreContractModel m) {
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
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
        // When files[i] is null or naming throws, this returns the empty string and names[i] stays
        // null.
        String newName = "";
        MultipartFile file = files[i];
        if(file != null) {
            try {
                // The name is today's date as yyyy-MM-dd, then the contract uuid, then the name
                // from getFileName. The uuid separates two contracts that upload the same file on
                // the same day.
                newName = DateFormatHelper.getNowTimeStr("yyyy-MM-dd") + uuid + fileUpload.getFileName(file);
                names[i] = newName;//日期+UUID+文件名
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
        return newName;
    }

    /**
     * These four methods change one flag through the base update and skip updateStore. They do not
     * re-stamp oper or opeTime, and they do not touch finance records. An unknown uuid does
     * nothing.
     */
    @Override
    public void updateBondChargeToPay(String uuid) {
        StoreContractModel model = (StoreContractModel)this.getByUuid(uuid);
        if(model!=null){
            model.setIsBondPay("1");
            this.update(model);
        }

    }

    @Override
    public void updateServiceChargeToPay(String uuid) {
        StoreContractModel model = (StoreContractModel)this.getByUuid(uuid);
        if(model!=null){
            model.setIsPay("1");
            this.update(model);
        }
    }

    @Override
    public void updateBondChargeToCreate(String uuid) {
        StoreContractModel model = (StoreContractModel)this.getByUuid(uuid);
        if(model!=null){
            // createBond 1 mirrors what createContract sets once a bond payment record has been
            // created, independent of isBondPay.
            model.setCreateBond("1");
            this.update(model);
        }
    }

    @Override
    public void updateServiceChargeToCreate(String uuid) {
        StoreContractModel model = (StoreContractModel)this.getByUuid(uuid);
        if(model!=null){
            model.setCreateService("1");
            this.update(model);
        }
    }

    /**
     * 获取某个商家账户的正式合同
     * @param accountUuid
     */
    @Override
    public StoreContractModel getStoreContract(String accountUuid) {
        // Passes the DAO's result through unchanged.
        return myDao.getStoreContract(accountUuid);
    }

    @Override
    public boolean getValidStoreContract(String accountUuid) {
        return myDao.getValidStoreContract(accountUuid);
    }
}
