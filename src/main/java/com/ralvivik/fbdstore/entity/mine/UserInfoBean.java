/*
 * Reply holding the user's account, nested as account, then user, bank card, receiving address and
 * certification map. AuthResultActivity walks account, certificationMap and privilege to choose
 * its status text, and reads user.totalCreditLimit for the credit line. Nested parts such as
 * bankCard, receiveAddress and individual certifications can be absent, so readers must check them
 * at each level they do not know is present.
 */
package com.ralvivik.fbdstore.entity.mine;

import com.ralvivik.fbdstore.entity.BaseResult;

public class UserInfoBean extends BaseResult {

    /**
     * The single container for everything else in this reply; code that chains through it assumes
     * it is present.
     */
    private AccountBean account;

    public AccountBean getAccount() {
        return account;
    }

    public static class AccountBean {

        /**
         * Identity, phone account, balance and credit limit of the logged-in user.
         */
        private UserBean user;
        /**
         * 绑定的银行卡，未绑卡时为空
         */
        private BankCardBean bankCard;
        /**
         * 收货地址，未设置时为空
         */
        private ReceiveAddressBean receiveAddress;
        /**
         * Holds one PrivilegeDetailBean per kind of certification. AuthResultActivity reads its
         * privilege entry.
         */
        private CertificationMapBean certificationMap;

        public UserBean getUser() {
            return user;
        }

        public BankCardBean getBankCard() {
            return bankCard;
        }

        public ReceiveAddressBean getReceiveAddress() {
            return receiveAddress;
        }

        public CertificationMapBean getCertificationMap() {
            return certificationMap;
        }

        public static class UserBean {
            /**
             * realName : 真实姓名
             * identityCard : 身份证号
             * account : 手机号
             * bandCard : 是否已绑卡
             * invitationCode : 邀请码
             * balanceMoney : 账户余额
             * totalCreditLimit : 总授信额度
             */

            private String realName;
            private String identityCard;
            private String account;
            /**
             * Whether a card is bound; the flag sits beside the separate bankCard object.
             */
            private boolean bandCard;
            private String invitationCode;
            /**
             * Amounts are doubles. AuthResultActivity passes totalCreditLimit through
             * MoneyUtils.formatMoney before showing it.
             */
            private double balanceMoney;
            private double totalCreditLimit;

            public String getRealName() {
                return realName;
            }

            public String getIdentityCard() {
                return identityCard;
            }

            public String getAccount() {
                return account;
            }

            public boolean isBandCard() {
                return bandCard;
            }

            public String getInvitationCode() {
                return invitationCode;
            }

            public double getBalanceMoney() {
                return balanceMoney;
            }

            public double getTotalCreditLimit() {
                return totalCreditLimit;
            }
        }

        /**
         * Only the card number is kept here. The full card details come from MyBankCardInfoBean.
         */
        public static class BankCardBean {
            /**
             * cardCode : 银行卡号
             */

            private String cardCode;

            public String getCardCode() {
                return cardCode;
            }
        }

        /**
         * The receiver's name and phone number, plus the address split into province, city and
         * district (the levels of the Area picker) and a free-text detail line.
         */
        public static class ReceiveAddressBean {
            /**
             * receiver : 收货人
             * account : 收货人手机号
             * province : 省
             * city : 市
             * district : 区
             * detailAddress : 详细地址
             */

            private String receiver;
            private String account;
            private String province;
            private String city;
            private String district;
            private String detailAddress;

            public String getReceiver() {
                return receiver;
            }

            public String getAccount() {
                return account;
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

        /**
         * Each certification is absent until the user has started it.
         */
        public static class CertificationMapBean {

            /**
             * The six entries match the six type codes documented in PrivilegeDetailBean, in the
             * same order: contacts 1, identity 2, living 3, bankCard 4, operator 5, privilege 6.
             */
            private PrivilegeDetailBean contacts;
            private PrivilegeDetailBean identity;
            private PrivilegeDetailBean living;
            private PrivilegeDetailBean bankCard;
            private PrivilegeDetailBean operator;
            /**
             * AuthResultActivity treats a null entry here as status 0, meaning not yet applied.
             */
            private PrivilegeDetailBean privilege;

            public PrivilegeDetailBean getContacts() {
                return contacts;
            }

            public PrivilegeDetailBean getIdentity() {
                return identity;
            }

            public PrivilegeDetailBean getLiving() {
                return living;
            }

            public PrivilegeDetailBean getBankCard() {
                return bankCard;
            }

            public PrivilegeDetailBean getOperator() {
                return operator;
            }

            public PrivilegeDetailBean getPrivilege() {
                return privilege;
            }
        }
    }
}
