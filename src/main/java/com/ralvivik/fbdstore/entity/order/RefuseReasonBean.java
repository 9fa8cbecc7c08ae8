/*
 * Holds why an order was refused: the order number, the refusal reason text and a reapply flag.
 * The flag stays false until it is set.
 */
package com.ralvivik.fbdstore.entity.order;

import com.ralvivik.fbdstore.entity.BaseResult;

public class RefuseReasonBean extends BaseResult{

    private String productOrderNo;
    private boolean reapply;
    private String refuseReason;


    public String getProductOrderNo() {
        return productOrderNo;
    }

    public void setProductOrderNo(String productOrderNo) {
        this.productOrderNo = productOrderNo;
    }

    /**
     * This boolean accessor uses the is prefix, so the bean property reads as reapply.
     */
    public boolean isReapply() {
        return reapply;
    }

    public void setReapply(boolean reapply) {
        this.reapply = reapply;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

}
