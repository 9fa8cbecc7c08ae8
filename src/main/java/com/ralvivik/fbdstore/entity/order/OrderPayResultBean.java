/*
 * Holds the result of paying for an order: pickup code and type, product name and order number,
 * activity flags, member type and an optional group record. It implements Serializable, and so
 * does its nested record type, so the whole object can be written with Java serialization, for
 * example into an Intent extra. The member phone list serializes only if the list object stored in
 * it is itself serializable.
 */
package com.ralvivik.fbdstore.entity.order;

import com.ralvivik.fbdstore.entity.BaseResult;

import java.io.Serializable;
import java.util.List;

public class OrderPayResultBean extends BaseResult implements Serializable{
    private String goAppResponse;
    private String pickUpCode;
    /**
     * pickUpType is a plain int, and this class defines no values for it.
     */
    private int pickUpType;
    private String productName;
    /**
     * 商品订单编号
     */
    private String productOrderNo;
    /**
     * The setter for isActivity is named setActivity and the getter is isActivity, so the bean
     * property is activity while the field keeps the is prefix. The same holds for
     * isActivitySuccess.
     */
    private boolean isActivity;
    private boolean isActivitySuccess;
    // 会员类型
    private int memberType;
    /**
     * Stays null until set, so callers need to check it before reading group details.
     */
    private RegimentRecordDTOBean regimentRecordDTO;

    public RegimentRecordDTOBean getRegimentRecordDTO() {
        return regimentRecordDTO;
    }

    public void setRegimentRecordDTO(RegimentRecordDTOBean regimentRecordDTO) {
        this.regimentRecordDTO = regimentRecordDTO;
    }

    public String getGoAppResponse() {
        return goAppResponse;
    }

    public void setGoAppResponse(String goAppResponse) {
        this.goAppResponse = goAppResponse;
    }

    public String getPickUpCode() {
        return pickUpCode;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public int getPickUpType() {
        return pickUpType;
    }

    public void setPickUpType(int pickUpType) {
        this.pickUpType = pickUpType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public boolean isActivity() {
        return isActivity;
    }

    public void setActivity(boolean activity) {
        isActivity = activity;
    }

    public boolean isActivitySuccess() {
        return isActivitySuccess;
    }

    public void setActivitySuccess(boolean activitySuccess) {
        isActivitySuccess = activitySuccess;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getProductOrderNo() {
        return productOrderNo;
    }

    public void setProductOrderNo(String productOrderNo) {
        this.productOrderNo = productOrderNo;
    }

    /**
     * Must implement Serializable because the outer class holds it as a non-transient field.
     * Otherwise, serializing an OrderPayResultBean with a record set would throw
     * NotSerializableException.
     */
    public static class RegimentRecordDTOBean implements Serializable{
        /**
         * 截止时间
         */
        private long deadLine;
        /**
         * 团长电话
         */
        private String leaderMobileNo;
        /**
         * 成员手机号列表
         */
        private List<String> moblieNoList;
        /**
         * 团id
         */
        private int regimentId;
        /**
         * 开团记录订单号
         */
        private String regimentRecordNo;
        /**
         * 剩余人
         */
        private int remainMember;

        public long getDeadLine() {
            return deadLine;
        }

        public void setDeadLine(long deadLine) {
            this.deadLine = deadLine;
        }

        public String getLeaderMobileNo() {
            return leaderMobileNo;
        }

        public void setLeaderMobileNo(String leaderMobileNo) {
            this.leaderMobileNo = leaderMobileNo;
        }

        public int getRegimentId() {
            return regimentId;
        }

        public void setRegimentId(int regimentId) {
            this.regimentId = regimentId;
        }

        public String getRegimentRecordNo() {
            return regimentRecordNo;
        }

        public void setRegimentRecordNo(String regimentRecordNo) {
            this.regimentRecordNo = regimentRecordNo;
        }

        public int getRemainMember() {
            return remainMember;
        }

        public void setRemainMember(int remainMember) {
            this.remainMember = remainMember;
        }

        /**
         * Returns the stored list reference, or null if none was set.
         */
        public List<String> getMoblieNoList() {
            return moblieNoList;
        }

        public void setMoblieNoList(List<String> moblieNoList) {
            this.moblieNoList = moblieNoList;
        }
    }
}
