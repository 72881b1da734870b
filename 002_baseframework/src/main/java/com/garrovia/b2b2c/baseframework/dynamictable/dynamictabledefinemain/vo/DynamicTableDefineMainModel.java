/*
 * Persistent entity mapped to dynamicTable_defineMain, holding the dynamic table id that detail
 * rows are grouped under. The detail query joins on this row's uuid and filters by defineTableId.
 */
package com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinemain.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 动态表字段配置主 业务实体 类
 */
@Entity
@Table(name = "dynamicTable_defineMain")
public class DynamicTableDefineMainModel extends BaseModel {

    private String defineTableId; //动态表id
    public void setDefineTableId(String defineTableId) {
        this.defineTableId = defineTableId;
    }
    public String getDefineTableId() {
        return defineTableId;
    }

    public String toString() {
        return super.toString() + " , Model" + this.getClass().getName()
                + "[defineTableId=" + getDefineTableId()
                + ",]";
    }
}
