/*
 * A flat data holder for a store detail page: name, logo path, the store's own scores with a
 * separate average counterpart for three of them, company and contact text, and favorite and
 * product counts. It has no logic, and each getter returns exactly what its setter last stored.
 * Numbers default to zero and most strings to "", except storeName and logoPath, which stay null
 * until set.
 */
package com.garrovia.b2b2c.store.storecomplex.vo;


public class StoreDetailWebModel {

    /**
     * Has no initializer, unlike the other strings, so it is null until set; callers that render
     * it directly must handle null, and the same is true of logoPath.
     */
    private String storeName;

    private String logoPath;

    /**
     * Defaults to 0.0, so a score that was never set reads the same as a real score of zero.
     */
    private double storeScore = 0.0;

    private double speedScore = 0.0;

    private double descScore = 0.0;

    private double serveScore = 0.0;

    /**
     * Holds a value independent of speedScore; nothing here derives one from the other, so whoever
     * fills the model must set both.
     */
    private double speedAvgScore = 0.0;

    private double descAvgScore = 0.0;

    private double  serveAvgScore= 0.0;

    private String companyName = "";

    private String workThing = "";

    private String workArea = "";

    private String telePhone = "";

    /**
     * Plain int counters that default to 0; no range is enforced, so a negative value set by a
     * caller is stored as is.
     */
    private int favoriteCount = 0;

    private int productCount = 0;

    /**
     * Starts as "" like the other contact strings, so an unset value renders as empty text, not as
     * null.
     */
    private String qq = "";


    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * The setter sits before its getter, but the pair behaves the same as every other field's
     * accessors.
     */
    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getProductCount(){
        return productCount;
    }


    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public double getSpeedAvgScore() {
        return speedAvgScore;
    }

    public void setSpeedAvgScore(double speedAvgScore) {
        this.speedAvgScore = speedAvgScore;
    }

    public double getDescAvgScore() {
        return descAvgScore;
    }

    public void setDescAvgScore(double descAvgScore) {
        this.descAvgScore = descAvgScore;
    }

    public double getServeAvgScore() {
        return serveAvgScore;
    }

    public void setServeAvgScore(double serveAvgScore) {
        this.serveAvgScore = serveAvgScore;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public double getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(double storeScore) {
        this.storeScore = storeScore;
    }

    public double getSpeedScore() {
        return speedScore;
    }

    public void setSpeedScore(double speedScore) {
        this.speedScore = speedScore;
    }

    public double getDescScore() {
        return descScore;
    }

    public void setDescScore(double descScore) {
        this.descScore = descScore;
    }

    public double getServeScore() {
        return serveScore;
    }

    public void setServeScore(double serveScore) {
        this.serveScore = serveScore;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getWorkThing() {
        return workThing;
    }

    public void setWorkThing(String workThing) {
        this.workThing = workThing;
    }

    public String getWorkArea() {
        return workArea;
    }

    public void setWorkArea(String workArea) {
        this.workArea = workArea;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }
}
