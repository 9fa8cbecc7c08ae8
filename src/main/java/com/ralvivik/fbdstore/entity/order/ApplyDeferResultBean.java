/*
 * Holds the values returned for a request to defer an order's repayment, such as bank details,
 * order numbers, repayment times and costs. Besides being a BaseResult, it implements Parcelable
 * so it can be passed between Android components. writeToParcel and the Parcel constructor work as
 * a pair and must write and read the same fields in the same order.
 */
package com.ralvivik.fbdstore.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvivik.fbdstore.entity.BaseResult;

/**
 * Amounts are doubles and times are longs. This class fixes no unit or currency for them.
 */
public class ApplyDeferResultBean extends BaseResult implements Parcelable {
    /**
     * 余额
     */
    private double balanceMoney;
    /**
     * 银行卡号
     */
    private String bankCard;
    /**
     * 银行名
     */
    private String bankName;
    /**
     * 手机号
     */
    private String mobileNo;
    /**
     * 还款单号
     */
    private String payOrderNo;
    /**
     * 产品订单号
     */
    private String productOrderNo;
    /**
     * 还款时间
     */
    private long repaymentTime;
    /**
     * 滚单费用
     */
    private double rollOverCost;
    /**
     * 再次还款时间
     */
    private long rollOverRepaymentTime;
    /**
     * 欠款总额
     */
    private double singleQuota;

    /**
     * Rebuilds an instance by reading the ten fields in exactly the order writeToParcel writes
     * them. Parcel values carry no names, so moving or adding a field on only one side shifts
     * every later read; for example, a long would be read where a double was written.
     */
    protected ApplyDeferResultBean(Parcel in) {
        balanceMoney = in.readDouble();
        bankCard = in.readString();
        bankName = in.readString();
        mobileNo = in.readString();
        payOrderNo = in.readString();
        productOrderNo = in.readString();
        repaymentTime = in.readLong();
        rollOverCost = in.readDouble();
        rollOverRepaymentTime = in.readLong();
        singleQuota = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR field by name to turn a parcel back into an object or
     * to size an array of them, so it must stay public static final.
     */
    public static final Creator<ApplyDeferResultBean> CREATOR = new Creator<ApplyDeferResultBean>() {
        @Override
        public ApplyDeferResultBean createFromParcel(Parcel in) {
            return new ApplyDeferResultBean(in);
        }

        @Override
        public ApplyDeferResultBean[] newArray(int size) {
            return new ApplyDeferResultBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor mirrors. Null strings are
     * allowed, since Parcel.writeString accepts null and readString then gives null back. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(balanceMoney);
        dest.writeString(bankCard);
        dest.writeString(bankName);
        dest.writeString(mobileNo);
        dest.writeString(payOrderNo);
        dest.writeString(productOrderNo);
        dest.writeLong(repaymentTime);
        dest.writeDouble(rollOverCost);
        dest.writeLong(rollOverRepaymentTime);
        dest.writeDouble(singleQuota);
    }

    public double getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getProductOrderNo() {
        return productOrderNo;
    }

    public void setProductOrderNo(String productOrderNo) {
        this.productOrderNo = productOrderNo;
    }

    public long getRepaymentTime() {
        return repaymentTime;
    }

    public void setRepaymentTime(long repaymentTime) {
        this.repaymentTime = repaymentTime;
    }

    public double getRollOverCost() {
        return rollOverCost;
    }

    public void setRollOverCost(double rollOverCost) {
        this.rollOverCost = rollOverCost;
    }

    public long getRollOverRepaymentTime() {
        return rollOverRepaymentTime;
    }

    public void setRollOverRepaymentTime(long rollOverRepaymentTime) {
        this.rollOverRepaymentTime = rollOverRepaymentTime;
    }

    public double getSingleQuota() {
        return singleQuota;
    }

    public void setSingleQuota(double singleQuota) {
        this.singleQuota = singleQuota;
    }
}
