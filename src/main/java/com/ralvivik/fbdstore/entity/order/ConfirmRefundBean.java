/*
 * Holds a returned order's details: courier name and tracking number, payment way, order number,
 * refund amount, return type and status. It is Parcelable, so writeToParcel and the Parcel
 * constructor must treat the seven fields, three strings, three ints and one double, in one shared
 * order.
 */
package com.ralvivik.fbdstore.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvivik.fbdstore.entity.BaseResult;

/**
 * 退单
 */
public class ConfirmRefundBean extends BaseResult implements Parcelable {

    /**
     * 快递名称
     */
    private String logisticsName;
    /**
     * 快递编号
     */
    private String logisticsNo;
    /**
     * 支付方式 0.被动 1.主动
     */
    private int payWay;
    /**
     * 商品订单号
     */
    private String productOrderNo;
    /**
     * 退款金额
     */
    private double returnMoney;
    /**
     * 退款类型
     */
    private int returnType;
    /**
     * 状态
     */
    private int status;

    /**
     * Reads the seven fields in writeToParcel's order. Int and double slots differ in size, so a
     * mismatch shifts every later read.
     */
    protected ConfirmRefundBean(Parcel in) {
        logisticsName = in.readString();
        logisticsNo = in.readString();
        payWay = in.readInt();
        productOrderNo = in.readString();
        returnMoney = in.readDouble();
        returnType = in.readInt();
        status = in.readInt();
    }

    /**
     * Public static CREATOR that Android uses to rebuild instances and arrays from a parcel.
     */
    public static final Creator<ConfirmRefundBean> CREATOR = new Creator<ConfirmRefundBean>() {
        @Override
        public ConfirmRefundBean createFromParcel(Parcel in) {
            return new ConfirmRefundBean(in);
        }

        @Override
        public ConfirmRefundBean[] newArray(int size) {
            return new ConfirmRefundBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are held.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logisticsName);
        dest.writeString(logisticsNo);
        dest.writeInt(payWay);
        dest.writeString(productOrderNo);
        dest.writeDouble(returnMoney);
        dest.writeInt(returnType);
        dest.writeInt(status);
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    /**
     * payWay, returnType and status are raw ints, and no constants in this class limit their
     * values.
     */
    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public String getProductOrderNo() {
        return productOrderNo;
    }

    public void setProductOrderNo(String productOrderNo) {
        this.productOrderNo = productOrderNo;
    }

    public double getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(double returnMoney) {
        this.returnMoney = returnMoney;
    }

    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
