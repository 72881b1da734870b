package com.garrovia.b2b2c.shipment.transfertemplate.service;

/**
 * 商家运费模板服务接口类
 */
public interface TransferTemplateInteractiveService {

    /**
     * 根据商家，收货人地址，金额等计算购物车商家配送费用
     * @param storeUuid 商家uuid
     * @param totalPiece  商品件数
     * @param weight  重量
     * @param volum  体积
     * @param province  收货人省份
     * @param city  收货人城市
     * @param totalAmount  购物车总金额
     * @return 配送费用
     */
    public double getCartShipAmount(String storeUuid, double totalPiece, double weight,double volum,String province,String city,double totalAmount);
}
