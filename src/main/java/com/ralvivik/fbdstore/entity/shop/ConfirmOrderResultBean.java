/*
 * Carries three values, payWay, productOrderNo and payOrderNo, on top of BaseResult, each through
 * a plain getter and setter with no checks; the two strings are null and payWay is 0 until set.
 */
package com.ralvivik.fbdstore.entity.shop;

import com.ralvivik.fbdstore.entity.BaseResult;

public class ConfirmOrderResultBean extends BaseResult {

    private int payWay;
    private String productOrderNo;
    private String payOrderNo;

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public String getProductOrderNo() {
        return productOrderNo;
    }

    public void setProductOrderNo(String productOrderNo) {
        this.productOrderNo = productOrderNo;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }
}
