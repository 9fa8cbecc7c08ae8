/*
 * Response for one transaction record, wrapping a nested detail object under the key
 * transactionDetail. The nested bean carries order numbers, amount, creation time, product name
 * and integer codes for order type, pay way and status. Gson-style mapping fills it by field name.
 * The wrapper adds the BaseResult fields and only this one object.
 */
package com.ralvivik.fbdstore.entity.mine;

import com.ralvivik.fbdstore.entity.BaseResult;

public class TransactionRecordDetailBean extends BaseResult {

    /**
     * Stays null if the response has no transactionDetail object, so callers need to check before
     * reading details.
     */
    private TransactionDetailBean transactionDetail;

    public TransactionDetailBean getTransactionDetail() {
        return transactionDetail;
    }

    public void setTransactionDetail(TransactionDetailBean transactionDetail) {
        this.transactionDetail = transactionDetail;
    }

    /**
     * Static nested class, so it can be created without an outer TransactionRecordDetailBean
     * instance.
     */
    public static class TransactionDetailBean {
        /**
         * batchNum : string
         * createTime : 1541145740088
         * payMoney : 1231.5
         * payOrderNo : 91a0809c853a4a22b8f113d21563726c
         * payOrderType : 0
         * payWay : 111
         * productName : 充值到余额
         * status : 0
         */

        private String bankInfo;
        /**
         * bankInfo and bepaidOrderNo are declared here but absent from the sample field notes
         * above, so they may be missing from some responses.
         */
        private String batchNum;
        private String bepaidOrderNo;
        /**
         * Held as long because the 13-digit sample value 1541145740088 exceeds the int maximum of
         * 2147483647.
         */
        private long createTime;
        private double payMoney;
        private String payOrderNo;
        /**
         * payOrderType, payWay and status are plain int codes. No mapping to meanings exists in
         * this bean.
         */
        private int payOrderType;
        private int payWay;
        private String productName;
        private int status;

        public String getBankInfo() {
            return bankInfo;
        }

        public void setBankInfo(String bankInfo) {
            this.bankInfo = bankInfo;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public String getBepaidOrderNo() {
            return bepaidOrderNo;
        }

        public void setBepaidOrderNo(String bepaidOrderNo) {
            this.bepaidOrderNo = bepaidOrderNo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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

        public int getPayOrderType() {
            return payOrderType;
        }

        public void setPayOrderType(int payOrderType) {
            this.payOrderType = payOrderType;
        }

        public int getPayWay() {
            return payWay;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
