/*
 * Serves GET /search/getRefs: reads the kw parameter, asks SearchImpl.getRefs for a string of
 * related results and sends it back as JSON. The result goes into a one-entry map under "refs",
 * fastjson turns it into a string, and the string is printed straight to the servlet response
 * writer, so no view template is used.
 */
package com.garrovia.b2b2c.search.web;

import com.garrovia.b2b2c.search.search.SearchImpl;
import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 搜索测试controller，直接向响应写出json
 */
@Controller
@RequestMapping(value = "/search")
public class SearchTestController {
    @Autowired
    private SearchImpl kr = null;

    @RequestMapping(value = "getRefs", method = RequestMethod.GET)
    public String toList(Model model, @RequestParam("kw") String keywords, HttpServletResponse response) {

        String ret = kr.getRefs(keywords);// 获得关键词的关联结果
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        // Wrapping the string gives a body such as {"refs":"..."} instead of a bare string.
        jsonMap.put("refs", ret);

        PrintWriter out = null;
        try {
            out = response.getWriter();
        } catch (IOException e) {
            e.printStackTrace();
        }
        out.print(JSON.toJSONString(jsonMap));
        // Returning null while taking HttpServletResponse as a parameter tells Spring MVC the
        // response is already written, so it looks up no view.
        return null;
    }
}
