/*
 * Tests the detail screen of a received order and its invoice dialog. receivedOrder builds that
 * state through the server: a login, a balance of 1000, a delivery address and an order of P2001.
 * The back office then runs, receipt is confirmed, and MainActivity loads the user. Each test
 * opens the detail by order number and opens the invoice dialog from the title bar's right button.
 * It then checks both the toast and what the server stored, read back through detail.
 */
package com.ralvivik.fbdstore.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.order.view.activity.OrderDetailActivity;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.ralvivik.fbdstore.widget.dialog.InvoiceDialog;
import com.shop.fbdstore.R;

import org.junit.Test;

import java.util.Arrays;

public class OrderDetailTest extends OrderTestBase {

    /**
     * Session key and order number, set by receivedOrder and used by the server lookups in both
     * tests.
     */
    private String key;
    private String orderNo;

    /** A paid order of goods, shipped by the back office and received; the home screen has loaded the user. */
    private void receivedOrder(String phone) throws Exception {
        key = login(phone);
        server.setBalance(phone, 1000);
        post(key, "accountController/addReceivingAddress", "receiver", "李四", "phoneNum", phone,
                "province", "广东省", "city", "深圳市", "district", "南山区", "detailAddress", "科技园1号");
        orderNo = order(key, "P2001", 1);
        // Runs before confirmReceipt, as the order has to be shipped before it can be received.
        server.runBackoffice();
        post(key, "deliveryOrder/confirmReceipt", "productOrderNo", orderNo);
        launch(MainActivity.class);
        waitFor(() -> App.getUserInfo() != null);
    }

    /** The order's detail screen, as the order list opens it. */
    private OrderDetailActivity openDetail() {
        OrderDetailActivity detail = launch(OrderDetailActivity.class,
                new Intent().putExtra("intent_order_no", orderNo));
        // The order number appearing anywhere on screen marks the detail as loaded.
        waitFor(() -> texts(detail).contains(orderNo));
        return detail;
    }

    /** Taps "开具发票" and returns the invoice dialog's view. */
    private static View openInvoice(OrderDetailActivity detail) {
        detail.findViewById(R.id.tv_right_text).performClick();
        return awaitFragment(detail.getSupportFragmentManager(), InvoiceDialog.class).getView();
    }

    private static void submit(View form, String toast) {
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> toast.equals(lastToast()));
    }

    private static EditText field(View form, int id) {
        return form.findViewById(id);
    }

    @Test
    public void receivedOrderShowsDetailAndItsInvoiceIsAppliedForThenShownReadOnly() throws Exception {
        receivedOrder("13913160001");
        OrderDetailActivity detail = openDetail();
        assertTrue(texts(detail).containsAll(
                Arrays.asList("已支付", "实物", "账户余额", "开具发票", "13913160001")));

        View form = openInvoice(detail);
        // Prefilled from the address added in receivedOrder, with province, city, district and
        // street joined without separators.
        assertEquals("广东省深圳市南山区科技园1号", field(form, R.id.et_receiver_address).getText().toString());
        field(form, R.id.et_invoice_title).setText("某某科技有限公司");
        field(form, R.id.et_tax_id).setText("91440300MA5XXXXX1");
        submit(form, "开票申请成功");
        JsonObject invoice = detail(key, orderNo).getAsJsonObject("invoice");
        // The server stores the default choice as type 1, along with the title, and stores the tax
        // number under ein.
        assertEquals(1, invoice.get("invoiceType").getAsInt());
        assertEquals("某某科技有限公司", invoice.get("invoiceFront").getAsString());
        assertEquals("91440300MA5XXXXX1", invoice.get("ein").getAsString());

        // A freshly opened detail shows the stored invoice, with the title field and submit button
        // disabled.
        View shown = openInvoice(openDetail());
        assertEquals("某某科技有限公司", field(shown, R.id.et_invoice_title).getText().toString());
        assertFalse(field(shown, R.id.et_invoice_title).isEnabled() || shown.findViewById(R.id.tv_submit).isEnabled());
    }

    @Test
    public void eachEmptyInvoiceFieldGivesItsToastAndNothingIsSent() throws Exception {
        receivedOrder("13913160002");
        View form = openInvoice(openDetail());
        submit(form, "请输入发票抬头");
        field(form, R.id.et_invoice_title).setText("张三");
        submit(form, "请输入税号");
        // Choosing the personal option drops the tax number check, so clearing the address is what
        // triggers the next refusal.
        form.findViewById(R.id.rb_person).performClick();
        field(form, R.id.et_receiver_address).setText("");
        submit(form, "请输入邮寄地址");
        // Nothing was stored: the invoice is either absent or JSON null.
        assertTrue(detail(key, orderNo).get("invoice") == null || detail(key, orderNo).get("invoice").isJsonNull());
    }
}
