package com.ralvivik.fbdstore.order;

import com.google.gson.JsonObject;
import com.ralvivik.fbdstore.AppTestBase;

/** Sets up orders the way a user of the shop server makes them, through its own endpoints. */
abstract class OrderTestBase extends AppTestBase {

    /** A new order of one piece; with a pay way (0 credit, 1 balance) it is confirmed and paid. */
    static String order(String authKey, String productNo, Integer payWay) throws Exception {
        String no = post(authKey, "productOrder/createProductOrder", "productNo", productNo, "productNum", 1,
                "pickUpType", 1).get("productOrderNo").getAsString();
        if (payWay != null) {
            post(authKey, "productOrder/confirmProductOrder", "productOrderNo", no, "payWay", payWay);
            post(authKey, "pay/payOrder", "productOrderNo", no);
        }
        return no;
    }

    /** Binds a bank card whose SMS codes go to this phone (credit orders need one). */
    static void bindCard(String authKey, String phone) throws Exception {
        String requestNo = post(authKey, "riskController/sendBindCardVerifyCode", "bankCode", "ICBC",
                "cardCode", "6222020000001234", "realName", "张三", "identityCard", "110101199001011234",
                "bindPhone", phone).get("requestNo").getAsString();
        post(authKey, "riskController/bindCardConfirm", "requestNo", requestNo, "validatecode", server.lastSmsCode(phone));
    }

    static JsonObject detail(String authKey, String productOrderNo) throws Exception {
        return post(authKey, "productOrder/queryProductOrderDetail", "productOrderNo", productOrderNo);
    }
}
