/*
 * Carries only the pay order number returned after an order payment is confirmed, adding it to
 * BaseResult.
 */
package com.ralvivik.fbdstore.entity.order;

import com.ralvivik.fbdstore.entity.BaseResult;

public class ConfirmOrderPayResultBean extends BaseResult {

    private String payOrderNo;

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }
}
