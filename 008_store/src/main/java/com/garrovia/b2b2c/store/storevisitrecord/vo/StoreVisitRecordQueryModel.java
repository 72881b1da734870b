/*
 * Query form of the visit record, adding visitTime2 beside the inherited visitTime. The DAO
 * filters shown use only storeUuid and visitMan, not either time.
 */
package com.garrovia.b2b2c.store.storevisitrecord.vo;

public class StoreVisitRecordQueryModel extends StoreVisitRecordModel {

    private String visitTime2;

    public void setVisitTime2(String visitTime2){
       this.visitTime2=visitTime2;
    }
    public String getVisitTime2(){
        return this.visitTime2;
    }

    /**
     * Text starts with Model and the class name, then repeats the parent's full text.
     */
    public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Model");
    sb.append(getClass().getName());
    sb.append(",");
    sb.append(super.toString());
    sb.append(" ,[");
		sb.append("visitTime2=").append(getVisitTime2());
		sb.append(",");
      sb.append("]");
    return sb.toString();
  }
}
