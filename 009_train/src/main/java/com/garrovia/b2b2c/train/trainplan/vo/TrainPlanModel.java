/*
 * Persistent training plan mapped to table train_plan, with several derived values computed in
 * getters by calling services. Instances built by Hibernate get no injection, so the class is also
 * a Spring component whose autowired setters fill static service fields shared by every instance.
 * The getters for percent, manager name and syllabus name therefore work only after Spring has
 * created that bean, and each of them runs a service query on every call.
 */
package com.garrovia.b2b2c.train.trainplan.vo;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.service.SysManagerService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.train.syllabus.service.SyllabusService;
import com.garrovia.b2b2c.train.trainstaff.service.TrainStaffService;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Entity
@Table(name = "train_plan")
@Component
public class TrainPlanModel extends BaseModel{

    /**
     * Static so that services injected into the Spring-managed instance are visible to every
     * entity instance.
     */
    @Transient
    private static SyllabusService syllabusService;
    @Transient
    private static TrainStaffService trainStaffService;
    @Transient
    private static SysManagerService sysManagerService;
    @Autowired
    public void setSyllabusService(SyllabusService syllabusService) {
        TrainPlanModel.syllabusService = syllabusService;
    }

    @Autowired
    public void setTrainStaffService(TrainStaffService trainStaffService) {
        TrainPlanModel.trainStaffService = trainStaffService;
    }

    @Autowired
    public void setSysManagerService(SysManagerService sysManagerService) {
        TrainPlanModel.sysManagerService = sysManagerService;
    }

    /**
     * Not persisted; it is recomputed on each getPercent call, so a value set through setPercent
     * is replaced on the next read.
     */
    @Transient
    private double percent = 0D;

    public double getPercent() {
        // The pass rate is the staff count for state "1" divided by the count for an empty state,
        // times 100, so 8 of 10 gives 80.0; state "1" is what the staff controller sets on passing
        // staff.
        double num = trainStaffService.getStaffCount(getUuid(),"");
        double num1 = trainStaffService.getStaffCount(getUuid(),"1");
        // a plan without staff has no pass rate
        percent = num == 0 ? 0D : (num1/num)*100;
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getManagerName() {
        // Prefers the current name of the manager found by managerUuid and falls back to the
        // transient managerName only when the lookup returns null.
        SysManagerModel sm = sysManagerService.getByUuid(managerUuid);
        if(sm!=null){
            return sm.getName();
        }else{
            return managerName;
        }
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    //培训计划编号
    private String trainPlanNo;
    //起始时间
    private String trainStartTime;
    //截止时间
    private String trainEndTime;
    //教学大纲
    private String syllabusUuid;
    //培训地点
    private String trainAddress ;
    //培训负责人
    private String managerUuid;
    //状态
    private String state;
    //加盟商状态
    private String addState;
    //加盟商状态
    public String getAddState() {
        // addState is set to "1" by updatePosition once scores are saved, and it is the filter
        // used by both DAO counts.
        return addState;
    }
    //加盟商状态
    public void setAddState(String addState) {
        this.addState = addState;
    }

    @Transient
    private String syllabusName;
    //教学大纲
    public String getSyllabusName() {
        // Looked up by syllabusUuid on every call; the syllabusName field is not read here.
        return syllabusService.getSyllabusNameByUuid(syllabusUuid);
    }
    @Transient
    private String managerName;
    //教学大纲
    public void setSyllabusName(String syllabusName) {
        this.syllabusName = syllabusName;
    }

    //培训计划编号
    public void setTrainPlanNo(String trainPlanNo){
        this.trainPlanNo=trainPlanNo;
    }
    //培训计划编号
    public String getTrainPlanNo(){
        return this.trainPlanNo;
    }
    //起始时间
    public void setTrainStartTime(String trainStartTime){
        this.trainStartTime=trainStartTime;
    }
    //起始时间
    public String getTrainStartTime(){
        return this.trainStartTime;
    }
    //截止时间
    public void setTrainEndTime(String trainEndTime){
        this.trainEndTime=trainEndTime;
    }
    //截止时间
    public String getTrainEndTime(){
        return this.trainEndTime;
    }
    //教学大纲
    public void setSyllabusUuid(String syllabusUuid){
        this.syllabusUuid=syllabusUuid;
    }
    //教学大纲
    public String getSyllabusUuid(){
        return this.syllabusUuid;
    }
    //培训地点
    public void setTrainAddress(String trainAddress){
        this.trainAddress=trainAddress;
    }
    //培训地点
    public String getTrainAddress(){
        return this.trainAddress;
    }
    //培训负责人
    public void setManagerUuid(String managerUuid){this.managerUuid=managerUuid;}
    //培训负责人
    public String getManagerUuid(){return this.managerUuid;}
    //状态
    public void setState(String state){this.state=state;}
    //状态
    public String getState(){return this.state;}

    @Override
    public String toString() {
        // Lists the persisted plan fields except addState; the derived values are left out, so
        // printing makes no service calls.
        return super.toString() + " , Model" + this.getClass().getName() + "[trainPlanNo=" + getTrainPlanNo() + ",trainStartTime=" + getTrainStartTime() + ",trainEndTime=" + getTrainEndTime() + ",syllabusUuid=" + getSyllabusUuid() + ",trainAddress=" + getTrainAddress() + ",managerUuid=" + getManagerUuid() + ",state=" + getState() + ",]";
    }
}
