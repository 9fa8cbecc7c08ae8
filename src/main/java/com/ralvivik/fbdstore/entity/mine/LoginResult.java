/*
 * Login reply; it carries the authKey credential beside the common response status.
 */
package com.ralvivik.fbdstore.entity.mine;

import com.ralvivik.fbdstore.entity.BaseResult;

public class LoginResult extends BaseResult {

    /**
     * 登录凭证，作为 cookie 带在后续请求中
     */
    private String authKey;

    public String getAuthKey() {
        return authKey;
    }
}
