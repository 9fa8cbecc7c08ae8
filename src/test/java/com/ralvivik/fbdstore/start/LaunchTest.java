package com.ralvivik.fbdstore.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.ralvivik.fbdstore.AppTestBase;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.WebActivity;
import com.ralvivik.fbdstore.config.ApiConstants;
import com.ralvivik.fbdstore.mine.view.activity.BannerActivity;
import com.ralvivik.fbdstore.mine.view.activity.LoadingActivity;
import com.ralvivik.fbdstore.order.view.fragment.OrderFragment;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.ralvivik.fbdstore.utils.SpUtils;
import com.shop.fbdstore.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

public class LaunchTest extends AppTestBase {

    @Test
    public void firstOpenShowsTheGuideThenLaterOpensGoHome() {
        // Setting the flag makes this launch a first open. The second launch below must then find
        // the flag reset to false.
        SpUtils.getInstance().put("is_first_open", true);
        LoadingActivity first = launch(LoadingActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BannerActivity guide = launch(BannerActivity.class, nextStarted(first, BannerActivity.class));
        ViewPager pages = guide.findViewById(R.id.vp_banner);
        View toMain = guide.findViewById(R.id.tv_to_main);
        // The guide has three pages, and its button to the main screen stays invisible until the
        // last page, index 2.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(View.INVISIBLE, toMain.getVisibility());
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, toMain.getVisibility());
        toMain.performClick();
        nextStarted(guide, MainActivity.class);
        // The guide must be finishing after it starts MainActivity.
        assertTrue(guide.isFinishing());

        LoadingActivity later = launch(LoadingActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        nextStarted(later, MainActivity.class);
        assertEquals(false, SpUtils.getInstance().getBoolean("is_first_open", true));
    }

    @After
    public void forgetSession() {
        SpUtils.getInstance().remove("cookie");
    }

    private static Activity openLink(String query) {
        LoadingActivity loading = launch(LoadingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fbdstore://app?" + query)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return loading;
    }

    @Test
    public void deepLinkKeepsTheSessionAndOpensOrdersHomeOrAPage() {
        // A real login supplies the key. A type 1 link carrying it opens MainActivity at position
        // 1 (orders), and the key becomes both App's cookie and the stored cookie.
        String key = login("13910000001");
        Intent orders = nextStarted(openLink("type=1&authkey=" + key), MainActivity.class);
        assertEquals(key, App.getCookie());
        assertEquals(key, SpUtils.getInstance().getString("cookie"));
        assertEquals(1, orders.getIntExtra("intent_main_position", 0));
        MainActivity main = launch(MainActivity.class, orders);
        // Switching to the home radio button hides the orders fragment in fl_main instead of
        // removing it, so the same instance reports isHidden.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        assertTrue(shown instanceof OrderFragment);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_order)).isChecked());
        click(main, R.id.rb_index);
        assertTrue(shown.isHidden());
        // No key in the link: the stored session still leads to the orders.
        assertEquals(1, nextStarted(openLink("type=1"), MainActivity.class).getIntExtra("intent_main_position", 0));

        // Another account's key from outside replaces no session, nor signs in a signed-out app.
        String other = server.loginAs("13910000002");
        // With a session already stored, a type 2 link opens home at position 0 and keeps the
        // first key. Once the stored cookie is removed, a type 1 link with the other key also
        // opens home and stores an empty cookie.
        Intent home = nextStarted(openLink("type=2&authkey=" + other), MainActivity.class);
        assertEquals(0, home.getIntExtra("intent_main_position", 1));
        assertEquals(key, App.getCookie());
        assertEquals(key, SpUtils.getInstance().getString("cookie"));
        SpUtils.getInstance().remove("cookie");
        assertEquals(0, nextStarted(openLink("type=1&authkey=" + other), MainActivity.class).getIntExtra("intent_main_position", 1));
        assertEquals("", SpUtils.getInstance().getString("cookie"));

        // The page opens above the home tab (one startActivities call).
        Activity page = openLink("type=3&url=helpActive");
        // Both MainActivity and WebActivity are started, so each intent is kept under its class
        // name. The web URL is baseUrl plus the url parameter plus ".html", so helpActive gives
        // baseUrl + "helpActive.html".
        Map<String, Intent> started = new HashMap<>();
        for (Intent next; (next = nextScreen(page)) != null; ) {
            started.put(next.getComponent().getClassName(), next);
        }
        assertEquals(0, started.get(MainActivity.class.getName()).getIntExtra("intent_main_position", 1));
        assertEquals(ApiConstants.baseUrl + "helpActive.html",
                started.get(WebActivity.class.getName()).getStringExtra("intent_h5_url"));
        // A link without a type, or a page link without its page, opens home.
        assertEquals(0, nextStarted(openLink("url=helpActive"), MainActivity.class).getIntExtra("intent_main_position", 1));
        assertEquals(0, nextStarted(openLink("type=3"), MainActivity.class).getIntExtra("intent_main_position", 1));
    }

    @Test
    public void openedPushShowsItsPageOrHome() {
        // The broadcast uses the notification-opened action, aimed at the app's own package. Its
        // JSON extra's url is joined to baseUrl, so "notice.html" gives baseUrl + "notice.html".
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName());
        app.sendBroadcast(opened.putExtra("cn.jpush.android.EXTRA", "{\"url\":\"notice.html\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ApiConstants.baseUrl + "notice.html", web.getStringExtra("intent_h5_url"));

        // The same intent is sent again; putExtra replaces the earlier JSON, and an object without
        // url leads to MainActivity at position 0.
        app.sendBroadcast(opened.putExtra("cn.jpush.android.EXTRA", "{}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("intent_main_position", 1));
    }
}
