/*
 * Data shown before a recharge: the bank information and the per-transaction limit, alongside the
 * inherited BaseResult fields.
 */
package com.ralvivik.fbdstore.entity.mine;

import com.ralvivik.fbdstore.entity.BaseResult;

public class RechargePrepareResultBean extends BaseResult {

    /**
     * 银行信息
     */
    private String bankInfo;
    /**
     * 单笔限额
     */
    private double singleQuota;

    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }

    /**
     * The limit is a double, like the other money fields in these beans.
     */
    public double getSingleQuota() {
        return singleQuota;
    }

    public void setSingleQuota(double singleQuota) {
        this.singleQuota = singleQuota;
    }

}
