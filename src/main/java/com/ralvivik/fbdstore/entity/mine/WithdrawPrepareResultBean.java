/*
 * Data for the withdraw screen: the bound bank card and the most that can be withdrawn, on top of
 * the BaseResult fields.
 */
package com.ralvivik.fbdstore.entity.mine;

import com.ralvivik.fbdstore.entity.BaseResult;

public class WithdrawPrepareResultBean extends BaseResult {
    /**
     * 绑定的银行卡
     */
    private String bankInfo;
    /**
     * 最多可提现的金额
     */
    private double balanceMoney;

    /**
     * The double returned here is the ceiling a withdrawal amount can be checked against.
     */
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
}
