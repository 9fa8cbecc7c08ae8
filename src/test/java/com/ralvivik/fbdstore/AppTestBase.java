package com.ralvivik.fbdstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.config.ApiConstants;
import com.ralvivik.fbdstore.utils.RequestUtils;
import com.ralvivik.fbdstore.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.RequestBody;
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

    /** Waits for the activity to start its next screen, which must be of this type. */
    protected static Intent awaitStarted(Activity activity, Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextScreen(activity)) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Taps the view with the main looper run before and after, as between a user's taps (ButterKnife takes one click per looper turn). */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view of this id on the screen, as click(View). */
    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Types the text into the screen's field of this id. */
    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The text of the screen's TextView of this id. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Posts to the server as the session of this authKey, as the app's requests go; asserts success and returns the reply. */
    protected static JsonObject post(String authKey, String path, Object... keyValues) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.getApiUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        http.setRequestProperty("Cookie", "Dev999-accountmanage-authkey=" + authKey);
        try (OutputStream out = http.getOutputStream()) {
            out.write(new Gson().toJson(params(keyValues)).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = new JsonParser().parse(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(path + ": " + reply, "0000", reply.getAsJsonObject("responseStatus").get("code").getAsString());
        return reply;
    }

    /** The request body the app builds (RequestUtils) of these key, value pairs, for its own ApiService. */
    protected static RequestBody body(Object... keyValues) {
        return RequestUtils.toRequestBody(params(keyValues));
    }

    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    /** Waits for a fragment of this type (a dialog, mostly) to have its view in the manager; returns it, the last if several. */
    protected static <F extends Fragment> F awaitFragment(FragmentManager manager, Class<F> type) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment fragment : manager.getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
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

    /** The texts shown on the screen, in layout order. */
    protected static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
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
