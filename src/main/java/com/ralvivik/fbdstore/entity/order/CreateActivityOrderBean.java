/*
 * Carries the product order number returned when an activity order is created, adding only that
 * value to BaseResult.
 */
package com.ralvivik.fbdstore.entity.order;

import com.ralvivik.fbdstore.entity.BaseResult;

public class CreateActivityOrderBean extends BaseResult {

    private String productOrderNo;

    public String getProductOrderNo() {
        return productOrderNo;
    }

    public void setProductOrderNo(String productOrderNo) {
        this.productOrderNo = productOrderNo;
    }
}
