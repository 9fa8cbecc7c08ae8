/*
 * Opens WebActivity on pages served by the test server and plays the page's side by hand. web
 * builds the launch intent from the server's base URL, and page pulls the platform WebView out of
 * the X5 wrapper inside ll_web. js looks up the bridge object registered as control and invokes
 * one of its annotated methods. The first test drives the chrome and view clients, page history
 * and sharing; the second walks each bridge method and the screen it starts.
 */
package com.ralvivik.fbdstore.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.ralvivik.fbdstore.base.WebActivity;
import com.ralvivik.fbdstore.entity.shop.CreateOrderResultBean;
import com.ralvivik.fbdstore.mine.view.activity.BindBankCardActivity;
import com.ralvivik.fbdstore.mine.view.activity.EditAddressActivity;
import com.ralvivik.fbdstore.mine.view.activity.LoginActivity;
import com.ralvivik.fbdstore.shop.view.activity.ConfirmOrderActivity;
import com.ralvivik.fbdstore.shop.view.activity.EntityBuyResultActivity;
import com.ralvivik.fbdstore.shop.view.activity.GoodsDetailActivity;
import com.ralvivik.fbdstore.widget.dialog.ShareDialog;
import com.shop.fbdstore.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/** Job 41 (and job 42's page share): the WebView here runs no script, so the tests call its clients and bridge as the page would. */
public class WebTest extends BuyTestBase {

    private static WebActivity web(String page) {
        return launch(WebActivity.class, new Intent().putExtra("intent_h5_url", server.getBaseUrl() + page));
    }

    /**
     * The first child of ll_web is the X5 WebView, whose getView here returns the platform WebView
     * that Robolectric shadows.
     */
    private static android.webkit.WebView page(WebActivity activity) {
        return (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) ((ViewGroup) activity.findViewById(R.id.ll_web))
                .getChildAt(0)).getView();
    }

    /** What the page's script does with window.control.name(args). */
    private static void js(WebActivity activity, String name, Object... args) throws Exception {
        // The shadow keeps each object added with addJavascriptInterface under its name, and the
        // page reaches this one as control.
        Object control = shadowOf(page(activity)).getJavascriptInterface("control");
        for (Method method : control.getClass().getMethods()) {
            // Matching is by name only, with the annotation required just as for script access, so
            // the first method with that name is called whatever its parameter count; invoke
            // throws if args do not fit it.
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                method.setAccessible(true);
                method.invoke(control, args);
                // Idling the main looper runs work the bridge posted to the UI thread, such as
                // starting a screen, before the caller looks for it.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no bridge method " + name);
    }

    @Test
    public void pageShowsItsTitleAndAlertsGoesBackThroughHistoryAndShares() {
        String base = server.getBaseUrl();
        WebActivity activity = web("teamDetails.html");
        android.webkit.WebView page = page(activity);
        ShadowWebView shadow = shadowOf(page);
        assertEquals(base + "teamDetails.html", shadow.getLastLoadedUrl());
        // The page title reported by the chrome client becomes the screen's title.
        shadow.getWebChromeClient().onReceivedTitle(page, "拼团详情");
        assertEquals("拼团详情", text(activity, R.id.tv_title));
        // A script alert is shown as a toast carrying the alert message; the result argument
        // passed here is null.
        shadow.getWebChromeClient().onJsAlert(page, shadow.getLastLoadedUrl(), "活动已结束", null);
        assertEquals("活动已结束", lastToast());

        // A link on the same server loads inside the page, while a link elsewhere is not loaded
        // and is handed to another activity as its data.
        shadow.getWebViewClient().shouldOverrideUrlLoading(page, base + "joinTeam.html");
        assertEquals(base + "joinTeam.html", shadow.getLastLoadedUrl());
        shadow.getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/");
        assertEquals(base + "joinTeam.html", shadow.getLastLoadedUrl());
        assertEquals("https://elsewhere.example/", shadowOf(activity).getNextStartedActivity().getDataString());
        // With two history entries, back steps the page back once and keeps the screen; the final
        // back further down finishes it.
        shadow.pushEntryToHistory(base + "teamDetails.html");
        shadow.pushEntryToHistory(base + "joinTeam.html");
        click(activity, R.id.iv_back);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The server's count is recorded before sharing; the shared link is the loaded page URL
        // with share=true appended, and the share raises that count by exactly one.
        int shares = server.pageViews(5);
        click(activity, R.id.tv_right_text);
        click(awaitFragment(activity.getSupportFragmentManager(), ShareDialog.class).getView().findViewById(R.id.iv_wechat_friend));
        assertTrue(lastShare().contains("url=" + base + "teamDetails.html?share=true"));
        waitFor(() -> server.pageViews(5) == shares + 1);

        click(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theJsBridgeOpensEachScreen() throws Exception {
        WebActivity activity = web("helpActive.html");
        // Each bridge call is followed by taking the next started screen and checking the extras
        // the bridge put on it.
        js(activity, "toLogin");
        nextStarted(activity, LoginActivity.class);
        js(activity, "toGoodsDetail", "P1001");
        assertEquals("P1001", nextStarted(activity, GoodsDetailActivity.class).getStringExtra("intent_goods_no"));
        // buyActiveGoods passes the product number, the head record number and the regiment id,
        // and marks the intent as coming from H5.
        js(activity, "buyActiveGoods", "P3001", "G0001", 7);
        Intent group = nextStarted(activity, GoodsDetailActivity.class);
        assertTrue(group.getBooleanExtra("intent_is_from_h5", false));
        assertEquals("G0001", group.getStringExtra("intent_head_record_no"));
        assertEquals(7, group.getIntExtra("intent_regiment_id", 0));
        js(activity, "toEditAddressActivity");
        nextStarted(activity, EditAddressActivity.class);

        // Passing true to this bridge method sets deal type 1 on the bind card intent.
        js(activity, "toBindBankCardActivity", true);
        assertEquals(1, nextStarted(activity, BindBankCardActivity.class).getIntExtra("intent_bind_bank_card_deal_type", 0));

        // The share bridge takes a JSON string whose title, message and URL fill the share dialog;
        // the circle button sends exactly these values, as the recorded share line shows.
        js(activity, "share", "{\"shareTitle\":\"拼团\",\"shareMessage\":\"一起免单\",\"shareUrl\":\"http://h5/joinTeam.html\"}");
        click(awaitFragment(activity.getSupportFragmentManager(), ShareDialog.class).getView().findViewById(R.id.iv_wechat_circle));
        assertEquals("share to WEIXIN_CIRCLE: text=null, url=http://h5/joinTeam.html, title=拼团, description=一起免单", lastShare());

        // A real order is created after logging in, so the order number passed through the bridge
        // is one the server knows.
        login("13912050001");
        String orderNo = order("P1002", 1).getProductOrderNo();
        js(activity, "toConfirmOrderActivity", "{\"productOrderNo\":\"" + orderNo + "\"}");
        assertEquals(orderNo, ((CreateOrderResultBean) awaitStarted(activity, ConfirmOrderActivity.class)
                .getSerializableExtra("intent_order_data")).getProductOrderNo());

        // Opening the buy result from the page also finishes the web screen.
        js(activity, "toEntityBuyResultAcivity", "{\"productOrderNo\":\"" + orderNo + "\",\"isActivity\":false}");
        nextStarted(activity, EntityBuyResultActivity.class);
        assertTrue(activity.isFinishing());
    }
}
