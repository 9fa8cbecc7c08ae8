/*
 * Holds the pickup code and product name returned for a pickup, adding them to BaseResult. Both
 * strings stay null until set.
 */
package com.ralvivik.fbdstore.entity.order;

import com.ralvivik.fbdstore.entity.BaseResult;

public class PickUpResultBean extends BaseResult {
    private String pickUpCode;
    private String productName;

    public String getPickUpCode() {
        return pickUpCode;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
