package com.garrovia.b2b2c.baseframework.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字规格化类
 * 
 */
public class NumberFormatHelper {
    private NumberFormatHelper() {
    }

    /**
     * Not read by either format method; format(double) hard-codes two places.
     */
    private static int DEFAULT_SITE = 2;

    /**
     * 默认保留小数点后2位
     * 
     * @param d
     * @return
     */
    public static String format(double d) {
        // "###0.00" keeps at least one integer digit, so 0.5 gives "0.50".
        DecimalFormat df1 = new DecimalFormat("###0.00");
        return df1.format(d);
    }

    /**
     * 保留小数点后N位
     * 
     * @param d
     * @param site
     * @return
     */
    public static String format(double d, int site) {
        // Relies on the Double.toString digits, written out in plain form (never exponent form)
        // with at least one digit after the dot.
        String s = BigDecimal.valueOf(d).setScale(Math.max(BigDecimal.valueOf(d).scale(), 1)).toPlainString();
        int siteDot = s.indexOf(".");
        String s1 = s.substring(0, siteDot);
        String s2 = s.substring(siteDot + 1, s.length());
        if (s2.length() == site) {
            return s1 + "." + s2;
        } else if (s2.length() < site) {
            int len = site - s2.length();
            for (int i = 0; i < len; i++) {
                s2 += "0";
            }
            return s1 + "." + s2;
        } else {
            // The digit just past the cut decides rounding: 45675.2091 with site 2 looks at "0"
            // and truncates to 45675.20.
            String temp = s2.substring(site, site + 1);
            if (Integer.parseInt(temp) >= 5) {
                // 进位时需要处理连续进位(如0.96 -> 1.0)
                return new BigDecimal(s1 + "." + s2).setScale(site, RoundingMode.HALF_UP).toPlainString();
            } else {
                // Below 5 the extra digits are simply dropped, which matches HALF_UP for that
                // case.
                s2 = s2.substring(0, site);
            }
            return s1 + "." + s2;
        }
    }

    /**
     * 测试用
     * 
     * @param args
     */
    public static void main(String[] args) {
        String d = NumberFormatHelper.format(45675.2091, 2);
        System.out.println(d);

        d = NumberFormatHelper.format(45675.2091);
        System.out.println(d);
    }
}
