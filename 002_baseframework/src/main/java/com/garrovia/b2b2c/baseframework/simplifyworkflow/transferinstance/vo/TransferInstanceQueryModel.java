/*
 * Query template for transfer instances: it inherits every TransferInstanceModel field, adds none,
 * and prefixes toString.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.vo;

/**
 * 转移实例信息查询bean对象
 */

public class TransferInstanceQueryModel extends TransferInstanceModel {
    public TransferInstanceQueryModel() {
    }

    public String toString() {

        return "Model" + this.getClass().getName() + "," + super.toString() + " ,[]";
    }

}
