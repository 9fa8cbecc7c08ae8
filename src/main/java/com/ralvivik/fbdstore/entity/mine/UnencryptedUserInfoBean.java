/*
 * Reply with the user's real name, ID number and phone number as plain, unencrypted strings beside
 * the common response status.
 */
package com.ralvivik.fbdstore.entity.mine;

import com.ralvivik.fbdstore.entity.BaseResult;

public class UnencryptedUserInfoBean extends BaseResult {

    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 身份证号
     */
    private String identityCard;
    /**
     * 手机号
     */
    private String phoneNumber;

    public String getRealName() {
        return realName;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
