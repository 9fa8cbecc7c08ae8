package com.ralvivik.fbdstore;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.config.ApiConstants;
import com.ralvivik.fbdstore.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ShopServer;

/**
 * Runs the app's own classes under Robolectric against the shop server replacement, started once
 * on a free port; the app is pointed at it through ApiConstants, as its settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ShopServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = new ShopServer().start(0);
        }
        ApiConstants.baseUrl = server.getBaseUrl();
        ApiConstants.apiUrl = server.getApiUrl();
        ApiConstants.imageCodeUrl = server.getApiUrl() + "imagescode/getimage?Token=";
        // SpUtils keeps its preferences across tests: each test starts as a new install.
        App.setCookie("");
        App.setUserInfo(null);
        SpUtils.getInstance().remove("cookie");
        SpUtils.getInstance().remove("is_first_open");
    }

    /** Runs what the last clicks posted (ButterKnife takes clicks again only after that). */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs this phone in on the server and stores its session where the app keeps it. */
    protected String login(String phone) {
        String authKey = server.loginAs(phone);
        App.setCookie(authKey);
        SpUtils.getInstance().put("cookie", authKey);
        return authKey;
    }

    /** Runs the main looper until the condition holds: requests answer on other threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <A extends Activity> A launch(Class<A> type) {
        return launch(type, new Intent());
    }

    /** The next screen of the app that this one started, or null; system screens (permissions) are passed over. */
    protected static Intent nextScreen(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** The next screen the activity started, asserting that it is of this type. */
    protected static Intent nextStarted(Activity activity, Class<? extends Activity> type) {
        Intent intent = nextScreen(activity);
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the shown TextViews under this view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
