/*
 * Adds no fields to WorkListModel; toString wraps the parent's text with this class name.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.vo;

/**
 * Model模型
 **/
public class WorkListQueryModel extends WorkListModel {

    public String toString() {
        return "Model" + this.getClass().getName() + "," + super.toString() + " ," + "[" + "]";
    }
}
