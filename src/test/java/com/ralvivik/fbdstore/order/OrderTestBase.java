package com.ralvivik.fbdstore.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvivik.fbdstore.AppTestBase;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Sets up orders the way a user of the shop server makes them, through its own endpoints. */
abstract class OrderTestBase extends AppTestBase {

    /** Taps a view and lets the main looper run, as between two taps of a user (ButterKnife lets one tap through per frame). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts to the server as the session of this authKey; asserts success and returns the reply. */
    static JsonObject post(String authKey, String path, Object... keyValues) throws Exception {
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.getApiUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        http.setRequestProperty("Cookie", "Dev999-accountmanage-authkey=" + authKey);
        try (OutputStream out = http.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = new JsonParser().parse(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(path + ": " + reply, "0000", reply.getAsJsonObject("responseStatus").get("code").getAsString());
        return reply;
    }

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
