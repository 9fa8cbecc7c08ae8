/*
 * Holds a logistics query result: the shipping record for one order on top of the common
 * BaseResult fields. Callers reach it only through getDeliveryOrder, which returns the nested
 * DeliveryOrderBean or null while nothing has shipped. The class has no setters or constructors
 * that take values, so every field keeps its default unless something fills it by reflection.
 */
package com.ralvivik.fbdstore.entity.order;

import com.ralvivik.fbdstore.entity.BaseResult;

public class OrderLogisticsBean extends BaseResult {

    /**
     * 发货单，未发货时为空
     */
    private DeliveryOrderBean deliveryOrder;

    /**
     * Check this for null before reading any delivery field.
     */
    public DeliveryOrderBean getDeliveryOrder() {
        return deliveryOrder;
    }

    public static class DeliveryOrderBean {
        /**
         * status : 发货状态（4已发货 5已收货）
         * deliveryTime : 发货时间
         * logisticsName : 物流公司
         * logisticsNo : 物流单号
         * receiver : 收货人
         * mobileNo : 收货人手机号
         * province : 省
         * city : 市
         * district : 区
         * detailAddress : 详细地址
         */

        private int status;
        /**
         * A long, so it can go straight to DateUtils.formatDeliveryTime, which reads it as epoch
         * milliseconds.
         */
        private long deliveryTime;
        private String logisticsName;
        private String logisticsNo;
        private String receiver;
        private String mobileNo;
        private String province;
        private String city;
        private String district;
        private String detailAddress;

        /**
         * Only 4 and 5 are listed. An absent value reads as the int default 0, so a check for
         * status == 4 treats it as not shipped.
         */
        public int getStatus() {
            return status;
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        public String getLogisticsName() {
            return logisticsName;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getDetailAddress() {
            return detailAddress;
        }
    }
}
