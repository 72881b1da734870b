/*
 * Query form of the activity definition: it adds no fields and only wraps the parent's toString.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo;

public class ActivityDefineQueryModel extends ActivityDefineModel
{


    public String toString()
    {
        return "Model" + this.getClass().getName() + "," + super.toString() + " ,[" + "]";
    }

}
