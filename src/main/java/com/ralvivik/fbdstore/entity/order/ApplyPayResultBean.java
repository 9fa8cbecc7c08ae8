/*
 * Holds the values returned when a repayment is applied for on an order: bank details, order
 * numbers, product name, the amounts due and whether a promotional period is active. It extends
 * BaseResult and is Parcelable, so writeToParcel and the Parcel constructor must stay in step,
 * writing and reading the same thirteen fields in the same order. Unlike the defer and refund
 * result classes, it also has a public no-argument constructor for building it directly.
 */
package com.ralvivik.fbdstore.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvivik.fbdstore.entity.BaseResult;

public class ApplyPayResultBean extends BaseResult implements Parcelable{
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
     * 当期还款总金额
     */
    private double countMoney;
    /**
     * 手机号
     */
    private String mobileNo;
    /**
     * 是否在促销期
     */
    private boolean onSale;
    /**
     * 促销时还款金额
     */
    private double onSaleMoney;
    /**
     * 逾期费用
     */
    private double overdueMoney;
    /**
     * 还款单号
     */
    private String payOrderNo;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 商品订单号
     */
    private String productOrderNo;
    /**
     * 账单日还款金额
     */
    private double repaymenMoney;
    /**
     * 单期限额
     */
    private double singleQuota;

    /**
     * Leaves every amount at 0.0, onSale at false and every string at null until setters fill
     * them.
     */
    public ApplyPayResultBean() {
    }

    /**
     * Reads the thirteen fields in the order writeToParcel writes them. Swapping two adjacent
     * doubles here, such as onSaleMoney and overdueMoney, would not fail but would silently
     * exchange the amounts.
     */
    protected ApplyPayResultBean(Parcel in) {
        balanceMoney = in.readDouble();
        bankCard = in.readString();
        bankName = in.readString();
        countMoney = in.readDouble();
        mobileNo = in.readString();
        // The flag comes back from a single byte: 1 gives true and 0 gives false, and any other
        // nonzero byte would also give true.
        onSale = in.readByte() != 0;
        onSaleMoney = in.readDouble();
        overdueMoney = in.readDouble();
        payOrderNo = in.readString();
        productName = in.readString();
        productOrderNo = in.readString();
        repaymenMoney = in.readDouble();
        singleQuota = in.readDouble();
    }

    /**
     * Static CREATOR that Android finds by name to rebuild instances from a parcel or to allocate
     * typed arrays.
     */
    public static final Creator<ApplyPayResultBean> CREATOR = new Creator<ApplyPayResultBean>() {
        @Override
        public ApplyPayResultBean createFromParcel(Parcel in) {
            return new ApplyPayResultBean(in);
        }

        @Override
        public ApplyPayResultBean[] newArray(int size) {
            return new ApplyPayResultBean[size];
        }
    };

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(balanceMoney);
        dest.writeString(bankCard);
        dest.writeString(bankName);
        dest.writeDouble(countMoney);
        dest.writeString(mobileNo);
        // Stores the boolean as one byte, 1 or 0, which the Parcel constructor turns back into a
        // boolean with a nonzero test.
        dest.writeByte((byte) (onSale ? 1 : 0));
        dest.writeDouble(onSaleMoney);
        dest.writeDouble(overdueMoney);
        dest.writeString(payOrderNo);
        dest.writeString(productName);
        dest.writeString(productOrderNo);
        dest.writeDouble(repaymenMoney);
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

    public double getCountMoney() {
        return countMoney;
    }

    public void setCountMoney(double countMoney) {
        this.countMoney = countMoney;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * This boolean accessor uses the is prefix, so the bean property reads as onSale.
     */
    public boolean isOnSale() {
        return onSale;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public double getOnSaleMoney() {
        return onSaleMoney;
    }

    public void setOnSaleMoney(double onSaleMoney) {
        this.onSaleMoney = onSaleMoney;
    }

    public double getOverdueMoney() {
        return overdueMoney;
    }

    public void setOverdueMoney(double overdueMoney) {
        this.overdueMoney = overdueMoney;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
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

    public double getRepaymenMoney() {
        return repaymenMoney;
    }

    public void setRepaymenMoney(double repaymenMoney) {
        this.repaymenMoney = repaymenMoney;
    }

    public double getSingleQuota() {
        return singleQuota;
    }

    public void setSingleQuota(double singleQuota) {
        this.singleQuota = singleQuota;
    }
}
