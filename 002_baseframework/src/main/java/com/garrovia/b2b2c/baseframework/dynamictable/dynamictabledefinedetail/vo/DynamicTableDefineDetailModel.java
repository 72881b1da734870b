/*
 * Persistent entity for one field entry of a dynamic table definition, mapped to the
 * dynamicTable_defineDetail table. Each row points to its main definition through defineMainUuid
 * and carries a field name, a display name and an ordering value.
 */
package com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinedetail.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 动态表字段配置明细 业务实体类
 */

@Entity
@Table(name = "dynamicTable_defineDetail")
public class DynamicTableDefineDetailModel extends BaseModel {

    private String defineMainUuid;  //配置主 外键

    private String fieldName;       //字段名

    private String showName;        //显示名称

    /**
     * Nullable Integer; the detail DAO sorts by it descending, so larger values are listed first.
     */
    private Integer showIndex;      //优先级

    public void setDefineMainUuid(String defineMainUuid) {
        this.defineMainUuid = defineMainUuid;
    }

    public String getDefineMainUuid() {
        return defineMainUuid;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowIndex(Integer showIndex) {
        this.showIndex = showIndex;
    }

    public Integer getShowIndex() {
        return showIndex;
    }


    /**
     * Starts with the base class's text, then lists the four fields in declaration order; a null
     * field prints as "null".
     */
    public String toString() {
        return super.toString() + " , Model" + this.getClass().getName()
                + "[defineMainUuid=" + getDefineMainUuid()
                + ",fieldName=" + getFieldName()
                + ",showName=" + getShowName()
                + ",showIndex=" + getShowIndex()
                + ",]";
    }


}
