/*
 * Reply to a recharge status query. status is 2 while processing, 3 on success and 4 on failure,
 * and errorMessage gives the reason for a failure.
 */
package com.ralvivik.fbdstore.entity.mine;

import com.ralvivik.fbdstore.entity.BaseResult;

public class RechargeResultBean extends BaseResult {

    /**
     * 充值状态（2处理中 3成功 4失败）
     */
    private int status;
    /**
     * 失败原因
     */
    private String errorMessage;

    public int getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
