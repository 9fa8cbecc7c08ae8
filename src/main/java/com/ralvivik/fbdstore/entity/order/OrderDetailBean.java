/*
 * Reply with the full detail of one order: the buyer's identity and card, the product and
 * quantity, the payment and its rollover counts, the order status and times, an optional loan
 * agreement, and an optional invoice. Several values arrive as codes (pickUpType, payWay, status)
 * whose meanings are in the field comments. The times are text holding millisecond timestamps.
 * Only InvoiceBean is Parcelable; the outer reply is not, so it is passed around by reference or
 * rebuilt from the server.
 */
package com.ralvivik.fbdstore.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvivik.fbdstore.entity.BaseResult;

public class OrderDetailBean extends BaseResult {

    /**
     * 是否有借款协议
     */
    private boolean agreement;
    /**
     * 借款协议地址
     */
    private String agreementUrl;
    /**
     * 已开发票，未开时为空
     */
    private InvoiceBean invoice;
    /**
     * 姓名
     */
    private String realName;
    /**
     * 手机号
     */
    private String account;
    /**
     * 身份证号
     */
    private String identityCard;
    /**
     * 银行卡号
     */
    private String cardCode;
    /**
     * 商品编号
     */
    private String productNo;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 商品数量
     */
    private int productNum;
    /**
     * 商品单价
     */
    private double productMoney;
    /**
     * 提货方式（0礼品卡 1实物）
     */
    private int pickUpType;
    /**
     * 付款方式（0先买后付 1余额 2银行卡），未付款时为空
     */
    private Integer payWay;
    /**
     * 已延期次数
     */
    private int nowRollOverCount;
    /**
     * 最多延期次数
     */
    private int maxRollOverCount;
    /**
     * 下单时间，毫秒时间戳的文本
     */
    private String createTime;
    /**
     * 订单状态（1已创建 2待支付 3已支付 4已取消）
     */
    private int status;
    /**
     * 商品订单号
     */
    private String productOrderNo;
    /**
     * 支付金额
     */
    private double payMoney;
    /**
     * 支付日期（待支付时为应支付日期），毫秒时间戳的文本
     */
    private String payTime;
    /**
     * 是否活动订单
     */
    private boolean activityOrder;

    public boolean isAgreement() {
        return agreement;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public String getRealName() {
        return realName;
    }

    public String getAccount() {
        return account;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductNum() {
        return productNum;
    }

    public double getProductMoney() {
        return productMoney;
    }

    public int getPickUpType() {
        return pickUpType;
    }

    public Integer getPayWay() {
        return payWay;
    }

    public int getNowRollOverCount() {
        return nowRollOverCount;
    }

    public int getMaxRollOverCount() {
        return maxRollOverCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public String getProductOrderNo() {
        return productOrderNo;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public boolean isActivityOrder() {
        return activityOrder;
    }

    /**
     * Invoice of the order, handed to InvoiceDialog in its arguments Bundle.
     */
    public static class InvoiceBean implements Parcelable {
        /**
         * invoiceType : 1 单位 / 2 个人
         * invoiceFront : 发票抬头
         * ein : 税号
         * postAddress : 邮寄地址
         */

        private int invoiceType;
        private String invoiceFront;
        private String ein;
        private String postAddress;

        /**
         * The reads must follow writeToParcel exactly: one int, then header, tax number and
         * address. Any mismatch shifts every later value.
         */
        protected InvoiceBean(Parcel in) {
            invoiceType = in.readInt();
            invoiceFront = in.readString();
            ein = in.readString();
            postAddress = in.readString();
        }

        public static final Creator<InvoiceBean> CREATOR = new Creator<InvoiceBean>() {
            @Override
            public InvoiceBean createFromParcel(Parcel in) {
                return new InvoiceBean(in);
            }

            @Override
            public InvoiceBean[] newArray(int size) {
                return new InvoiceBean[size];
            }
        };

        /**
         * No file descriptors are held, so there are no content flags.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is the one the Parcel constructor reads back.
            dest.writeInt(invoiceType);
            dest.writeString(invoiceFront);
            dest.writeString(ein);
            dest.writeString(postAddress);
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public String getInvoiceFront() {
            return invoiceFront;
        }

        public String getEin() {
            return ein;
        }

        public String getPostAddress() {
            return postAddress;
        }
    }
}
