/*
 * Evaluates a Java-syntax script string with a new BeanShell interpreter on each call, first
 * binding every map entry as a script variable under its key, and returns whatever value the
 * script yields.
 */
package com.garrovia.b2b2c.baseframework.utils;

import bsh.Interpreter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * BeanShell编译解析字符串执行.
 * 
 */
public class BeanShellRunScripts {

    private BeanShellRunScripts() {

    }

    /**
     * 使用BeanShell编译解析Java代码字符串并执行.
     * 
     * @param str
     * @param mapParams
     * @return
     */
    @SuppressWarnings("all")
    public static Object runScript(String str, Map<String, Object> mapParams) {
        Interpreter ip = new Interpreter();
        try {
            // 传入相关的动态脚本参数
            if (mapParams != null && mapParams.size() > 0) {
                String k;
                for (Iterator it = mapParams.keySet().iterator(); it.hasNext();) {
                    k = (String) it.next();
                    // 加入参数对应的值
                    Object v = mapParams.get(k);
                    ip.set(k, v);
                }
            }
            // 执行脚本代码
            return ip.eval(str);
        } catch (Exception err) {
            // Any failure while binding or evaluating is only printed, and control then falls
            // through to the null below. A null result can therefore mean a failed script or a
            // script that yielded null.
            err.printStackTrace();
        }
        return null;
    }

    /**
     * @param args
     */
    public static void main(String[] args) {
        // With param1 bound to 12, parseInt gives 12, the script returns 5 + 12, and the run
        // prints obj=17.
        String str = "int a=5; \n int b = Integer.parseInt(param1.toString()); \n return a+b;";
        Map<String, Object> mapParams = new HashMap<String, Object>();
        mapParams.put("param1", 12);
        Object obj = BeanShellRunScripts.runScript(str, mapParams);
        System.out.println("obj=" + obj);
    }
}
