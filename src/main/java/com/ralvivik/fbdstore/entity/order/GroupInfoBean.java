/*
 * Holds group information for an order as one nested record: deadline, leader and member phone
 * numbers, group id, record number and how many members remain. The nested record is its own type
 * and, unlike the like-named one in OrderPayResultBean, it is not Serializable.
 */
package com.ralvivik.fbdstore.entity.order;

import com.ralvivik.fbdstore.entity.BaseResult;

import java.util.List;

public class GroupInfoBean extends BaseResult{
    private RegimentRecordDTOBean regimentRecordDTO;

    /**
     * Returns null until a record has been set.
     */
    public RegimentRecordDTOBean getRegimentRecordDTO() {
        return regimentRecordDTO;
    }

    public void setRegimentRecordDTO(RegimentRecordDTOBean regimentRecordDTO) {
        this.regimentRecordDTO = regimentRecordDTO;
    }

    public static class RegimentRecordDTOBean {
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

        /**
         * deadLine is a long, and this class fixes no unit for it.
         */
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
         * Returns the stored list itself, not a copy, or null if none was set, so changes made by
         * a caller show up in this record.
         */
        public List<String> getMoblieNoList() {
            return moblieNoList;
        }

        public void setMoblieNoList(List<String> moblieNoList) {
            this.moblieNoList = moblieNoList;
        }
    }
}
