package com.ralvivik.fbdstore.entity.shop;

import java.io.Serializable;

/**
 * A pay way offered for an order. Serializable because it travels inside CreateOrderResultBean.
 */
public class PayWayBean implements Serializable {

    /**
     * 支付方式（0先买后付 1余额 2银行卡 3微信）
     */
    private int payWay;
    private String payWayName;

    public int getPayWay() {
        return payWay;
    }

    public String getPayWayName() {
        return payWayName;
    }
}
