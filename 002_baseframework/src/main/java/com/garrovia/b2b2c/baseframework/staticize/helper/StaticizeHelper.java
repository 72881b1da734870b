/*
 * Renders registered pages to static HTML and keeps them current. genStaticHtml fetches a page
 * from the live site with a genHtml marker, uploads the text as a file and stores that file's uuid
 * against the url path, which StaticizeFilter then serves. initMap loads every record into mapNow
 * at startup. After startGenStaticHtml, a background thread wakes at each interval and re-renders
 * the entries that have no file or whose own intervalSecond has passed. webPathPre must be set
 * before any render.
 */
package com.garrovia.b2b2c.baseframework.staticize.helper;

import com.garrovia.b2b2c.baseframework.filemgr.helper.FileUploadHelper;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileModel;
import com.garrovia.b2b2c.baseframework.staticize.sysstaticize.service.SysStaticizeService;
import com.garrovia.b2b2c.baseframework.staticize.sysstaticize.vo.SysStaticizeModel;

import java.io.BufferedInputStream;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 开启线程进行静态化操作
 * 功能：对需要静态化的地址生成静态html,上传到文件服务并更新静态化记录中的文件uuid.
 * 已登记到 map 中的地址由定时线程按规定的间隔重新静态化
 **/
@Component
public class StaticizeHelper {

    private Logger log = LoggerFactory.getLogger(StaticizeHelper.class);

    @Autowired
    private FileUploadHelper fileHelper = null;
    @Autowired
    private SysStaticizeService ss = null;

    /**
     * Keyed by record uuid, so re-adding a record replaces its entry; each value's lastModifyTime
     * marks when it was last added or rendered.
     */
    private Map<String, SysStaticizeModel> mapNow = new HashMap<String, SysStaticizeModel>(); //map数据

    /**
     * 启动时把已登记的静态化地址放入 map，由定时线程按各自的间隔重新生成
     */
    @PostConstruct
    public void initMap() {
        for (SysStaticizeModel ssm : ss.getAll()) {
            updateMapData(ssm);
        }
    }

    /**
     * The render thread measures each entry's interval from this stamp, so re-adding a record
     * delays its next render by a full interval.
     */
    public void updateMapData(SysStaticizeModel ssm) {
        ssm.setLastModifyTime(System.currentTimeMillis());
        this.mapNow.put(ssm.getUuid(), ssm);
    }

    //网页地址前缀
    private String webPathPre =null;
    public  void setWebPathPre(String webPathPre){
        this.webPathPre =webPathPre;
    }


    //操作的时间间隔
    private long genStaticHtmlIntervalTime =0L;
    /**
     * Milliseconds between passes; Thread.sleep(0) returns at once, so with the default 0 the
     * passes run back to back.
     */
    public void setGenStaticHtmlIntervalTime(long genStaticHtmlIntervalTime){
        this.genStaticHtmlIntervalTime =genStaticHtmlIntervalTime;
    }

    //启动线程生成静态化
    public void startGenStaticHtml(){
        Thread t = new GenStaticHtmlThread();
        t.start();
    }


    private class GenStaticHtmlThread extends Thread {
        //启动该线程
        public void run() {
            while (true) {
                //每隔genStaticHtmlIntervalTime毫秒判断一下是否需要重新生成静态化
                //需要去遍历所有的Map对象
                try { Thread.sleep(genStaticHtmlIntervalTime); } catch (Exception err) { }

                Collection<SysStaticizeModel> list = StaticizeHelper.this.mapNow.values();
                Iterator<SysStaticizeModel> iter = list.iterator();
                while (iter.hasNext()) {
                    SysStaticizeModel ssm = iter.next();
                    //=====================下面是对每个《需要重新静态化》的连接地址逐一检查======================
                    try {
                    if (ssm.getFileUuid() == null || ssm.getFileUuid().trim().length() == 0) {
                        genStaticHtml(ssm.getUrlPath());
                        updateMapData(ssm);
                    } else {
                        //如果当前的时间与上次更新的时间间隔 大于 《需要被静态化的操作》规定的间隔
                        if (System.currentTimeMillis() - ssm.getLastModifyTime() >= ssm.getIntervalSecond() * 1000) {
                            genStaticHtml(ssm.getUrlPath());
                            // The stamp is renewed even when genStaticHtml returned null, so a
                            // failed render is retried a full interval later.
                            updateMapData(ssm);
                        }
                    }
                    } catch (RuntimeException err) {
                        // Catching per entry keeps one failing page from ending the thread or
                        // skipping the rest of this pass.
                        log.error("genStaticHtml thread error,urlPath=" + ssm.getUrlPath(), err);
                    }
                }
            }
        }
    }

    public FileModel genStaticHtml(String urlPath) {
        System.out.println("webPathPre===" + webPathPre + " , 现在正在生成=====" + urlPath);
        StringBuffer buffer = new StringBuffer();
        BufferedInputStream bis = null;
        try {
            String genUrlPath = urlPath;
            // The marker makes StaticizeFilter pass this fetch through: "/goods/list" becomes
            // "/goods/list?genHtml=123", and "/goods/list?p=2" becomes
            // "/goods/list?p=2&genHtml=123".
            if (genUrlPath.contains("?")) {
                genUrlPath = genUrlPath + "&genHtml=123";
            } else {
                genUrlPath = genUrlPath + "?genHtml=123";
            }
            // The path is joined to webPathPre with nothing added between them, so the prefix must
            // hold the scheme and host.
            URL url = new URL(this.webPathPre + genUrlPath);
            bis = new BufferedInputStream(url.openStream());
            // The whole page is decoded at once, so a multi-byte character is never split.
            buffer.append(new String(bis.readAllBytes(), "utf-8"));
        } catch (Exception err) {
            log.error("genStaticHtml error,urlPath=" + urlPath, err);
            return null;
        } finally {
            try { bis.close(); } catch (Exception err) { log.error("genStaticHtml bis.close error,urlPath=" + urlPath, err); }
        }

        // For example, "/goods/list" is uploaded under the name "Gen--goods-list".
        String fileName = urlPath.replace("/", "-");
        // Runs only after a successful fetch; a failed fetch returns null above.
        FileModel fm = fileHelper.uploadFile("Gen-" + fileName, buffer.toString());
        // Stored by urlPath, so the filter's next request for that path serves this file instead
        // of rendering again.
        ss.updateFileUuid(urlPath, fm.getUuid());
        return fm;
    }
}
