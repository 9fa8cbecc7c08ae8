/*
 * Tests the orders tab of MainActivity. It covers the status tabs, the rows of the all and unpaid
 * lists with their buttons, opening a detail, cancelling an order, retrying a failed page load,
 * and the login gate. Orders are placed through the server before MainActivity is launched.
 * openOrdersTab taps the tab and waits until the first two pages of the ViewPager each have a
 * list. rows gets a page's fragment through instantiateItem and forces a 1080 by 4000 measure and
 * layout, so the rows exist as child views that can be read.
 */
package com.ralvivik.fbdstore.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.mine.view.activity.LoginActivity;
import com.ralvivik.fbdstore.order.view.activity.OrderDetailActivity;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.shop.fbdstore.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class OrderListTest extends OrderTestBase {

    /**
     * Set by each test before openOrdersTab, which reads it.
     */
    private MainActivity main;

    /** Opens the orders tab of the home screen and waits for the lists that were loaded. */
    private ViewPager openOrdersTab() {
        main.findViewById(R.id.rb_order).performClick();
        waitFor(() -> main.findViewById(R.id.vp_order) != null);
        ViewPager pager = main.findViewById(R.id.vp_order);
        waitFor(() -> rows(pager, 0) != null && rows(pager, 1) != null);
        return pager;
    }

    /** The list of one tab, laid out; null until its first answer came. */
    private static RecyclerView rows(ViewPager pager, int tab) {
        View page = pager.getAdapter() == null ? null
                : ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
        RecyclerView list = page == null ? null : page.findViewById(R.id.rv_list);
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        // The forced layout makes the rows into children that getChildAt can return. A height of
        // 4000 leaves room for every row these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void ordersTabShowsStatusTabsAndRowsWithTheirActionsOpensDetailAndNeedsLogin() throws Exception {
        String key = login("13913150001");
        bindCard(key, "13913150001");
        // Going by the row texts asserted below, null leaves the order waiting for payment, and 0
        // buys on credit with a balance due.
        String unpaid = order(key, "P3002", null);
        String credit = order(key, "P3002", 0);
        main = launch(MainActivity.class);
        ViewPager pager = openOrdersTab();

        SlidingTabLayout tabs = main.findViewById(R.id.tl_order_list);
        assertEquals(Arrays.asList("全部", "待付款", "待发货", "待收货", "待评价"), texts(tabs));
        RecyclerView all = rows(pager, 0);
        // Both orders are listed, and the credit order placed second comes first as child 0.
        assertEquals(2, all.getChildCount());
        View creditRow = all.getChildAt(0);
        assertTrue(texts(creditRow).containsAll(Arrays.asList(credit, "待付尾款", "提前支付", "申请展期")));
        assertTrue(shown(creditRow, R.id.tv_pay) && shown(creditRow, R.id.tv_defer));
        View unpaidRow = rows(pager, 1).getChildAt(0);
        assertTrue(texts(unpaidRow).containsAll(Arrays.asList(unpaid, "待付款")));
        assertTrue(shown(unpaidRow, R.id.tv_cancel_order) && shown(unpaidRow, R.id.tv_to_pay));

        creditRow.performClick();
        assertEquals(credit, nextStarted(main, OrderDetailActivity.class).getStringExtra("intent_order_no"));

        // An empty cookie logs the app out. Tapping orders must then start login and leave the
        // index tab selected.
        App.setCookie("");
        click(main, R.id.rb_index);
        click(main, R.id.rb_order);
        nextStarted(main, LoginActivity.class);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_index)).isChecked());
    }

    @Test
    public void cancellingAnUnpaidOrderTakesItOffTheUnpaidTab() throws Exception {
        String key = login("13913150002");
        String unpaid = order(key, "P3002", null);
        main = launch(MainActivity.class);
        ViewPager pager = openOrdersTab();
        pager.setCurrentItem(1);

        rows(pager, 1).getChildAt(0).findViewById(R.id.tv_cancel_order).performClick();
        // A list's loading dialog may show before or after it: wait for the confirmation itself.
        Dialog[] confirm = new Dialog[1];
        // The one-element array lets the lambda hand back the dialog it found.
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("确认取消订单")) {
                    confirm[0] = dialog;
                }
            }
            return confirm[0] != null;
        });
        confirm[0].findViewById(R.id.tv_submit).performClick();

        waitFor(() -> "取消订单成功".equals(lastToast())
                && ((BaseQuickAdapter<?, ?>) rows(pager, 1).getAdapter()).getData().isEmpty());
        assertEquals(4, detail(key, unpaid).get("status").getAsInt());
    }

    @Test
    public void aNextPageThatFailedIsLoadedByTappingTheFooter() throws Exception {
        String key = login("13913150003");
        // Twenty-one orders are one more than a page of 20, so the list first holds 20. Extra
        // goods is set back to 0 once the orders exist.
        server.setExtraGoods(21);
        for (int i = 1; i <= 21; i++) {
            order(key, "X" + i, null);
        }
        server.setExtraGoods(0);
        main = launch(MainActivity.class);
        ViewPager pager = openOrdersTab();
        BaseQuickAdapter<?, ?> all = (BaseQuickAdapter<?, ?>) rows(pager, 0).getAdapter();
        assertEquals(20, all.getData().size());

        int port = server.getPort();
        // Stopping the server makes the next page fail. The port is kept so the restart reuses the
        // same address.
        server.stop();
        try {
            // Position 20 lies past the 20 loaded rows, so scrolling there asks for the next page.
            rows(pager, 0).scrollToPosition(20);
            waitFor(() -> texts(rows(pager, 0)).contains("加载失败"));
        } finally {
            server.start(port);
        }
        RecyclerView list = rows(pager, 0);
        // The last child is the footer showing 加载失败. Tapping it loads the page again, which brings
        // the 21st order.
        list.getChildAt(list.getChildCount() - 1).performClick();
        waitFor(() -> rows(pager, 0) != null && all.getData().size() == 21);
    }
}
