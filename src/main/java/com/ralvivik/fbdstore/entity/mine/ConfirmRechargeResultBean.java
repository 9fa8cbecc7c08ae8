/*
 * Result of confirming a recharge, holding bank info, amount and payment order number on top of
 * BaseResult. Parcelable lets it travel in an Intent or Bundle between screens. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order.
 */
package com.ralvivik.fbdstore.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvivik.fbdstore.entity.BaseResult;

public class ConfirmRechargeResultBean extends BaseResult implements Parcelable {
    /**
     * bankInfo : string
     * payMoney : 0
     * payOrderNo : string
     */

    private String bankInfo;
    private double payMoney;
    private String payOrderNo;

    /**
     * Reads bankInfo, payMoney and payOrderNo in exactly the order writeToParcel writes them,
     * because a Parcel has no field names and a mismatch would shift every value.
     */
    protected ConfirmRechargeResultBean(Parcel in) {
        bankInfo = in.readString();
        payMoney = in.readDouble();
        payOrderNo = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild the bean from a Parcel. newArray
     * supplies typed arrays for parcelled lists.
     */
    public static final Creator<ConfirmRechargeResultBean> CREATOR = new Creator<ConfirmRechargeResultBean>() {
        @Override
        public ConfirmRechargeResultBean createFromParcel(Parcel in) {
            return new ConfirmRechargeResultBean(in);
        }

        @Override
        public ConfirmRechargeResultBean[] newArray(int size) {
            return new ConfirmRechargeResultBean[size];
        }
    };

    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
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
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order (string, double, string) fixes the layout the protected constructor reads
        // back.
        parcel.writeString(bankInfo);
        parcel.writeDouble(payMoney);
        parcel.writeString(payOrderNo);
    }
}
