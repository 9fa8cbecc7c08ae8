/*
 * Checks the update prompt that MainActivity raises after asking the server for the latest
 * version. It also checks the title of the balance payment screen. updateDialog scans every dialog
 * shown so far for one that is still showing, is an AlertDialog and has a non-empty title. The
 * main test changes the server's two versions between launches and restores them in finally.
 */
package com.ralvivik.fbdstore.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.ralvivik.fbdstore.order.view.activity.PayTheBalanceActivity;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.shop.fbdstore.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UpdateCheckTest extends MoneyTestBase {

    /** The version-check stand-in's dialog (the loading dialog has no title), or null. */
    private static AlertDialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && shadowOf((AlertDialog) dialog).getTitle().length() > 0) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** MainActivity asks for the latest version as it loads: a current app (2.4.0) shows nothing. */
    @Test
    public void olderAppIsOfferedTheUpdateAndACurrentOneIsNot() {
        login("13914000021");
        MainActivity current = launch(MainActivity.class);
        // No dialog is expected here, so there is no event to wait for. Instead the test lets one
        // second of wall time pass so the version answer can arrive before the check that nothing
        // is shown.
        long answered = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertNull(updateDialog());
        current.finish();
        try {
            // A latest version above 2.4.0, with the second value still below it, gives 推荐更新.
            // Setting both values to 2.5.0 below gives 强制更新.
            server.setLatestVersion("2.5.0", "2.0.0");
            MainActivity recommended = launch(MainActivity.class);
            waitFor(() -> updateDialog() != null);
            assertEquals("推荐更新", shadowOf(updateDialog()).getTitle().toString());
            updateDialog().dismiss();
            recommended.finish();

            server.setLatestVersion("2.5.0", "2.5.0");
            launch(MainActivity.class);
            waitFor(() -> updateDialog() != null);
            assertEquals("强制更新", shadowOf(updateDialog()).getTitle().toString());
            // The forced prompt cannot be cancelled.
            assertFalse(shadowOf(updateDialog()).isCancelable());
        } finally {
            // Runs even when an assertion fails, so later tests see the app as current again and
            // get no prompt.
            server.setLatestVersion("2.4.0", "2.0.0");
        }
    }

    @Test
    public void payTheBalanceOpensWithItsTitle() {
        PayTheBalanceActivity pay = launch(PayTheBalanceActivity.class,
                new Intent().putExtra("intent_order_no", "P0001"));
        assertEquals("订单支付", text(pay, R.id.tv_title));
    }
}
