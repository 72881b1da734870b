/*
 * Query form of the unfrozen-apply model, adding applyTime2 to the inherited fields. toString
 * wraps the parent's full text and then appends it.
 */
package com.garrovia.b2b2c.store.storeunfrozenapply.vo;

public class StoreUnfrozenApplyQueryModel extends StoreUnfrozenApplyModel {

    private String applyTime2;

    public void setApplyTime2(String applyTime2){
       this.applyTime2=applyTime2;
    }
    public String getApplyTime2(){
        return this.applyTime2;
    }

    public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Model");
    sb.append(getClass().getName());
    sb.append(",");
    sb.append(super.toString());
    sb.append(" ,[");
		sb.append("applyTime2=").append(getApplyTime2());
		sb.append(",");
      sb.append("]");
    return sb.toString();
  }
}
