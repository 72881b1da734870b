/*
 * Stores process-instance data as one row per data id and value, inside Spring-managed
 * transactions. Single creates and updates stamp delFlag "1", the login user and the current time,
 * and creates also take a new uuid; delete is soft, setting delFlag "2" and saving through update.
 * The batch paths build entities here and pass them to the DAO, and addOrUpdateBatch first looks
 * up each data id to split its input into new and existing rows.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.dao.DataInstanceDAO;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.service.DataInstanceService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.vo.DataInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.vo.DataInstanceQueryModel;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class DataInstanceServiceImpl extends BaseServiceImpl<DataInstanceModel, DataInstanceQueryModel> implements DataInstanceService {
    /**
     * Same DAO as the base class holds, kept with its own type so the batch methods of
     * DataInstanceDAO can be called.
     */
    private DataInstanceDAO myDao = null;

    @Autowired
    private UuidService us;

    /**
     * Injecting here sets both this field and the base class's DAO, so inherited queries and the
     * batch calls share one instance.
     */
    @Autowired
    public void setMyDao(DataInstanceDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    public String create(DataInstanceModel m) {
        // The uuid service is asked under the "DataInstance" key, with the same key and argument
        // addBatch uses for each row.
        m.setUuid(us.getNextUuid("DataInstance", 10));
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        String ret = super.create(m);
        return ret;
    }

    public void update(DataInstanceModel m) {
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    public void delete(DataInstanceModel m) {
        // Soft delete: the row is kept with delFlag "2" and written with update, not removed.
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        super.update(m);
    }


    /**
     * Turns every map entry into a new row with its own uuid and audit stamps, without checking
     * whether that data id already exists for piUuid. It then saves the whole list in one DAO
     * call; an empty map saves nothing.
     */
    public void addBatch(String piUuid, Map<String, String> mapDataFields) {
        List<DataInstanceModel> list=new ArrayList<DataInstanceModel>();
        for(String dataId:mapDataFields.keySet()) {
            String dataValue = mapDataFields.get(dataId);

            DataInstanceModel dim = new DataInstanceModel();
            dim.setUuid(us.getNextUuid("DataInstance", 10));
            dim.setDelFlag("1");
            dim.setOper(LoginUserHelper.getLoginUserUuid());
            dim.setOpeTime(DateFormatHelper.getNowTimeStr());

            dim.setPiUuid(piUuid);
            dim.setDataId(dataId);
            dim.setDataValue(dataValue);

            list.add(dim);
        }

        myDao.addBatch(list);
    }

    /**
     * Returns the first row that matches both piUuid and dataId, or null when none match or the
     * query returns null.
     */
    public DataInstanceModel getDataInstanceById(String piUuid, String dataId) {
        DataInstanceQueryModel qm = new DataInstanceQueryModel();
        qm.setPiUuid(piUuid);
        qm.setDataId(dataId);

        // Each filter field is listed in mapCondition with the EQ operator code, next to its value
        // on the query model.
        qm.getMapCondition().put("piUuid", ConditionOpTypeEnum.EQ.getCode());
        qm.getMapCondition().put("dataId", ConditionOpTypeEnum.EQ.getCode());

        List<DataInstanceModel> list=getByCondition(qm);
        if(list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }

    //批量添加或修改流程数据
    public void addOrUpdateBatch(String piUuid, Map<String, String> mapDataFields) {
        // Null or empty input does nothing; otherwise one lookup query runs per data id.
        if(mapDataFields!=null && mapDataFields.size()>0) {
            Map<String, String> mapNeedAddDataFields = new HashMap<String, String>();
            List<DataInstanceModel> listNeedUpdateDim=new ArrayList<DataInstanceModel>();

            for (String dataId : mapDataFields.keySet()) {
                String dataValue = mapDataFields.get(dataId);
                //根据流程实例ID和数据ID查出对应的流程数据信息
                DataInstanceModel dim = this.getDataInstanceById(piUuid, dataId);
                if (dim == null) {//说明之前未添加该流程数据
                    mapNeedAddDataFields.put(dataId, dataValue);// 将数据放入待新增数据对象中
                } else {
                    dim.setDataValue(dataValue);
                    listNeedUpdateDim.add(dim);//待修改的流程数据
                }
            }

            // For {a=1, b=2} with only a stored, b goes through addBatch and gets a uuid and
            // stamps. a keeps its old oper and opeTime and only changes dataValue.
            if (mapNeedAddDataFields != null && mapNeedAddDataFields.size() > 0) {
                this.addBatch(piUuid, mapNeedAddDataFields);
            }

            if(listNeedUpdateDim!=null && listNeedUpdateDim.size()>0){
                myDao.updateBatch(listNeedUpdateDim);
            }
        }
    }

    /**
     * Indexes every row of one process instance by dataId; if two rows share a dataId, the one
     * later in the list wins, and no rows give an empty map.
     */
    public Map<String, DataInstanceModel> getDataInstanceByPiUuid(String piUuid) {
        DataInstanceQueryModel qm = new DataInstanceQueryModel();
        qm.setPiUuid(piUuid);

        qm.getMapCondition().put("piUuid", ConditionOpTypeEnum.EQ.getCode());

        List<DataInstanceModel> list=getByCondition(qm);
        Map<String, DataInstanceModel> map=new HashMap<String, DataInstanceModel>();
        for(DataInstanceModel dim:list){
            map.put(dim.getDataId(), dim);
        }
        return map;
    }
}
