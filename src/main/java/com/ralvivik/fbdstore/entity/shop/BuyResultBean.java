/*
 * Holds the values of a buy result as private fields, adding only these to BaseResult, each with a
 * matching getter and setter. A nested static class, RegimentRecordDTOBean, groups a second set of
 * values and is reached only through the regimentRecordDTO field, which stays null until
 * setRegimentRecordDTO is called. No method checks, copies or derives anything: each setter stores
 * its argument and each getter returns the stored value, so callers may set fields in any order.
 */
package com.ralvivik.fbdstore.entity.shop;

import com.ralvivik.fbdstore.entity.BaseResult;

import java.util.List;

public class BuyResultBean extends BaseResult {

    /**
     * buySuccess is an int rather than a boolean, so any integer passes through; nothing here
     * gives particular values a meaning.
     */
    private int buySuccess;
    private String errorCode;
    private String errorMsg;
    /**
     * The two boolean fields keep their is prefix, so their accessors are named isIsActivity and
     * isIsActivitySuccess rather than isActivity.
     */
    private boolean isActivity;
    private boolean isActivitySuccess;
    private int memberType;
    private String pickUpCode;
    private int pickUpType;
    private String productIntroduction;
    private String productName;
    private String productOrderNo;
    /**
     * Null by default, so a caller chaining getRegimentRecordDTO().getX() must handle the case
     * where no nested record was set.
     */
    private RegimentRecordDTOBean regimentRecordDTO;

    public int getBuySuccess() {
        return buySuccess;
    }

    public void setBuySuccess(int buySuccess) {
        this.buySuccess = buySuccess;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isIsActivity() {
        return isActivity;
    }

    public void setIsActivity(boolean isActivity) {
        this.isActivity = isActivity;
    }

    public boolean isIsActivitySuccess() {
        return isActivitySuccess;
    }

    public void setIsActivitySuccess(boolean isActivitySuccess) {
        this.isActivitySuccess = isActivitySuccess;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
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

    public String getProductIntroduction() {
        return productIntroduction;
    }

    public void setProductIntroduction(String productIntroduction) {
        this.productIntroduction = productIntroduction;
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

    public RegimentRecordDTOBean getRegimentRecordDTO() {
        return regimentRecordDTO;
    }

    public void setRegimentRecordDTO(RegimentRecordDTOBean regimentRecordDTO) {
        this.regimentRecordDTO = regimentRecordDTO;
    }

    /**
     * Static, so it can be created without an enclosing BuyResultBean; unlike the nested beans in
     * GoodsDetailBean and IsShowActivityDialogBean, it does not implement Parcelable.
     */
    public static class RegimentRecordDTOBean {

        private String deadLine;
        private String leaderMobileNo;
        private int regimentId;
        private String regimentRecordNo;
        private int remainMember;
        private List<String> moblieNoList;

        public String getDeadLine() {
            return deadLine;
        }

        public void setDeadLine(String deadLine) {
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
         * Returns the stored list itself, not a copy, so changes made through the returned
         * reference show up in this bean; the value is null until set.
         */
        public List<String> getMoblieNoList() {
            return moblieNoList;
        }

        /**
         * Stores the caller's list reference as given, so later changes the caller makes to that
         * list are visible here.
         */
        public void setMoblieNoList(List<String> moblieNoList) {
            this.moblieNoList = moblieNoList;
        }
    }
}
