package com.ralvivik.fbdstore.money;

import android.app.Activity;

import com.ralvivik.fbdstore.AppTestBase;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.utils.RequestUtils;

/** Set-up through the app's own API service (the logged-in session) and the look-ups the money tests share. */
abstract class MoneyTestBase extends AppTestBase {

    /** Logs in and binds a card whose phone is the account's, as the bind-card screens do. */
    String loginWithCard(String phone) {
        login(phone);
        String requestNo = ApiServiceHolder.getService().sendBindCardVerifyCode(body(
                "bankCode", "ICBC", "cardCode", "6222020000005678", "realName", "李四",
                "identityCard", "330106199001015678", "bindPhone", phone)).blockingFirst().getRequestNo();
        ApiServiceHolder.getService().confirmBindCard(body("requestno", requestNo,
                "validatecode", server.lastSmsCode(phone))).blockingFirst();
        return phone;
    }

    static double balance() {
        return ApiServiceHolder.getService().getUserInfo(RequestUtils.toRequestBody()).blockingFirst()
                .getAccount().getUser().getBalanceMoney();
    }

    static String shown(Activity screen) {
        return texts(screen).toString();
    }
}
