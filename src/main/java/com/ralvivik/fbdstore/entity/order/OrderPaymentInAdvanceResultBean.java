/*
 * Carries the outcome of a payment made ahead of time or a deferral: status, error details,
 * product, amount, card and the new repayment day. It travels between screens as a Parcelable.
 * writeToParcel flattens the thirteen fields in a fixed order, and CREATOR rebuilds the object
 * through the protected Parcel constructor, which reads them back in that same order. There are no
 * setters, so the getters only expose what was parsed or unparceled.
 */
package com.ralvivik.fbdstore.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvivik.fbdstore.entity.BaseResult;

/**
 * Result of a repayment or deferral, handed to the result screens as a Parcelable. Fields held
 * in BaseResult are not parceled.
 */
public class OrderPaymentInAdvanceResultBean extends BaseResult implements Parcelable {

    /**
     * 支付状态（3成功 4失败，其他为处理中）
     */
    private int status;
    /**
     * 失败码，支付失败时不为空
     */
    private String errorCode;
    /**
     * 失败原因
     */
    private String errorMsg;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 商品订单号
     */
    private String productOrderNo;
    /**
     * 支付金额
     */
    private double payMoney;
    /**
     * 支付方式（1银行卡 2账户余额）
     */
    private int payWay;
    /**
     * 银行名
     */
    private String bankName;
    /**
     * 银行卡号
     */
    private String bankCard;
    /**
     * 支付时间
     */
    private long payTime;
    /**
     * 支付单号
     */
    private String payOrderNo;
    /**
     * 延期后的还款日
     */
    private long repaymentTime;
    /**
     * 已延期次数
     */
    private int nowRollOverCount;

    /**
     * Reads the fields in exactly the order and types that writeToParcel writes them. If a field
     * is added, removed or moved in one method and not the other, every later read starts at the
     * wrong position; for example, writing payMoney before productOrderNo would make readString
     * consume the double's bytes.
     */
    protected OrderPaymentInAdvanceResultBean(Parcel in) {
        status = in.readInt();
        errorCode = in.readString();
        errorMsg = in.readString();
        productName = in.readString();
        productOrderNo = in.readString();
        payMoney = in.readDouble();
        payWay = in.readInt();
        bankName = in.readString();
        bankCard = in.readString();
        payTime = in.readLong();
        payOrderNo = in.readString();
        repaymentTime = in.readLong();
        nowRollOverCount = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild objects from a Parcel. newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<OrderPaymentInAdvanceResultBean> CREATOR = new Creator<OrderPaymentInAdvanceResultBean>() {
        @Override
        public OrderPaymentInAdvanceResultBean createFromParcel(Parcel in) {
            return new OrderPaymentInAdvanceResultBean(in);
        }

        @Override
        public OrderPaymentInAdvanceResultBean[] newArray(int size) {
            return new OrderPaymentInAdvanceResultBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used. The write order here is the contract that the Parcel constructor
        // follows.
        dest.writeInt(status);
        dest.writeString(errorCode);
        dest.writeString(errorMsg);
        dest.writeString(productName);
        dest.writeString(productOrderNo);
        dest.writeDouble(payMoney);
        dest.writeInt(payWay);
        dest.writeString(bankName);
        dest.writeString(bankCard);
        dest.writeLong(payTime);
        dest.writeString(payOrderNo);
        dest.writeLong(repaymentTime);
        dest.writeInt(nowRollOverCount);
    }

    /**
     * A caller that branches on 3 and 4 must send every other value to the processing case,
     * including 0 when the field was absent.
     */
    public int getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductOrderNo() {
        return productOrderNo;
    }

    /**
     * A double, so the amount carries floating-point rounding. writeDouble and readDouble keep its
     * exact bits across the parcel.
     */
    public double getPayMoney() {
        return payMoney;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    /**
     * payTime and repaymentTime are longs. DateUtils treats such values as epoch milliseconds, and
     * formatPayTime shows only the date part.
     */
    public long getRepaymentTime() {
        return repaymentTime;
    }

    public int getNowRollOverCount() {
        return nowRollOverCount;
    }
}
