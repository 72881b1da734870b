/*
 * Holds one set of search criteria: category ids, keyword fields, string-keyed filter values, a
 * price range, paging and sorting. Every member is a plain getter or setter with no checks, so any
 * validation falls to whoever fills or reads the model. Only the two collections start non-null;
 * the other object fields stay null and the numbers stay 0 until set. toString prints every field,
 * which makes it handy for logging a whole query.
 */
package com.garrovia.b2b2c.search.vo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchConditionModel {
    private String catUuid; // url中访问的商品分类的uuid
    private String keywordCatUuid; // 根据关键词搜索商品属性后匹配到的类目
    private String keyword; // 根据关键词搜索
    private String keywordUuid; // 商品uuid
    /**
     * Starts as an empty list, so reading it before setpName is called gives an empty list rather
     * than null.
     */
    private List<String> pName = new ArrayList<String>(); // 商品属性名

    /**
     * Each string key maps to a list of string values; starts empty, like pName.
     */
    private Map<String, List<String>> mapProperties = new HashMap<String, List<String>>();
    // 价格筛选
    private float priceStart;
    /**
     * Unset price bounds are 0.0f, so a reader cannot tell "not given" from an explicit 0.
     */
    private float priceEnd;
    // 页码相关
    private int pageStart;
    /**
     * Both paging ints default to 0; nothing here checks that they are non-negative.
     */
    private int pageShow;
    // 排序相关
    private String sortBy;
    /**
     * Paired with sortBy; an unset value is 0, and no allowed values are enforced here.
     */
    private int sortType;
    private String keywords2;
    
    public String getKeywords2() {
        return keywords2;
    }

    public void setKeywords2(String keywords2) {
        this.keywords2 = keywords2;
    }

    public String getCatUuid() {
        return catUuid;
    }

    public void setCatUuid(String catUuid) {
        this.catUuid = catUuid;
    }

    public String getKeywordCatUuid() {
        return keywordCatUuid;
    }

    public void setKeywordCatUuid(String keywordCatUuid) {
        this.keywordCatUuid = keywordCatUuid;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeywordUuid() {
        return keywordUuid;
    }

    public void setKeywordUuid(String keywordUuid) {
        this.keywordUuid = keywordUuid;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this model.
     */
    public List<String> getpName() {
        return pName;
    }

    /**
     * Replaces the list as given; passing null makes later getpName calls return null.
     */
    public void setpName(List<String> pName) {
        this.pName = pName;
    }

    public Map<String, List<String>> getMapProperties() {
        return mapProperties;
    }

    /**
     * Same as setpName: the map is stored as passed, null included.
     */
    public void setMapProperties(Map<String, List<String>> mapProperties) {
        this.mapProperties = mapProperties;
    }

    public float getPriceStart() {
        return priceStart;
    }

    public void setPriceStart(float priceStart) {
        this.priceStart = priceStart;
    }

    public float getPriceEnd() {
        return priceEnd;
    }

    public void setPriceEnd(float priceEnd) {
        this.priceEnd = priceEnd;
    }

    public int getPageStart() {
        return pageStart;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public int getPageShow() {
        return pageShow;
    }

    public void setPageShow(int pageShow) {
        this.pageShow = pageShow;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public String toString() {
        // Collections print through their own toString, e.g. an empty pName shows as "pName=[]".
        return "SearchConditionModel [catUuid=" + catUuid + ", keywordCatUuid=" + keywordCatUuid + ", keyword=" + keyword + ", keywordUuid=" + keywordUuid + ", pName=" + pName + ", mapProperties="
                + mapProperties + ", priceStart=" + priceStart + ", priceEnd=" + priceEnd + ", pageStart=" + pageStart + ", pageShow=" + pageShow + ", sortBy=" + sortBy + ", sortType=" + sortType
                + ", keywords2=" + keywords2 + "]";
    }
}
