package com.ralvivik.fbdstore.aftersale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvivik.fbdstore.AppTestBase;
import com.ralvivik.fbdstore.order.view.fragment.OrderListFragment;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.shop.fbdstore.R;

import org.junit.After;
import org.junit.Before;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Orders in after-sale states, made on the server the way a buyer's requests make them (address,
 * order, balance payment; the back office ships and reviews only when runBackoffice is called),
 * and the order list of MainActivity's order tab.
 */
abstract class AfterSaleBase extends AppTestBase {

    /** Order tabs in OrderFragment's pager: 全部(1), 待付款(2), 待发货(4), 待收货(5), 待评价(7). */
    static final int TAB_ALL = 0;
    static final int TAB_SHIPPED = 3;
    static final int TAB_TO_EVALUATE = 4;
    static final String GOODS = "P2001";

    protected MainActivity main;
    /** The session of the buyer logged in last. */
    protected String key;

    @Before
    public void backOfficeWaits() {
        server.setBackofficeDelay(3600);
    }

    @After
    public void backOfficeAsSeeded() {
        server.setBackofficeDelay(30);
    }

    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** Logs this phone in and buys one GOODS with the balance, sent to its address: paid, not shipped. */
    String paidOrder(String phone) throws Exception {
        key = login(phone);
        server.setBalance(phone, 5000);
        post(key, "accountController/addReceivingAddress", "receiver", "张三", "phoneNum", phone,
                "province", "浙江省", "city", "杭州市", "district", "西湖区", "detailAddress", "文三路1号");
        String orderNo = post(key, "productOrder/createProductOrder", "productNo", GOODS, "productNum", 1, "pickUpType", 1)
                .get("productOrderNo").getAsString();
        post(key, "productOrder/confirmProductOrder", "productOrderNo", orderNo, "payWay", 1);
        post(key, "pay/payOrder", "productOrderNo", orderNo);
        return orderNo;
    }

    String shippedOrder(String phone) throws Exception {
        String orderNo = paidOrder(phone);
        server.runBackoffice();
        return orderNo;
    }

    /** Applies for a refund of this type (1 refund only, 2 return and refund) as the refund screens do. */
    void applyRefund(String orderNo, int type) throws Exception {
        post(key, "returnOrder/applyReturnOrder", "productOrderNo", orderNo);
        post(key, "returnOrder/confirmReturnOrder", "productOrderNo", orderNo, "refundReason", "不想要了", "returnType", type);
    }

    /** Opens MainActivity on the order tab, as toMainActivity(context, 1) does, at this list. */
    OrderListFragment openOrders(int tab) {
        main = launch(MainActivity.class, new Intent().putExtra("intent_main_position", 1));
        return list(tab);
    }

    /** Turns the order tab's pager to this list and gives the list. */
    OrderListFragment list(int tab) {
        Fragment orders = main.getSupportFragmentManager().findFragmentByTag("1");
        ((ViewPager) orders.getView().findViewById(R.id.vp_order)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        int status = new int[] {1, 2, 4, 5, 7}[tab];
        for (Fragment fragment : orders.getChildFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("intent_order_status") == status) {
                return (OrderListFragment) fragment;
            }
        }
        throw new AssertionError("no list for status " + status);
    }

    /** The row of this order in the list (waiting for the list to load it), or null when it is not there. */
    static View row(OrderListFragment list, String orderNo) {
        RecyclerView rows = laidOut(list.getView().findViewById(R.id.rv_list));
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView no = rows.getChildAt(i).findViewById(R.id.tv_order_no);
            if (no != null && orderNo.equals(no.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** Lays the list out tall enough for all its rows to be bound, as a screen would show them. */
    static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        return view;
    }

    /** The shown button of this order's row, once the list holds the order. */
    static TextView rowButton(OrderListFragment list, String orderNo, int id) {
        waitFor(() -> row(list, orderNo) != null);
        TextView button = row(list, orderNo).findViewById(id);
        assertEquals(View.VISIBLE, button.getVisibility());
        return button;
    }

}
