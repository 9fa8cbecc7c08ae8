/*
 * Reply to the SMS request for binding a bank card; it carries the request number beside the
 * common response status.
 */
package com.ralvivik.fbdstore.entity.auth;

import com.ralvivik.fbdstore.entity.BaseResult;

public class BindBankMobileCodeResultBean extends BaseResult {

    /**
     * 绑卡短信请求号，重发和确认绑卡时带回
     */
    private String requestNo;

    public String getRequestNo() {
        return requestNo;
    }
}
