/*
 * Holds one after-sale service log entry, stored in order_after_service_log, recording who acted
 * on a service order, in which role, the resulting state, a description and up to three evidence
 * image names. The class is also a Spring component, so the container calls setMyService on one
 * instance, and that fills a static FileService shared by every instance, including those the
 * persistence layer creates. The Url getters and getOperTypeName compute their values on each call
 * from the stored image names and operType. They do not return their own transient fields, and
 * those fields are never persisted.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.filemgr.service.FileService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.PlatFormRoleTypeEnum;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 售后服务日志，用于反映每次操作的内容 包括：当前时间、当前状态和说明
 */
@Entity
@Table(name = "order_after_service_log")
@Component
public class OrderAfterServiceLogModel extends BaseModel {

    /**
     * 售后服务单ID
     */
    private String afterSaleServiceUuid;

    /**
     * 操作人的uuid
     */
    private String personUuid;

    /**
     * 操作人的类型
     */
    private String operType;

    /**
     * Not persisted; getOperTypeName computes the name from operType and never reads this field,
     * so callers never see its empty default.
     */
    @Transient
    private String operTypeName = "";

    /**
     * 该次操作后 ， 售后服务单的状态
     */
    private String state;

    /**
     * 操作时间
     */
    private String dealTime;

    /**
     * 说明内容
     */
    private String description;

    /**
     * 凭证图片1
     */
    private String evidence1;

    /**
     * 凭证图片1 路径
     */
    @Transient
    private String evidence1Url;

    /**
     * 凭证图片2
     */
    private String evidence2;

    /**
     * 凭证图片2 路径
     */
    @Transient
    private String evidence2Url;

    /**
     * 凭证图片3
     */
    private String evidence3;

    /**
     * 凭证图片3 路径
     */
    @Transient
    private String evidence3Url;

    /**
     * Static so that entities created with new or by the persistence layer, which Spring never
     * injects, can still reach the service; it stays null until the Spring-managed instance has
     * been built.
     */
    @Transient
    private static FileService fileService;

    /**
     * An instance setter that writes a static field, so whichever instance Spring wires sets the
     * service for all instances at once.
     */
    @Autowired
    public void setMyService(FileService service) {
        this.fileService = service;
    }

    /**
     * 所对应的售后服务单
     *
     * @param afterSaleServiceUuid
     */

    public void setAfterSaleServiceUuid(String afterSaleServiceUuid) {
        this.afterSaleServiceUuid = afterSaleServiceUuid;
    }

    public String getAfterSaleServiceUuid() {
        return afterSaleServiceUuid;
    }

    /**
     * 操作人的uuid
     *
     * @param personUuid
     */

    public void setPersonUuid(String personUuid) {
        this.personUuid = personUuid;
    }

    public String getPersonUuid() {
        return personUuid;
    }

    /**
     * 操作人的类型
     *
     * @param operType
     */

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getOperType() {
        return operType;
    }

    /**
     * 该次操作后 ， 售后服务单的状态
     *
     * @param state
     */

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    /**
     * 操作时间
     */

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getDealTime() {
        return dealTime;
    }

    /**
     * 说明内容
     *
     * @param description
     */

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 凭证图片1
     *
     * @param evidence1
     */

    public void setEvidence1(String evidence1) {
        this.evidence1 = evidence1;
    }

    public String getEvidence1() {
        return evidence1;
    }

    /**
     * 凭证图片2
     *
     * @param evidence2
     */

    public void setEvidence2(String evidence2) {
        this.evidence2 = evidence2;
    }

    public String getEvidence2() {
        return evidence2;
    }

    /**
     * 凭证图片3
     *
     * @param evidence3
     */

    public void setEvidence3(String evidence3) {
        this.evidence3 = evidence3;
    }

    public String getEvidence3() {
        return evidence3;
    }

    /**
     * Maps the stored operType key to its name through PlatFormRoleTypeEnum on each call, so the
     * result follows any later setOperType.
     */
    public String getOperTypeName() {
        return PlatFormRoleTypeEnum.getNameByKey(getOperType());
    }

    /**
     * Asks fileService for the URL of the image named in evidence1 on every call, which needs the
     * static service to be injected first; the evidence2 and evidence3 getters work the same way.
     */
    public String getEvidence1Url() {
        return fileService.getOneFileUrl(getEvidence1());
    }

    /**
     * Only stores the transient field; getEvidence1Url builds its result from evidence1 and does
     * not return what is set here.
     */
    public void setEvidence1Url(String evidence1Url) {
        this.evidence1Url = evidence1Url;
    }

    public String getEvidence2Url() {
        return fileService.getOneFileUrl(getEvidence2());
    }

    public void setEvidence2Url(String evidence2Url) {
        this.evidence2Url = evidence2Url;
    }

    public String getEvidence3Url() {
        return fileService.getOneFileUrl(getEvidence3());
    }

    public void setEvidence3Url(String evidence3Url) {
        this.evidence3Url = evidence3Url;
    }

    /**
     * Lists only the persisted fields after the base class text, leaving out the transient names
     * and URLs, so printing never calls fileService.
     */
    @Override
    public String toString() {
        return super.toString() + " , Model" + getClass().getName() + "[" +
                "afterSaleServiceUuid=" + getAfterSaleServiceUuid() +
                ",personUuid=" + getPersonUuid() +
                ",operType=" + getOperType() +
                ",state =" + getState() +
                ",dealTime=" + getDealTime() +
                ",description=" + getDescription() +
                ",evidence1=" + getEvidence1() +
                ",evidence2=" + getEvidence2() +
                ",evidence3=" + getEvidence3() +
                "," +
                "]";
    }
}
