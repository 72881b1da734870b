/*
 * Intercepts page requests and, for url paths that have a staticize record, answers with stored
 * HTML instead of passing the request on down the chain. init saves the root Spring context, and
 * each doFilter looks up three beans from it by name. Requests that carry genHtml, and paths with
 * no record, pass through unchanged. A record without a file is rendered on the spot; otherwise
 * its stored file is fetched, and in both cases outContent copies that file's remote content into
 * the response.
 */
package com.garrovia.b2b2c.baseframework.staticize.filter;

import com.garrovia.b2b2c.baseframework.filemgr.service.FileService;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileModel;
import com.garrovia.b2b2c.baseframework.staticize.helper.StaticizeHelper;
import com.garrovia.b2b2c.baseframework.staticize.sysstaticize.service.SysStaticizeService;
import com.garrovia.b2b2c.baseframework.staticize.sysstaticize.vo.SysStaticizeModel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.URL;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.WebApplicationContext;

/**
 * 静态化Filter
 * 功能：静态化
 **/
public class StaticizeFilter implements Filter {

    private Logger log = LoggerFactory.getLogger(StaticizeFilter.class);

    /**
     * Set in init and read by every doFilter, so init must run first; it is null if no root web
     * application context was registered.
     */
    private ApplicationContext ctx = null;

    public void init(FilterConfig filterConfig) throws ServletException {
        ctx = (ApplicationContext)filterConfig.getServletContext().getAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE);
    }

    public void destroy() {
    }

    public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        HttpServletResponse response = (HttpServletResponse)resp;

        // Looked up on every request, so these names must match the Spring bean ids.
        SysStaticizeService ssService = (SysStaticizeService)ctx.getBean("sysStaticizeServiceImpl");
        FileService fileService = (FileService)ctx.getBean("fileServiceImpl");
        StaticizeHelper staticizeHelper = (StaticizeHelper)ctx.getBean("staticizeHelper");

        // 如果参数带有genHtml说明是生成html页面,则不进行静态化
        String genHtml = request.getParameter("genHtml");
        // 获取访问链接路径
        String urlPath = request.getRequestURI();
        // StaticizeHelper.genStaticHtml adds genHtml=123 to its own fetch, and letting such
        // requests through is what lets it reach the live page rather than the stored copy.
        if (genHtml != null && genHtml.trim().length() > 0) {
            chain.doFilter(request, response);
        } else {
            SysStaticizeModel ssm = ssService.getByUrlPath(urlPath);
            if (ssm == null) {
                // 没配置需要静态化的路径,直接跳过,照常处理
                chain.doFilter(request, response);
            } else {
                // A blank fileUuid means the page has never been rendered; if that render's fetch
                // fails, genStaticHtml returns null and outContent only logs an error.
                if (ssm.getFileUuid() == null || ssm.getFileUuid().trim().length() == 0) {
                    // 如果还没有静态化的结果文件
                    // 立即根据urlPath到后台去获取生成好的html
                    FileModel fm = staticizeHelper.genStaticHtml(urlPath);
                    // 然后将其返回到前台
                    outContent(fm, response);
                } else {
                    // 能在mogileFs中找到需要静态化的结果文件，则直接将mogileFs中的文件返回到前台
                    FileModel fm = fileService.getByUuid(ssm.getFileUuid());
                    System.out.println("直接从mogilefs获取静态html了========="+fm);
                    // Neither serving branch calls chain.doFilter, so nothing further down the
                    // chain runs for these paths.
                    outContent(fm, response);
                }
            }
        }
    }

    /**
     * Streams the file at fm.getRemotePaths() in 1024-byte reads, writing only the bytesRead
     * filled each time; errors are logged, not thrown, so the client may get a partial or empty
     * body.
     */
    private void outContent(FileModel fm, HttpServletResponse response) {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            response.setContentType("text/html;charset=UTF-8");
            response.setCharacterEncoding("UTF-8");

            String mogilefsPath = fm.getRemotePaths();
            URL url = new URL(mogilefsPath);
            bis = new BufferedInputStream(url.openStream());
            bos = new BufferedOutputStream(response.getOutputStream());
            byte[] buff = new byte[1024];
            int bytesRead = 0;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
                buff = new byte[1024];
            }
        } catch (Exception err) {
            log.error("StaticizeFilter outContent error, fm=" + fm, err);
        } finally {
            // Each close has its own try, so a failure on one still lets the other close; closing
            // bos also flushes its buffer to the response.
            try { bis.close(); } catch (Exception err) { log.error("StaticizeFilter outContent bis.close error", err); }
            try { bos.close(); } catch (Exception err) { log.error("StaticizeFilter outContent bos.close error", err); }
        }
    }
}
