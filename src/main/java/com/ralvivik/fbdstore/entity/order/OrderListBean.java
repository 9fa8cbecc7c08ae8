/*
 * A page of the user's orders. The reply holds a flag for whether a bank card is bound, and
 * data.list, the orders themselves. Each ListBean carries one order's product, payment, loan,
 * delivery, refund and group-buy state, and is Parcelable so that a single order can be passed to
 * another screen. writeToParcel and the Parcel constructor must stay in step field by field. The
 * three nullable Integer fields are each written as a presence byte followed by the int only when
 * present, and the booleans travel as single bytes.
 */
package com.ralvivik.fbdstore.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvivik.fbdstore.entity.BaseResult;

import java.util.List;

/**
 * The order list reply, holding the card flag and the paged orders.
 */
public class OrderListBean extends BaseResult {

    /**
     * 用户是否已绑银行卡
     */
    private boolean bankCard;
    /**
     * Holds the orders of this page.
     */
    private DataBean data;

    public boolean isBankCard() {
        return bankCard;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The orders in the order the server returned them.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order of the list, handed to InvitationToFightActivity as a Parcelable. The
         * nullable Integer fields travel as a presence byte followed by the value.
         */
        public static class ListBean implements Parcelable {
            /**
             * 商品订单号
             */
            private String productOrderNo;
            /**
             * 商品编号
             */
            private String productNo;
            private String productName;
            private String productIntroduction;
            /**
             * 商品图片
             */
            private String productUrl;
            /**
             * Unit price and amount actually paid, kept separately. For example, a deposit order
             * can have payMoney below productMoney × productNum.
             */
            private double productMoney;
            private double payMoney;
            /**
             * Multiplied with productMoney to give the goods value, for example 3 × 10.0 = 30.0.
             */
            private int productNum;
            /**
             * 拼团身份（0团长 1团员），非拼团订单为空
             */
            private Integer memberType;
            /**
             * 提货方式（0兑换码 1物流）
             */
            private int pickUpType;
            /**
             * 订单状态（1待支付 2定金已付 3已付尾款）
             */
            private int productOrderStatus;
            /**
             * 活动id，非活动订单为空
             */
            private Integer activityId;
            /**
             * 付款方式（0分期 1全款）
             */
            private int payWay;
            /**
             * 还款日
             */
            private long repaymentTime;
            /**
             * 还款日前可延期的天数
             */
            private String minRollOverDays;
            /**
             * 是否可延期
             */
            private boolean checkRollOver;
            /**
             * 借款状态（1可提前支付 3待支付），无借款时为空
             */
            private Integer loanOrderStatus;
            /**
             * 发货状态（1-3待发货 4已发货 5已收货）
             */
            private int deliveryOrderStatus;
            /**
             * 是否已评价
             */
            private boolean commentStatus;
            /**
             * 退款状态（0可退款 1退款中 2待填物流 3退货中 4退款成功 5退款失败）
             */
            private int returnRecordStatus;
            /**
             * 拼团剩余人数
             */
            private int remainMember;
            /**
             * 是否可退货
             */
            private boolean canReturn;
            /**
             * Delivery and receipt times travel as longs. Their unit is not stated here, and they
             * read 0 when the reply leaves them unset.
             */
            private long deliveryTime;
            private long receivedTime;
            /**
             * 团长开团记录号
             */
            private String headRecordNo;
            /**
             * 团员参团记录号
             */
            private String memberRecordNo;

            /**
             * Rebuilds an order from a Parcel by reading fields in the exact order writeToParcel
             * wrote them. The nullable Integers are read as a byte first: 0 means null and no int
             * follows, anything else means an int follows. For example, a group member with
             * memberType 1 reads byte 1 and then int 1, while a non-group order reads only byte 0.
             * Reading an int where only a byte was written would shift every later field.
             */
            protected ListBean(Parcel in) {
                productOrderNo = in.readString();
                productNo = in.readString();
                productName = in.readString();
                productIntroduction = in.readString();
                productUrl = in.readString();
                // The two doubles and then productNum, matching the write order.
                productMoney = in.readDouble();
                payMoney = in.readDouble();
                productNum = in.readInt();
                // A presence byte of 0 means writeToParcel skipped the int, so nothing more is
                // read for memberType.
                if (in.readByte() == 0) {
                    memberType = null;
                } else {
                    memberType = in.readInt();
                }
                pickUpType = in.readInt();
                productOrderStatus = in.readInt();
                // activityId uses the same presence-byte scheme as memberType.
                if (in.readByte() == 0) {
                    activityId = null;
                } else {
                    activityId = in.readInt();
                }
                // A plain int, unlike OrderDetailBean, where payWay is nullable.
                payWay = in.readInt();
                repaymentTime = in.readLong();
                // minRollOverDays is a string, so it is read with readString even though it holds
                // a count of days.
                minRollOverDays = in.readString();
                // Booleans were written as bytes 1 or 0; any non-zero byte reads as true.
                checkRollOver = in.readByte() != 0;
                // loanOrderStatus is null for orders without a loan, marked by byte 0.
                if (in.readByte() == 0) {
                    loanOrderStatus = null;
                } else {
                    loanOrderStatus = in.readInt();
                }
                deliveryOrderStatus = in.readInt();
                // commentStatus and canReturn use the same byte encoding as checkRollOver.
                commentStatus = in.readByte() != 0;
                returnRecordStatus = in.readInt();
                remainMember = in.readInt();
                canReturn = in.readByte() != 0;
                deliveryTime = in.readLong();
                receivedTime = in.readLong();
                // The group-buy record numbers come last and are read as strings.
                headRecordNo = in.readString();
                memberRecordNo = in.readString();
            }

            /**
             * The Parcelable framework calls this CREATOR to rebuild orders, for example when one
             * is read from Intent extras for InvitationToFightActivity.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /**
             * No file descriptors are held, so there are no content flags.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fields in the same order the Parcel constructor reads them. Any field
             * added to the class must be written and read at the same position in both methods.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(productOrderNo);
                dest.writeString(productNo);
                dest.writeString(productName);
                dest.writeString(productIntroduction);
                dest.writeString(productUrl);
                dest.writeDouble(productMoney);
                dest.writeDouble(payMoney);
                dest.writeInt(productNum);
                // A null memberType writes only a 0 byte. Otherwise it writes 1 and then the
                // unboxed value, which the null check makes safe to unbox.
                if (memberType == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(memberType);
                }
                dest.writeInt(pickUpType);
                dest.writeInt(productOrderStatus);
                // activityId follows the same presence-byte scheme, so a non-activity order costs
                // one byte here.
                if (activityId == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(activityId);
                }
                dest.writeInt(payWay);
                dest.writeLong(repaymentTime);
                dest.writeString(minRollOverDays);
                // The boolean is written as byte 1 or 0 because the constructor reads it back with
                // readByte.
                dest.writeByte((byte) (checkRollOver ? 1 : 0));
                // A null loanOrderStatus, meaning no loan, is written as byte 0 with no int after
                // it.
                if (loanOrderStatus == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(loanOrderStatus);
                }
                dest.writeInt(deliveryOrderStatus);
                // commentStatus and canReturn get the same byte encoding as checkRollOver.
                dest.writeByte((byte) (commentStatus ? 1 : 0));
                dest.writeInt(returnRecordStatus);
                dest.writeInt(remainMember);
                dest.writeByte((byte) (canReturn ? 1 : 0));
                // The two long times come before the record-number strings, matching the read
                // order.
                dest.writeLong(deliveryTime);
                dest.writeLong(receivedTime);
                dest.writeString(headRecordNo);
                dest.writeString(memberRecordNo);
            }

            public String getProductOrderNo() {
                return productOrderNo;
            }

            public String getProductNo() {
                return productNo;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductIntroduction() {
                return productIntroduction;
            }

            public String getProductUrl() {
                return productUrl;
            }

            public double getProductMoney() {
                return productMoney;
            }

            public double getPayMoney() {
                return payMoney;
            }

            public int getProductNum() {
                return productNum;
            }

            /**
             * Null for orders that are not group buys. Comparing it with an int auto-unboxes and
             * throws on null, so check it first.
             */
            public Integer getMemberType() {
                return memberType;
            }

            public int getPickUpType() {
                return pickUpType;
            }

            public int getProductOrderStatus() {
                return productOrderStatus;
            }

            /**
             * Null for orders outside an activity; check it before unboxing.
             */
            public Integer getActivityId() {
                return activityId;
            }

            public int getPayWay() {
                return payWay;
            }

            public long getRepaymentTime() {
                return repaymentTime;
            }

            public String getMinRollOverDays() {
                return minRollOverDays;
            }

            public boolean isCheckRollOver() {
                return checkRollOver;
            }

            /**
             * Null when the order has no loan; check it before unboxing.
             */
            public Integer getLoanOrderStatus() {
                return loanOrderStatus;
            }

            public int getDeliveryOrderStatus() {
                return deliveryOrderStatus;
            }

            public boolean isCommentStatus() {
                return commentStatus;
            }

            public int getReturnRecordStatus() {
                return returnRecordStatus;
            }

            public int getRemainMember() {
                return remainMember;
            }

            public boolean isCanReturn() {
                return canReturn;
            }

            public long getDeliveryTime() {
                return deliveryTime;
            }

            public long getReceivedTime() {
                return receivedTime;
            }

            public String getHeadRecordNo() {
                return headRecordNo;
            }

            public String getMemberRecordNo() {
                return memberRecordNo;
            }
        }
    }
}
