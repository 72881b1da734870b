/*
 * Persistent visit record in store_visit_record. It records who visited which store and when, whom
 * they contacted and what was covered, and visitType holds one of the two type codes below. Every
 * field is a string with plain accessors, and toString appends them after the base model's text.
 */
package com.garrovia.b2b2c.store.storevisitrecord.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="store_visit_record")
public class StoreVisitRecordModel extends BaseModel {

    public final static String APPLY="0";//申请入驻时候的拜访

    public final static String STORE="1";//入驻后的拜访

    /**
     * These fields start as null, unlike the empty-string defaults of the unfrozen-apply model.
     */
    private String visitType;//拜访类型

    /**
     * For visits made during an application this column may hold the apply uuid, since the DAO's
     * getRecords matches either kind of key against it.
     */
    private String storeUuid;//关联店铺

    private String visitMan;//拜访人

    private String contractMan;//联系人

    private String contractTel;//联系方式

    private String content;//拜访内容

    /**
     * Kept as a string, so the DAO's order by visitTime sorts by text and matches time order only
     * if the stored format sorts that way.
     */
    private String visitTime;//拜访时间

    public void setVisitType(String visitType){
       this.visitType=visitType;
    }
    public String getVisitType(){
        return this.visitType;
    }

    public void setStoreUuid(String storeUuid){
       this.storeUuid=storeUuid;
    }

    public String getStoreUuid(){
        return this.storeUuid;
    }

    public void setVisitMan(String visitMan){
       this.visitMan=visitMan;
    }
    public String getVisitMan(){
        return this.visitMan;
    }

    public void setContractMan(String contractMan){
       this.contractMan=contractMan;
    }
    public String getContractMan(){
        return this.contractMan;
    }

    public void setContractTel(String contractTel){
       this.contractTel=contractTel;
    }
    public String getContractTel(){
        return this.contractTel;
    }

    public void setContent(String content){
       this.content=content;
    }
    public String getContent(){
        return this.content;
    }

    public void setVisitTime(String visitTime){
       this.visitTime=visitTime;
    }
    public String getVisitTime(){
        return this.visitTime;
    }

    /**
     * A comma comes before the closing bracket.
     */
    public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(super.toString());
    sb.append(" , Model");
    sb.append(getClass().getName());
    sb.append("[");
		sb.append("visitType=").append(getVisitType());
		sb.append(",");
		sb.append("storeUuid=").append(getStoreUuid());
		sb.append(",");
		sb.append("visitMan=").append(getVisitMan());
		sb.append(",");
		sb.append("contractMan=").append(getContractMan());
		sb.append(",");
		sb.append("contractTel=").append(getContractTel());
		sb.append(",");
		sb.append("content=").append(getContent());
		sb.append(",");
		sb.append("visitTime=").append(getVisitTime());
		sb.append(",");
      sb.append("]");
    return sb.toString();
  }
}
