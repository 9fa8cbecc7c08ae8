/*
 * Holds the values returned when a refund is applied for on an order: payment way, product
 * details, order number and refund amount. It is Parcelable, so writeToParcel and the Parcel
 * constructor must handle the six fields in the same order.
 */
package com.ralvivik.fbdstore.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvivik.fbdstore.entity.BaseResult;

public class ApplyRefundResultBean extends BaseResult implements Parcelable {
    /**
     * 支付方式 1.被动 2.主动
     */
    private int payWay;
    /**
     * 商品介绍
     */
    private String productIntroduction;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 商品订单号
     */
    private String productOrderNo;
    /**
     * 商品图片地址
     */
    private String productUrl;
    /**
     * 退款金额
     */
    private double returnMoney;

    /**
     * Reads payWay, then four strings, then the refund amount, in the order writeToParcel writes
     * them. Any string comes back null if it was written as null.
     */
    protected ApplyRefundResultBean(Parcel in) {
        payWay = in.readInt();
        productIntroduction = in.readString();
        productName = in.readString();
        productOrderNo = in.readString();
        productUrl = in.readString();
        returnMoney = in.readDouble();
    }

    /**
     * CREATOR is the public static field Android uses to rebuild instances and typed arrays from a
     * parcel.
     */
    public static final Creator<ApplyRefundResultBean> CREATOR = new Creator<ApplyRefundResultBean>() {
        @Override
        public ApplyRefundResultBean createFromParcel(Parcel in) {
            return new ApplyRefundResultBean(in);
        }

        @Override
        public ApplyRefundResultBean[] newArray(int size) {
            return new ApplyRefundResultBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are held.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // payWay goes out first as an int, and the Parcel constructor depends on that position.
        dest.writeInt(payWay);
        dest.writeString(productIntroduction);
        dest.writeString(productName);
        dest.writeString(productOrderNo);
        dest.writeString(productUrl);
        dest.writeDouble(returnMoney);
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public String getProductIntroduction() {
        return productIntroduction;
    }

    public void setProductIntroduction(String productIntroduction) {
        this.productIntroduction = productIntroduction;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductOrderNo() {
        return productOrderNo;
    }

    public void setProductOrderNo(String productOrderNo) {
        this.productOrderNo = productOrderNo;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public double getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(double returnMoney) {
        this.returnMoney = returnMoney;
    }
}
