/*
 * Query-side form of the sub-store model that adds one filter field, storeNameOrUuid, on top of
 * every inherited field.
 */
package com.garrovia.b2b2c.store.substore.vo;

public class SubStoreQueryModel extends SubStoreModel {

	private String storeNameOrUuid;

	public String getStoreNameOrUuid() {
		return storeNameOrUuid;
	}

	public void setStoreNameOrUuid(String storeNameOrUuid) {
		this.storeNameOrUuid = storeNameOrUuid;
	}

	public SubStoreQueryModel()
    {
            super();
    }

    @Override
    public String toString() 
{ 
// Wraps the parent's text in a "Model" prefix and an empty ",[]" tail. storeNameOrUuid is not
// printed.
StringBuilder sb = new StringBuilder("Model");sb.append(this.getClass().getName()).append(",");sb.append(super.toString());sb.append(" ");sb.append(",[");sb.append("]");
	return sb.toString();
}

}
