/*
 * Drives the home screen's third tab (position 2) in Robolectric in three states: logged out,
 * logged in, and logging out. Each test opens the tab through mineTab. It launches MainActivity
 * with the position extra and then drains the main looper, so the tab's views can be found.
 * Logged-in tests call login first. They then wait until the phone number reaches tv_mobile, and
 * only after that do they read App.getUserInfo or tap anything that depends on the account.
 */
package com.ralvivik.fbdstore.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ralvivik.fbdstore.AppTestBase;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.WebActivity;
import com.ralvivik.fbdstore.mine.view.activity.LoginActivity;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.ralvivik.fbdstore.utils.SpUtils;
import com.shop.fbdstore.BuildConfig;
import com.shop.fbdstore.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MineTest extends AppTestBase {

    private static final String PHONE = "13911020001";

    private static MainActivity mineTab() {
        // Position 2 selects this tab. The logout test later finds the same fragment under the tag
        // "2", so the two values must agree.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("intent_main_position", 2));
        // Runs the tasks posted to the main looper, so the tab's content is in place before the
        // tests call findViewById.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void loggedOutShowsLoginButton() {
        MainActivity main = mineTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_logout).getVisibility());
        click(main, R.id.tv_login);
        nextStarted(main, LoginActivity.class);
    }

    @Test
    public void loggedInShowsAccountCopiesInviteCodeAndOpensAboutUs() {
        login(PHONE);
        MainActivity main = mineTab();
        TextView mobile = main.findViewById(R.id.tv_mobile);
        // The phone number showing in tv_mobile is the sign that the user info has arrived. The
        // invitation code read on the next lines relies on it.
        waitFor(() -> PHONE.equals(mobile.getText().toString()));
        String code = App.getUserInfo().getAccount().getUser().getInvitationCode();
        assertEquals("邀请码：" + code, text(main, R.id.tv_invite_code));

        click(main, R.id.tv_copy_invite_code);
        assertEquals("已复制到剪切板", lastToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the bare code, without the label prefix that tv_invite_code
        // shows.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(main, R.id.tv_about_us);
        String url = nextStarted(main, WebActivity.class).getStringExtra("intent_h5_url");
        // The expected URL is the server's base URL plus aboutus.html and the build's version
        // name, so a version change needs no edit here.
        assertEquals(server.getBaseUrl() + "aboutus.html?version=" + BuildConfig.VERSION_NAME, url);
    }

    @Test
    public void logoutClearsTheSessionOnBothSides() {
        String authKey = login(PHONE);
        MainActivity main = mineTab();
        TextView mobile = main.findViewById(R.id.tv_mobile);
        waitFor(() -> PHONE.equals(mobile.getText().toString()));
        click(main, R.id.tv_logout);
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("2");
        // The logout confirmation is a DialogFragment held by the mine fragment's child manager,
        // not by the activity's own manager.
        DialogFragment dialog = (DialogFragment) mine.getChildFragmentManager().getFragments().get(0);
        click(dialog.getDialog().findViewById(R.id.tv_submit));
        waitFor(() -> "退出登录成功".equals(lastToast()));
        assertEquals("", App.getCookie());
        assertEquals("", SpUtils.getInstance().getString("cookie"));
        // After logout, MainActivity is started again at position 0, the first tab.
        assertEquals(0, nextStarted(main, MainActivity.class).getIntExtra("intent_main_position", -1));

        // The old key is no longer a session: a gated request answers 9995 and opens login.
        App.setCookie(authKey);
        launch(MainActivity.class);
        waitFor(() -> "登录过期，请重新登录".equals(lastToast()));
        // The stale key put back above has been cleared again, this time by the handling of the
        // rejected request.
        assertEquals("", App.getCookie());
        // This start is read from the application's shadow rather than from main.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
