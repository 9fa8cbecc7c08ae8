package com.ralvivik.fbdstore.entity;

/**
 * WeChat APP pay parameters, parsed from OrderPayResultBean.goAppResponse.
 * appid : wx...
 * partnerid : 商户号
 * prepayid : 预支付交易会话ID
 * packageValue : Sign=WXPay
 * noncestr : 随机字符串
 * timestamp : 秒级时间戳
 * sign : 签名
 */
public class WxParameter {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
