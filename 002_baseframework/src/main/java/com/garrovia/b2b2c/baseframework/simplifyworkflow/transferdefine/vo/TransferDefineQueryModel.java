/*
 * Query template for transfer definitions: it inherits every TransferDefineModel field, adds none,
 * and prefixes toString.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo;

/**
 * 流转定义查询bean对象
 */

public class TransferDefineQueryModel extends TransferDefineModel {
    public TransferDefineQueryModel() {
    }

    public String toString() {

        return "Model" + this.getClass().getName() + "," + super.toString() + " ,[]";
    }

}
