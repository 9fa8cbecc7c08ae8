/*
 * Result of placing a recharge order, carrying bank info, mobile phone, amount and payment order
 * number on top of BaseResult. It is Parcelable so screens can pass it through an Intent or
 * Bundle. The Parcel constructor and writeToParcel stay paired by handling the four fields in one
 * fixed order.
 */
package com.ralvivik.fbdstore.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvivik.fbdstore.entity.BaseResult;

public class RechargeOrderResultBean extends BaseResult implements Parcelable {


    /**
     * bankInfo : string
     * mobilePhone : string
     * payMoney : 0
     * payOrderNo : string
     */

    private String bankInfo;
    private String mobilePhone;
    private double payMoney;
    private String payOrderNo;

    /**
     * Reads string, string, double, string: bankInfo, mobilePhone, payMoney, payOrderNo. Adding a
     * field means changing this constructor and writeToParcel at the same position.
     */
    protected RechargeOrderResultBean(Parcel in) {
        bankInfo = in.readString();
        mobilePhone = in.readString();
        payMoney = in.readDouble();
        payOrderNo = in.readString();
    }

    /**
     * CREATOR is the static factory Android requires to rebuild instances from a Parcel. newArray
     * backs typed array unparcelling.
     */
    public static final Creator<RechargeOrderResultBean> CREATOR = new Creator<RechargeOrderResultBean>() {
        @Override
        public RechargeOrderResultBean createFromParcel(Parcel in) {
            return new RechargeOrderResultBean(in);
        }

        @Override
        public RechargeOrderResultBean[] newArray(int size) {
            return new RechargeOrderResultBean[size];
        }
    };

    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must mirror the constructor's read order, or mobilePhone and bankInfo would
        // be read into each other's fields.
        parcel.writeString(bankInfo);
        parcel.writeString(mobilePhone);
        parcel.writeDouble(payMoney);
        parcel.writeString(payOrderNo);
    }
}
