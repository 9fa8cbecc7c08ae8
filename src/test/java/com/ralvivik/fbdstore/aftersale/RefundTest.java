/*
 * Covers the refund paths of an order in the all-orders list: applying through the type and reason
 * screens, reading the state of pending and refused refunds, and filling in return logistics once
 * a return is approved. Refund state is set up on the server with applyRefund and runBackoffice
 * before the list opens, so the text on the row's refund button shows which screen a tap leads to.
 * Each started screen is launched from its recorded intent, and server queries confirm what the
 * screens submitted.
 */
package com.ralvivik.fbdstore.aftersale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralvivik.fbdstore.order.view.activity.ApplyRefundActivity;
import com.ralvivik.fbdstore.order.view.activity.FillLogisticsInfoActivity;
import com.ralvivik.fbdstore.order.view.activity.RefundResultActivity;
import com.ralvivik.fbdstore.order.view.activity.SelectRefundTypeActivity;
import com.ralvivik.fbdstore.order.view.fragment.OrderListFragment;
import com.ralvivik.fbdstore.widget.dialog.CommonDialog;
import com.shop.fbdstore.R;

import org.junit.Test;

import java.util.Arrays;

/** Jobs 22 to 24: apply for a refund, follow it (refused: reason and reapply), send the goods back. */
public class RefundTest extends AfterSaleBase {

    @Test
    public void refundIsAppliedThroughTypeAndReasonScreens() throws Exception {
        // Paid but not shipped, so the row offers a plain refund.
        String orderNo = paidOrder("13913200011");
        OrderListFragment all = openOrders(TAB_ALL);
        TextView refund = rowButton(all, orderNo, R.id.tv_refund);
        assertEquals("退款", refund.getText().toString());
        refund.performClick();

        SelectRefundTypeActivity select = launch(SelectRefundTypeActivity.class, awaitStarted(main, SelectRefundTypeActivity.class));
        // Choosing refund only leads on to the reason screen; the server later has to report
        // returnType 1 for it.
        select.findViewById(R.id.cl_only_refund_money).performClick();
        ApplyRefundActivity apply = launch(ApplyRefundActivity.class, awaitStarted(select, ApplyRefundActivity.class));
        // The reason screen must show the GOODS item, its price and the balance as the pay way,
        // matching the balance payment made in paidOrder.
        assertTrue(texts(apply).containsAll(Arrays.asList("水润修护面霜 50g", "￥268.0", "账户余额")));
        type(apply, R.id.et_refund_reason, "买错了");
        apply.findViewById(R.id.tv_submit).performClick();

        RefundResultActivity result = launch(RefundResultActivity.class, awaitStarted(apply, RefundResultActivity.class));
        assertTrue(texts(result).containsAll(Arrays.asList(orderNo, "￥268.0", "账户余额")));
        // The server must hold the application with status 1 and the refund-only type chosen on
        // the select screen.
        JsonObject held = post(key, "returnOrder/queryApplyReturn", "productOrderNo", orderNo);
        assertEquals(1, held.get("status").getAsInt());
        assertEquals(1, held.get("returnType").getAsInt());
    }

    @Test
    public void refundInProgressShowsItsStateAndARefusedOneItsReasonAndReapplies() throws Exception {
        String phone = "13913200012";
        String refusedNo = shippedOrder(phone);
        applyRefund(refusedNo, 1);
        // The back office runs before the second order exists, so only the first application is
        // reviewed and the second stays pending.
        server.runBackoffice(); // a refund alone of goods already sent is refused
        String pendingNo = paidOrder(phone);
        applyRefund(pendingNo, 1);
        OrderListFragment all = openOrders(TAB_ALL);

        TextView pending = rowButton(all, pendingNo, R.id.tv_refund);
        assertEquals("退款中", pending.getText().toString());
        pending.performClick();
        RefundResultActivity progress = launch(RefundResultActivity.class, awaitStarted(main, RefundResultActivity.class));
        assertTrue(texts(progress).containsAll(Arrays.asList("您的退款申请提交成功", pendingNo)));

        TextView refused = rowButton(all, refusedNo, R.id.tv_refund);
        assertEquals("退款失败", refused.getText().toString());
        refused.performClick();
        // This dialog sits in the list's own fragment manager, while the receipt dialog sits in
        // the list's child manager.
        CommonDialog reason = awaitFragment(all.getFragmentManager(), CommonDialog.class);
        assertTrue(texts(reason.getView()).containsAll(Arrays.asList("退款失败原因", "商品已发货，请选择退货退款并寄回商品", "重新申请")));
        // Tapping the dialog's reapply button must start the refund type screen again.
        reason.getView().findViewById(R.id.tv_submit).performClick();
        awaitStarted(main, SelectRefundTypeActivity.class);
    }

    @Test
    public void returnLogisticsAreSentAndShownOnTheRefund() throws Exception {
        String orderNo = shippedOrder("13913200013");
        // Type 2 is return and refund; once the back office approves it, the row asks for the
        // return's logistics.
        applyRefund(orderNo, 2);
        server.runBackoffice(); // a return is approved: the goods must come back
        OrderListFragment all = openOrders(TAB_ALL);
        TextView fill = rowButton(all, orderNo, R.id.tv_refund);
        assertEquals("填写物流", fill.getText().toString());
        fill.performClick();

        FillLogisticsInfoActivity form = launch(FillLogisticsInfoActivity.class, awaitStarted(main, FillLogisticsInfoActivity.class));
        type(form, R.id.et_logistics_company_name, "中通快递");
        type(form, R.id.et_logistics_no, "ZT2024001");
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(form::isFinishing);
        assertEquals("提交成功", lastToast());

        // The list keeps the old button text until it is refreshed; waitFor retries until the
        // reloaded row reads 退款中.
        all.onRefresh();
        waitFor(() -> "退款中".equals(rowButton(all, orderNo, R.id.tv_refund).getText().toString()));
        rowButton(all, orderNo, R.id.tv_refund).performClick();
        RefundResultActivity result = launch(RefundResultActivity.class, awaitStarted(main, RefundResultActivity.class));
        // The result screen must show the return state along with the company and tracking number
        // typed on the form.
        assertTrue(texts(result).containsAll(Arrays.asList("退货退款，待卖家确认收货", "中通快递", "ZT2024001")));
    }
}
