/*
 * Result of a withdrawal, giving the remaining balance, bank description and withdrawn amount on
 * top of BaseResult. It is Parcelable so it can pass between screens in an Intent or Bundle. Its
 * parcel order starts with balanceMoney rather than bankInfo, unlike the other beans here.
 */
package com.ralvivik.fbdstore.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvivik.fbdstore.entity.BaseResult;

public class WithdrawResultBean extends BaseResult implements Parcelable {

    /**
     * balanceMoney : 10000
     * bankInfo : 提现到银行卡(中国银行1234)
     * withdrawMoney : 123
     */

    private double balanceMoney;
    private String bankInfo;
    private double withdrawMoney;

    /**
     * Reads double, string, double in the order writeToParcel writes them. Swapping the two
     * doubles would still unparcel without error but silently exchange the balance and withdrawal
     * amounts.
     */
    protected WithdrawResultBean(Parcel in) {
        balanceMoney = in.readDouble();
        bankInfo = in.readString();
        withdrawMoney = in.readDouble();
    }

    /**
     * Static CREATOR that Android uses to unparcel this type and build typed arrays of it.
     */
    public static final Creator<WithdrawResultBean> CREATOR = new Creator<WithdrawResultBean>() {
        @Override
        public WithdrawResultBean createFromParcel(Parcel in) {
            return new WithdrawResultBean(in);
        }

        @Override
        public WithdrawResultBean[] newArray(int size) {
            return new WithdrawResultBean[size];
        }
    };

    public double getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }

    public double getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(double withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in the same order as the Parcel constructor: balanceMoney, bankInfo,
        // withdrawMoney.
        parcel.writeDouble(balanceMoney);
        parcel.writeString(bankInfo);
        parcel.writeDouble(withdrawMoney);
    }
}
