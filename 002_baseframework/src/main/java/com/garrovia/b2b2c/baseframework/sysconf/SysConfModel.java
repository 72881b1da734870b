package com.garrovia.b2b2c.baseframework.sysconf;

/**
 * 系统配置读取model
 * 
 */
public class SysConfModel {
    // 是否使用Memcached缓存数据库(如果使用了的话，系统会进行cached相关的处理)
    private boolean useMemcached = true;
    // 是否使用MogileFS 集群存储系统(如果使用了的话，系统会将文件存储在vps的mogileFS集群服务上)
    private boolean useMogileFS = true;
    // 通过启用Staticize功能，设置相关的CMS推模式的页面静态化功能
    private boolean useStaticize = true;
    // 启用活动MQ的消息队列框架
    private boolean useActiveMQ = false;
    // 启用模块间的消息通讯
    private boolean useModuleInteractive = false;
    // 启用来配置支持MongoDB的存储数据方案
    private boolean useMongoDB = false;
    // 是否开启分布式UUID服务
    private boolean useDistributeUuidService = false;
    // 配置Elasticsearch的访问IP
    private String elasticsearchIp = "localhost";
    // 配置Elasticsearch的访问端口
    private String elasticsearchPort = "9300";

    /**
     * @return the useDistributeUuidService
     */
    public boolean isUseDistributeUuidService() {
        // Defaults to false, so UUIDs come from the local source unless configuration turns this
        // on.
        return useDistributeUuidService;
    }

    /**
     * @param useDistributeUuidService
     *            the useDistributeUuidService to set
     */
    public void setUseDistributeUuidService(boolean useDistributeUuidService) {
        this.useDistributeUuidService = useDistributeUuidService;
    }

    /**
     * @return the useMemcached
     */
    public boolean isUseMemcached() {
        // Memcached, MogileFS and staticizing all default to true, so a configuration that omits
        // them enables all three.
        return useMemcached;
    }

    /**
     * @param useMemcached
     *            the useMemcached to set
     */
    public void setUseMemcached(boolean useMemcached) {
        this.useMemcached = useMemcached;
    }

    /**
     * @return the useMogileFS
     */
    public boolean isUseMogileFS() {
        return useMogileFS;
    }

    /**
     * @param useMogileFS
     *            the useMogileFS to set
     */
    public void setUseMogileFS(boolean useMogileFS) {
        this.useMogileFS = useMogileFS;
    }

    /**
     * @return the useStaticize
     */
    public boolean isUseStaticize() {
        return useStaticize;
    }

    /**
     * @param useStaticize
     *            the useStaticize to set
     */
    public void setUseStaticize(boolean useStaticize) {
        this.useStaticize = useStaticize;
    }

    /**
     * @return the useActiveMQ
     */
    public boolean isUseActiveMQ() {
        return useActiveMQ;
    }

    /**
     * @param useActiveMQ
     *            the useActiveMQ to set
     */
    public void setUseActiveMQ(boolean useActiveMQ) {
        this.useActiveMQ = useActiveMQ;
    }

    /**
     * @return the useModuleInteractive
     */
    public boolean isUseModuleInteractive() {
        return useModuleInteractive;
    }

    /**
     * @param useModuleInteractive
     *            the useModuleInteractive to set
     */
    public void setUseModuleInteractive(boolean useModuleInteractive) {
        this.useModuleInteractive = useModuleInteractive;
    }

    /**
     * @return the useMongoDB
     */
    public boolean isUseMongoDB() {
        return useMongoDB;
    }

    /**
     * @param useMongoDB
     *            the useMongoDB to set
     */
    public void setUseMongoDB(boolean useMongoDB) {
        this.useMongoDB = useMongoDB;
    }

    /**
     * @return the elasticsearchIp
     */
    public String getElasticsearchIp() {
        // Defaults to "localhost", so an unset address points at the same machine.
        return elasticsearchIp;
    }

    /**
     * @param elasticsearchIp
     *            the elasticsearchIp to set
     */
    public void setElasticsearchIp(String elasticsearchIp) {
        this.elasticsearchIp = elasticsearchIp;
    }

    /**
     * @return the elasticsearchPort
     */
    public String getElasticsearchPort() {
        // Kept as a String with default "9300"; callers must parse it themselves, and a
        // non-numeric value is not rejected here.
        return elasticsearchPort;
    }

    /**
     * @param elasticsearchPort
     *            the elasticsearchPort to set
     */
    public void setElasticsearchPort(String elasticsearchPort) {
        this.elasticsearchPort = elasticsearchPort;
    }

    @Override
    public String toString() {
        // Only the six boolean switches are printed; the UUID-service switch and the Elasticsearch
        // address and port never appear here.
        return "SysConf [useMemcached=" + useMemcached + ", useMogileFS=" + useMogileFS + ", useStaticize="
               + useStaticize + ", useActiveMQ=" + useActiveMQ + ", useModuleInteractive=" + useModuleInteractive
               + ", useMongoDB=" + useMongoDB + "]";
    }

}
