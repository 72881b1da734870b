/*
 * Persistent entity for one workflow transition, stored in table swf_transferdefine. It links the
 * activity named by fromActivityUuid to the one named by toActivityUuid, and carries a condition
 * expression held as plain text. Its accessors only store and return values, and
 * TransferDefineQueryModel extends it to serve as a query template.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 流转定义bean对象
 */
@Entity
@Table(name = "swf_transferdefine")
public class TransferDefineModel extends BaseModel {

    private String id;                        //id
    private String name;                      //名称
    private String conditionExpression;       //判定表达式,返回true false
    private String fromActivityUuid;          //从哪个活动
    private String toActivityUuid;            //到哪个活动

    public void setId(String param) {
        this.id = param;
    }

    public String getId() {
        return this.id;
    }

    public void setName(String param) {
        this.name = param;
    }

    public String getName() {
        return this.name;
    }

    public void setConditionExpression(String param) {
        this.conditionExpression = param;
    }

    public String getConditionExpression() {
        return this.conditionExpression;
    }

    public void setFromActivityUuid(String param) {
        this.fromActivityUuid = param;
    }

    public String getFromActivityUuid() {
        return this.fromActivityUuid;
    }

    public void setToActivityUuid(String param) {
        this.toActivityUuid = param;
    }

    public String getToActivityUuid() {
        return this.toActivityUuid;
    }

    public String toString() {

        // Appends this class's fields after the BaseModel text. With name "n1", for example, the
        // tail reads "[id=...,name=n1,...,toActivityUuid=...,]", and any null field prints as
        // null.
        return super.toString() + " , Model" + this.getClass().getName() + "[id=" + getId() + ",name=" + getName() + ",conditionExpression=" + getConditionExpression() + ",fromActivityUuid=" + getFromActivityUuid() + ",toActivityUuid=" + getToActivityUuid() + ",]";
    }

}
