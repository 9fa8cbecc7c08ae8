/*
 * Checks the buyer's side once an order has shipped: confirming receipt through the list's dialog,
 * and the logistics screen for shipped and unshipped orders. Each test first makes its orders on
 * the server, then opens MainActivity's order tab and reads the rows. The views are then checked
 * against the server's delivery order detail.
 */
package com.ralvivik.fbdstore.aftersale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralvivik.fbdstore.order.view.activity.LogisticsActivity;
import com.ralvivik.fbdstore.order.view.fragment.OrderListFragment;
import com.ralvivik.fbdstore.widget.dialog.CommonDialog;
import com.shop.fbdstore.R;

import org.junit.Test;

import java.util.Arrays;

/** Jobs 20 and 21: confirm receipt from the 待收货 list, and the logistics of an order. */
public class ReceiptTest extends AfterSaleBase {

    @Test
    public void confirmingReceiptMovesTheOrderToTheEvaluateTab() throws Exception {
        String orderNo = shippedOrder("13913200001");
        OrderListFragment shipped = openOrders(TAB_SHIPPED);
        // The button asks first, so the confirmation goes through a CommonDialog in the list
        // fragment's child manager.
        rowButton(shipped, orderNo, R.id.tv_confirm_receive).performClick();
        CommonDialog confirm = awaitFragment(shipped.getChildFragmentManager(), CommonDialog.class);
        assertTrue(texts(confirm.getView()).contains("确认收货吗？"));
        confirm.getView().findViewById(R.id.tv_submit).performClick();

        // The row leaves the shipped list once the app's confirm request is answered, and the
        // server's delivery order must then read status 5.
        waitFor(() -> row(shipped, orderNo) == null);
        assertEquals(5, post(key, "deliveryOrder/queryDeliveryOrderDetail", "productOrderNo", orderNo)
                .getAsJsonObject("deliveryOrder").get("status").getAsInt());
        OrderListFragment toEvaluate = list(TAB_TO_EVALUATE);
        // The to-evaluate list was loaded before the receipt, so it is refreshed to fetch the
        // order.
        toEvaluate.onRefresh();
        assertEquals("评价晒单", rowButton(toEvaluate, orderNo, R.id.tv_evaluate).getText().toString());
    }

    @Test
    public void logisticsShowTheShipmentOnceShippedAndNoDataBefore() throws Exception {
        String phone = "13913200002";
        // One phone holds both orders: the shipped one supplies logistics data, and the paid one
        // gives the empty case.
        String shippedNo = shippedOrder(phone);
        String paidNo = paidOrder(phone);
        OrderListFragment all = openOrders(TAB_ALL);
        TextView button = rowButton(all, shippedNo, R.id.tv_check_conversion_code);
        assertEquals("查看物流", button.getText().toString());
        button.performClick();

        LogisticsActivity logistics = launch(LogisticsActivity.class, awaitStarted(main, LogisticsActivity.class));
        waitFor(() -> logistics.findViewById(R.id.ll_have_data).getVisibility() == View.VISIBLE);
        // The expected company and tracking number are read from the server's delivery detail
        // rather than fixed in the test.
        JsonObject delivery = post(key, "deliveryOrder/queryDeliveryOrderDetail", "productOrderNo", shippedNo)
                .getAsJsonObject("deliveryOrder");
        assertTrue(texts(logistics.findViewById(R.id.ll_have_data)).containsAll(Arrays.asList(
                delivery.get("logisticsName").getAsString(), delivery.get("logisticsNo").getAsString(),
                "张三", phone, "浙江省杭州市西湖区文三路1号")));
        assertEquals(View.GONE, logistics.findViewById(R.id.ll_no_data).getVisibility());

        // Opened directly with the paid order's number in the intent, because that row's button is
        // not used here.
        LogisticsActivity notShipped = launch(LogisticsActivity.class, new Intent().putExtra("intent_order_no", paidNo));
        waitFor(() -> notShipped.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, notShipped.findViewById(R.id.ll_have_data).getVisibility());
    }
}
