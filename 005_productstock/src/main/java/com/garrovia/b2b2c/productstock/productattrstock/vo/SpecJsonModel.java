package com.garrovia.b2b2c.productstock.productattrstock.vo;

/**
 * 属性标识（attrGroupValue）json数组中的一项：规格名称与规格值，例如 [{"specName":"颜色","specValue":"红"}]
 */
public class SpecJsonModel {
    /**
     * Field and accessor names match the JSON keys specName and specValue, so renaming them breaks
     * mapping of stored values.
     */
    private String specName;
    private String specValue;

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecValue() {
        return specValue;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }
}
