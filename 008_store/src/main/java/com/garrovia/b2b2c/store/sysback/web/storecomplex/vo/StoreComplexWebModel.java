/*
 * Web-layer model that adds a step marker and a freeze-operation string to the BaseWebModel data.
 * Both fields start as empty strings, and the step constants hold the string values "1", "2" and
 * "3".
 */
package com.garrovia.b2b2c.store.sysback.web.storecomplex.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class StoreComplexWebModel extends BaseWebModel {

    public static final String SETP_ONE = "1";    //步骤1
    public static final String SETP_SECOND = "2"; //步骤2
    public static final String SETP_THREE = "3";  //步骤3

    // 编辑从数据库查出来的数据拿来操作状态
    public String step = "";

    /**
     * 用来处理解冻和设定时间的
     */
    public String freezeOper = "";


    /**
     * Returns the empty string rather than null until setStep is called, because the field is
     * initialised to "".
     */
    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getFreezeOper() {
        return freezeOper;
    }

    public void setFreezeOper(String freezeOper) {
        this.freezeOper = freezeOper;
    }
}
