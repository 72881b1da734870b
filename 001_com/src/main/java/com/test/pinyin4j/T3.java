/*
 * Prints the result of PinyinUtils.getStringFirstPinYin for a fixed mixed sample of ASCII words,
 * punctuation, spaces and escaped non-ASCII characters.
 */
package com.test.pinyin4j;

import com.garrovia.b2b2c.baseframework.utils.PinyinUtils;

/**
 * 取得字符串的拼音首字母
 */
public class T3 {

    public static void main(String[] args) {
        String str = "\u554a\u5391\u9515\u55c4\u9691\u5575\u7535\u4fe1\uff0c\u8346\u6eaa\u767d\u77f3\u51fa\uff0cHello \u5929\u5bd2\u7ea2\u53f6\u7a00\u3002Android \u5c71\u8def\u5143\u65e0\u96e8\uff0cWhat's up?   \u7a7a\u7fe0\u6e7f\u4eba\u8863\u3002";
        String strPinyin = PinyinUtils.getStringFirstPinYin(str);
        System.out.println(strPinyin);
    }
}
