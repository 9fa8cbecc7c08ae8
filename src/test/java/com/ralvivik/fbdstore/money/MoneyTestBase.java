package com.ralvivik.fbdstore.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ralvivik.fbdstore.AppTestBase;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

/** Set-up through the app's own API service (the logged-in session) and the taps the money tests share. */
abstract class MoneyTestBase extends AppTestBase {

    static Map<String, Object> params(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Logs in and binds a card whose phone is the account's, as the bind-card screens do. */
    String loginWithCard(String phone) {
        login(phone);
        String requestNo = ApiServiceHolder.getService().sendBindCardVerifyCode(RequestUtils.buildParams(params(
                "bankCode", "ICBC", "cardCode", "6222020000005678", "realName", "李四",
                "identityCard", "330106199001015678", "bindPhone", phone))).blockingFirst().getRequestNo();
        ApiServiceHolder.getService().confirmBindCard(RequestUtils.buildParams(params("requestno", requestNo,
                "validatecode", server.lastSmsCode(phone)))).blockingFirst();
        return phone;
    }

    static double balance() {
        return ApiServiceHolder.getService().getUserInfo(RequestUtils.createDefaultBody()).blockingFirst()
                .getAccount().getUser().getBalanceMoney();
    }

    /** A tap; ButterKnife takes one click per main-looper turn, so the looper runs around it. */
    static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits for the screen to start its next one, which must be of this type. */
    static Intent started(Activity screen, Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextScreen(screen)) != null);
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + next[0]);
        }
        return next[0];
    }

    static String shown(Activity screen) {
        return texts(screen.getWindow().getDecorView()).toString();
    }
}
