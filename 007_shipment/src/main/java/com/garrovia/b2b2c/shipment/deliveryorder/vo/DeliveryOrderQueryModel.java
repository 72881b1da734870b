package com.garrovia.b2b2c.shipment.deliveryorder.vo;

/**
 * 
 * 送货单 <-->model==>DeliveryOrderQueryModel
 * 
 */
public class DeliveryOrderQueryModel extends DeliveryOrderModel {

    /**
     * Upper bounds for range queries, paired with orderTime and sendTime from the parent. An empty
     * string by default means no bound is set.
     */
    private String orderTime2 = "";
    private String sendTime2 = "";

    /**
     * @return the orderTime2
     */
    public String getOrderTime2() {
        return orderTime2;
    }

    /**
     * @param orderTime2 the orderTime2 to set
     */
    public void setOrderTime2(String orderTime2) {
        this.orderTime2 = orderTime2;
    }

    /**
     * @return the sendTime2
     */
    public String getSendTime2() {
        return sendTime2;
    }

    /**
     * @param sendTime2 the sendTime2 to set
     */
    public void setSendTime2(String sendTime2) {
        this.sendTime2 = sendTime2;
    }

    /**
     * Wraps the parent's output and adds the two upper-bound fields, orderTime2 and sendTime2.
     */
    public String toString() {
        return "Model" + this.getClass().getName() + ","
                + super.toString()
                + " ,[]"
                + " ,[orderTime2=" + getOrderTime2() + ",]"
                + " ,[sendTime2=" + getSendTime2() + ",]"
                ;
    }

}
