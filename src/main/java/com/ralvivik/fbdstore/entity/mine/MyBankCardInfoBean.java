/*
 * Reply describing the user's bound bank card. It holds the bank name, card number, holder name,
 * ID number and the phone number registered with the bank, all as strings beside the common
 * response status.
 */
package com.ralvivik.fbdstore.entity.mine;

import com.ralvivik.fbdstore.entity.BaseResult;

public class MyBankCardInfoBean extends BaseResult {

    /**
     * 银行名
     */
    private String bankName;
    /**
     * 银行卡号
     */
    private String cardCode;
    /**
     * 持卡人姓名
     */
    private String realName;
    /**
     * 身份证号
     */
    private String identityCard;
    /**
     * 银行预留手机号
     */
    private String bindPhone;

    public String getBankName() {
        return bankName;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getBindPhone() {
        return bindPhone;
    }
}
