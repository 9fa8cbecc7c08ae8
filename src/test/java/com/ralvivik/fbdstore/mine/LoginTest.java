/*
 * Logs in on LoginActivity with a phone number, an image captcha and an SMS code against the test
 * server, and checks the refusals along the way. openWithCaptcha waits until the screen holds a
 * captcha token, and the test server gives back the captcha answer for that token. A successful
 * login stores the session cookie in App and in SpUtils and starts MainActivity. Refused attempts
 * leave the cookie empty.
 */
package com.ralvivik.fbdstore.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.ralvivik.fbdstore.AppTestBase;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.mine.presenter.PhoneLoginPresenter;
import com.ralvivik.fbdstore.mine.view.activity.LoginActivity;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.ralvivik.fbdstore.utils.SpUtils;
import com.shop.fbdstore.R;

import org.junit.Test;

import java.time.Duration;
import java.util.Collections;

public class LoginTest extends AppTestBase {

    private static final String PHONE = "13911010001";

    private LoginActivity openWithCaptcha() {
        LoginActivity screen = launch(LoginActivity.class);
        // The token stays empty until the captcha request returns, and the server's answer can
        // only be looked up by it.
        waitFor(() -> !screen.getImageCodeToken().isEmpty());
        return screen;
    }

    @Test
    public void logsInWithImageCodeAndSmsCode() {
        LoginActivity screen = openWithCaptcha();
        String captcha = server.captchaCode(screen.getImageCodeToken());
        assertNotNull(captcha);
        ImageView image = screen.findViewById(R.id.iv_image_code);
        waitFor(() -> image.getDrawable() != null);
        // The send button stays disabled until both the phone and the captcha have been typed.
        assertFalse(screen.findViewById(R.id.tv_send_mobile_code).isEnabled());

        type(screen, R.id.et_mobile, PHONE);
        type(screen, R.id.et_image_code, captcha);
        assertTrue(screen.findViewById(R.id.tv_send_mobile_code).isEnabled());
        click(screen, R.id.tv_send_mobile_code);
        waitFor(() -> texts(screen.findViewById(R.id.tv_send_mobile_code)).contains("重发59S"));
        // The button is disabled during the countdown; idling 60 seconds ends it, which restores
        // the label and enables the button again.
        assertFalse(screen.findViewById(R.id.tv_send_mobile_code).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(Collections.singletonList("获取验证码"), texts(screen.findViewById(R.id.tv_send_mobile_code)));
        assertTrue(screen.findViewById(R.id.tv_send_mobile_code).isEnabled());

        // Login stays disabled until an SMS code is typed.
        assertFalse(screen.findViewById(R.id.tv_login).isEnabled());
        type(screen, R.id.et_mobile_code, server.lastSmsCode(PHONE));
        click(screen, R.id.tv_login);
        waitFor(() -> "登录成功".equals(lastToast()));

        // The cookie from the login is kept in App and also stored in SpUtils under the key
        // cookie, and the two must match.
        String cookie = App.getCookie();
        assertFalse(cookie.isEmpty());
        assertEquals(cookie, SpUtils.getInstance().getString("cookie"));
        assertEquals(PHONE, App.getUserInfo().getAccount().getUser().getAccount());
        Intent home = nextStarted(screen, MainActivity.class);
        // The home screen is opened at position 0.
        assertEquals(0, home.getIntExtra("intent_main_position", -1));
    }

    @Test
    public void inputChecksAndServerRefusals() {
        LoginActivity screen = openWithCaptcha();
        // The screen enables its buttons only with the fields filled: the empty-field checks are
        // reached through the presenter with the screen as its view.
        PhoneLoginPresenter presenter = new PhoneLoginPresenter(screen);
        presenter.sendMobileCode();
        assertEquals("请输入手机号码", lastToast());
        // A seven-digit number fails the format check on the send tap; the button allows the tap
        // because both fields hold text.
        type(screen, R.id.et_mobile, "1391101");
        type(screen, R.id.et_image_code, "XXXX");
        click(screen, R.id.tv_send_mobile_code);
        assertEquals("请输入正确的手机号码", lastToast());
        type(screen, R.id.et_mobile, PHONE);
        type(screen, R.id.et_image_code, "");
        presenter.sendMobileCode();
        assertEquals("请输入图形验证码", lastToast());
        type(screen, R.id.et_image_code, "XXXX");
        presenter.login();
        assertEquals("请输入短信验证码", lastToast());

        // A wrong image code, then a wrong SMS code: the server's message is shown.
        type(screen, R.id.et_image_code, "0000");
        click(screen, R.id.tv_send_mobile_code);
        waitFor(() -> "图形验证码错误".equals(lastToast()));
        type(screen, R.id.et_mobile_code, "000000");
        click(screen, R.id.tv_login);
        waitFor(() -> "短信验证码错误或已过期".equals(lastToast()));
        // Neither refused attempt sets a cookie.
        assertTrue(App.getCookie().isEmpty());
    }
}
