/*
 * Lists the banks available for card binding. Each BankListBean feeds a picker through
 * IPickerViewData; the picker shows bankName, and bankCode is kept alongside it.
 */
package com.ralvivik.fbdstore.entity.auth;

import com.contrarywind.interfaces.IPickerViewData;
import com.ralvivik.fbdstore.entity.BaseResult;

import java.util.List;

public class SupportBankBean extends BaseResult {

    private List<BankListBean> bankList;

    public List<BankListBean> getBankList() {
        return bankList;
    }

    /**
     * One bank of the bank picker, which shows bankName.
     */
    public static class BankListBean implements IPickerViewData {

        private String bankName;
        private String bankCode;

        public String getBankName() {
            return bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        /**
         * The text the picker shows for this bank. A bank with no name gives a null label.
         */
        @Override
        public String getPickerViewText() {
            return bankName;
        }
    }
}
