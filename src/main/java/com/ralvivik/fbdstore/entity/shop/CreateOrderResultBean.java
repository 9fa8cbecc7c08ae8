/*
 * Describes a newly created order with what the confirm screen needs: amounts, receiver, product,
 * pick-up type, bank card state and the pay ways to offer. Because it is passed as a Serializable
 * extra, Java serialization writes every non-transient field, including each PayWayBean in
 * supportPayWayList. No serialVersionUID is declared, so Java computes one from the class's shape,
 * and adding or removing a field changes that id.
 */
package com.ralvivik.fbdstore.entity.shop;

import com.ralvivik.fbdstore.entity.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Created order, handed to ConfirmOrderActivity as a Serializable extra, so every field type
 * must serialize too (PayWayBean does).
 */
public class CreateOrderResultBean extends BaseResult implements Serializable {

    /**
     * 商品订单号
     */
    private String productOrderNo;
    private int productNum;
    /**
     * 服务费，为空时显示运费
     */
    private String serviceCharge;
    /**
     * 应付金额
     */
    private double payMoney;
    /**
     * 运费
     */
    private double shippingMoney;
    /**
     * 收货人
     */
    private String realName;
    /**
     * 收货人电话
     */
    private String phoneNum;
    /**
     * 收货地址
     */
    private String receiverAddress;
    private String merchantName;
    private String productUrl;
    private String productName;
    private double productMoney;
    /**
     * 提货方式（0礼品卡 1实物）
     */
    private int pickUpType;
    /**
     * 是否已绑银行卡
     */
    private boolean haveBank;
    /**
     * 是否已有收货地址
     */
    private boolean haveReceive;
    /**
     * 先买后付的还款日
     */
    private long payTime;
    /**
     * 银行卡号
     */
    private String cardCode;
    /**
     * 手机号
     */
    private String mobileNo;
    private String bankName;
    /**
     * 可用的支付方式，第一项为默认
     */
    private List<PayWayBean> supportPayWayList;

    public String getProductOrderNo() {
        return productOrderNo;
    }

    public int getProductNum() {
        return productNum;
    }

    /**
     * A String rather than a number, so it can be null, which a double cannot. That null is what
     * lets the shipping fee be shown in its place.
     */
    public String getServiceCharge() {
        return serviceCharge;
    }

    /**
     * payMoney and shippingMoney are doubles, so an absent value reads as 0.0, not null.
     */
    public double getPayMoney() {
        return payMoney;
    }

    public double getShippingMoney() {
        return shippingMoney;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getProductName() {
        return productName;
    }

    public double getProductMoney() {
        return productMoney;
    }

    /**
     * 0, the gift-card value, is also the int default, so a response that lacks pickUpType reads
     * as a gift card.
     */
    public int getPickUpType() {
        return pickUpType;
    }

    /**
     * Both flags default to false, so an absent value reads as having no bank card and no address.
     */
    public boolean isHaveBank() {
        return haveBank;
    }

    public boolean isHaveReceive() {
        return haveReceive;
    }

    /**
     * A long. DateUtils.formatPayTime would show it as a date only.
     */
    public long getPayTime() {
        return payTime;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * The first element is the default pay way. The list stays null when absent, so check it
     * before reading element 0.
     */
    public List<PayWayBean> getSupportPayWayList() {
        return supportPayWayList;
    }
}
