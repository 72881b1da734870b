/*
 * Holds one persisted row of the sys_staticize table. Each row pairs a requested URL path,
 * parameters included, with a file UUID, a last modification time and an interval in seconds, all
 * held as plain get/set pairs on top of the inherited base model.
 */
package com.garrovia.b2b2c.baseframework.staticize.sysstaticize.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "sys_staticize")
public class SysStaticizeModel extends BaseModel {
    // 请求URL的地址(包含参数)
    private String urlPath;
    // 文件Uuid
    private String fileUuid;
    // 文件最后修改时间
    private Long lastModifyTime;
    // 更新间隔时间
    private Integer intervalSecond;

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setFileUuid(String fileUuid) {
        this.fileUuid = fileUuid;
    }

    public String getFileUuid() {
        return fileUuid;
    }

    public void setLastModifyTime(Long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public Long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setIntervalSecond(Integer intervalSecond) {
        this.intervalSecond = intervalSecond;
    }

    public Integer getIntervalSecond() {
        return intervalSecond;
    }

    @Override
    public String toString() {
        // Appends the four fields after the base model's own text. getClass reports the runtime
        // class, so a query model prints its own class name here, and unset wrapper fields print
        // as null.
        return super.toString() + " , Model" + this.getClass().getName() + "[urlPath=" + getUrlPath()
                               + ",fileUuid=" + getFileUuid()
                               + ",lastModifyTime=" + getLastModifyTime()
                               + ",intervalSecond=" + getIntervalSecond()
                               + ",]";
    }

}
