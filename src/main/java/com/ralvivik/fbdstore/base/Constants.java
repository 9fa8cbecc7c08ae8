/*
 * Groups the app's shared constants into nested interfaces, whose fields Java makes implicitly
 * public, static and final, so they are read as Constants.IntentKeys.h5Url and the like.
 */
package com.ralvivik.fbdstore.base;

public interface Constants {

    /**
     * Fixed app values; pageSize is the int 20, and serviceType and apkFileName are plain string
     * names.
     */
    interface AppConstants {
        String appName = "fbdstore";
        String serviceType = "service_type";
        String apkFileName = "fbd.apk";
        int pageSize = 20;
    }

    /**
     * Intent action strings; a broadcast reaches a receiver's filter only on the exact string, so
     * both sides should refer to these fields rather than copying the text.
     */
    interface BroadcastActions {
        String networkErrorAction = "com.ralvivik.fdbstore.NETWORK_ERROR";
        String downloadFileAction = "com.ralvivik.fbdstore.DOWNLOAD_FILE";
        String downloadSuccAction = "com.ralvivik.fdbstore.DOWNLOAD_SUCC";
        String downloadingAction = "com.ralvivik.fdbstore.DOWNLOADING";
        String downloadFailAction = "com.ralvivik.fdbstore.DOWNLOAD_FAIL";
        String payResultAction = "com.ralvivik.fbdstore.PAY_RESULT";
    }

    /**
     * Extra keys for Intents between screens; WebActivity uses h5Url for the page address, and
     * bindBankCardDealType and isBindBankSucc in the bank card round trip.
     */
    interface IntentKeys {
        String nextActivity = "intent_next_activity";
        String rechargeResult = "intent_recharge_result";
        String confirmRechargeResult = "intent_confirm_recharge_result";
        String withdrawResult = "intent_withdraw_result";
        String resultType = "intent_result_type";
        String pickUpType = "intent_pick_up_type";
        String applyResult = "intent_apply_result";
        String orderPaymentInAdvanceResult = "intent_order_payment_in_advance_result";
        String applyDeferResult = "intent_apply_defer_result";
        String images = "intent_images";
        String imagePosition = "intent_image_position";
        String buyType = "intent_buy_type";
        String isFromH5 = "intent_is_from_h5";
        String headRecordNo = "intent_head_record_no";
        String regimentId = "intent_regiment_id";
        String orderListData = "intent_order_list_data";
        String orderPayResult = "intent_order_pay_result";
        String applyRefundResult = "intent_apply_refund_result";
        String refundType = "intent_refund_type";
        String confirmRefundResult = "intent_confirm_refund_result";
        String isLookRefundInfo = "intent_is_look_refund_info";
        String bindBankCardDealType = "intent_bind_bank_card_deal_type";
        String isBindBankSucc = "intent_is_bind_bank_succ";
        String bankPayType = "intent_bank_pay_type";
        String indexProductChannelId = "intent_index_product_channel_id";
        String indexProductClassifyId = "intent_index_product_classify_id";
        String filePath = "intent_file_path";
        String thirdPayResult = "intent_third_pay_result";
        String goodsNum = "intent_goods_num";
        String downloadProgress = "intent_download_progress";
        String title = "intent_title";
        String errorCode = "intent_error_code";
        String errorMsg = "intent_error_msg";
        String mainPosition = "intent_main_position";
        String fragmentPosition = "intent_fragment_position";
        String goodsNo = "intent_goods_no";
        String goodsDetail = "intent_goods_detail";
        String orderNo = "intent_order_no";
        String orderData = "intent_order_data";
        String orderStatus = "intent_order_status";
        String idCardData = "intent_id_card_data";
        String pickUpCode = "intent_pick_up_code";
        String livingCode = "intent_living_code";
        String servicePwd = "intent_service_pwd";
        String mobile = "intent_mobile";
        String serviceCodeAuthResult = "intent_service_code_auth_result";
        String operatorAuthTaskId = "intent_operator_auth_task_id";
        String operatorAuthToken = "intent_operator_auth_token";
        String operatorAuthOpenId = "intent_operator_auth_open_id";
        String h5Url = "intent_h5_url";
        String isBackToMinePrivilege = "intent_is_back_to_mine_privilege";
        String rechargeOrderNo = "intent_recharge_order_no";
        String invoiceData = "intent_invoice_data";
        String backActivity = "intent_back_activity";
    }

    interface PrefKeys {
        String cookieKey = "cookie";
        String isFirstOpenKey = "is_first_open";
        String apiServiceKey = "api_service";
    }

    /**
     * Request codes for startActivityForResult; each is distinct so onActivityResult can tell the
     * results apart, and WebActivity matches 102 (requestCodeBindBank) when the bank card screen
     * returns.
     */
    interface ResultCodes {
        int requestCodeFirst = 100;
        int requestCodeSecond = 101;
        int requestCodeBindBank = 102;
    }

    /**
     * Field names for invoice data; these values are camelCase keys, unlike the snake_case intent
     * keys above.
     */
    interface InvoiceKeys {
        String invoiceTypeKey = "invoiceType";
        String invoiceTitleKey = "invoiceTitle";
        String taxIdKey = "taxId";
        String receiveAddressKey = "receiveAddress";
        String pickupTypeKey = "pickupType";
    }

    /**
     * Page paths relative to the web base URL, which WebActivity.toWebActivity prefixes with
     * ApiConstants.baseUrl. Entries with %s are String.format templates filled in order:
     * creditPage with ("P1", "k") gives "credit.html?productNo=P1&authkey=k". aboutUsPage ends
     * with version= and expects the value to be appended.
     */
    interface UrlConstants {
        String noticePage = "notice.html";
        String strategyPage = "strategy.html";
        String loginPage = "login_FBD.html";
        String aboutUsPage = "aboutus.html?version=";
        String infoProtocolPage = "info_protocol.html?authkey=%s";
        String creditPage = "credit.html?productNo=%s&authkey=%s";
        String consultationPage = "consultation.html";
        String joinTeamPage = "joinTeam.html?regimentRecordNo=%s&channelId=%s&share=true";
        String teamDetailsShare = "teamDetails.html?share=true";
        /**
         * WebActivity shows its share button when the URL contains "/" plus this value, which also
         * matches teamDetailsShare because it starts with the same file name.
         */
        String teamDetailsPage = "teamDetails.html";
        String helpActivePage = "helpActive.html";
    }

    interface WeChat{
        String appId = "YOUR_WECHAT_APP_ID";
    }

    /**
     * The groups below use ordinal names only; each value is just the int or string shown, so
     * compare against the field rather than the literal.
     */
    interface Role{
        int first = 1;
        int second = 2;
        int third = 3;
    }

    interface TypeCode{
        /**
         * String codes, so compare with equals, not ==.
         */
        String one = "1";
        String two = "2";
        String three = "3";
    }

    /**
     * 0 for no and 1 for yes; Toggle and Flag below use the same 0 and 1.
     */
    interface YesNo{
        int no = 0;
        int yes = 1;
    }

    interface Priority{
        int first = 1;
        int second = 2;
    }

    /**
     * Six values, 0 through 5.
     */
    interface OrderState{
        int zero = 0;
        int one = 1;
        int two = 2;
        int three = 3;
        int four = 4;
        int five = 5;
    }

    interface AuditState{
        int zero = 0;
        int one = 1;
        int two = 2;
        int three = 3;
    }

    interface VerifyType{
        String mobile = "MOBILE";
        String picture = "PICTURE";
        String mobilePicture = "MOBILE_PICTURE";
        String password = "PASSWORD";
        String name = "NAME";
        String idcard = "IDCARD";
        String idcardName = "IDCARD_NAME";
    }

    /**
     * Names of the two environments, dev and test.
     */
    interface Environment{
        String dev = "dev";
        String test = "test";
    }

    /**
     * Five values numbered 1 to 5, in the same 1-based style as TabIndex, Category and Rank.
     */
    interface PayWay{
        int first = 1;
        int second = 2;
        int third = 3;
        int fourth = 4;
        int fifth = 5;
    }

    interface Direction{
        int first = 1;
        int second = 2;
    }

    interface TabIndex{
        int first = 1;
        int second = 2;
        int third = 3;
        int fourth = 4;
        int fifth = 5;
    }

    interface Level{
        int first = 1;
        int second = 2;
        int third = 3;
    }

    interface Category{
        int first = 1;
        int second = 2;
        int third = 3;
        int fourth = 4;
        int fifth = 5;
    }

    /**
     * There is no eighth entry: the values jump from 7 to 9.
     */
    interface ActionType{
        int first = 1;
        int second = 2;
        int third = 3;
        int fourth = 4;
        int fifth = 5;
        int sixth = 6;
        int seventh = 7;
        int ninth = 9;
    }

    /**
     * Two-character strings with leading zeros, so "01" differs from "1" in TypeCode; there is no
     * "03" entry.
     */
    interface ResultCode{
        String zero = "00";
        String one = "01";
        String two = "02";
        String four = "04";
    }

    /**
     * Starts at 0, like OrderState, AuditState and Scene, while most other groups start at 1.
     */
    interface Step{
        int zero = 0;
        int one = 1;
        int two = 2;
        int three = 3;
    }

    interface Platform{
        int first = 1;
        int second = 2;
        int third = 3;
        int fourth = 4;
    }

    interface Toggle{
        int off = 0;
        int on = 1;
    }

    interface Flag{
        int off = 0;
        int on = 1;
    }

    interface Rank{
        int first = 1;
        int second = 2;
        int third = 3;
        int fourth = 4;
        int fifth = 5;
    }

    interface Scene{
        int zero = 0;
        int one = 1;
        int two = 2;
        int three = 3;
        int four = 4;
    }
}
