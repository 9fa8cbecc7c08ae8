/*
 * Drives the screens for paying a credit order's balance due and for deferring its due date,
 * either from the account balance or by bank card with an SMS code. creditOrder logs in, binds a
 * card and places a credit order. open passes that order's number to each screen and waits until
 * tv_order_no shows it. loans asks the server for the credit orders still owing: paying should
 * empty that list, and deferring should move the first entry's repaymentTime. The card paths share
 * payByCard. closeDuringCountdown checks that a bank screen destroyed during its countdown keeps
 * the texts it had.
 */
package com.ralvivik.fbdstore.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.ralvivik.fbdstore.order.view.activity.BankDeferActivity;
import com.ralvivik.fbdstore.order.view.activity.BankOrderPayActivity;
import com.ralvivik.fbdstore.order.view.activity.DeferPayActivity;
import com.ralvivik.fbdstore.order.view.activity.DeferResultActivity;
import com.ralvivik.fbdstore.order.view.activity.OrderPayActivity;
import com.ralvivik.fbdstore.order.view.activity.OrderPayResultActivity;
import com.ralvivik.fbdstore.utils.DateUtils;
import com.shop.fbdstore.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Credit orders (先买后付): paying the balance due, and deferring the due date. */
public class OrderPayTest extends OrderTestBase {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. A deferral of 15 days therefore
     * adds 1,296,000,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Set by creditOrder and read by the helpers and tests that follow it.
     */
    private String phone;
    private String key;
    private String orderNo;

    /** A gift card of 200 bought on credit by an account with a bound card. */
    private void creditOrder(String phone) throws Exception {
        this.phone = phone;
        key = login(phone);
        bindCard(key, phone);
        orderNo = order(key, "P3002", 0);
    }

    /** The credit orders with a balance due: productOrder/queryOrderList type 6. */
    private JsonArray loans() throws Exception {
        return post(key, "productOrder/queryOrderList", "orderListType", 6, "isPaging", true, "limit", 20,
                "currentPage", 1).getAsJsonObject("data").getAsJsonArray("list");
    }

    /** Starts a screen with the order number, as the order list's buttons do, once its form has loaded. */
    private <A extends Activity> A open(Class<A> type) {
        A screen = launch(type, new Intent().putExtra("intent_order_no", orderNo));
        waitFor(() -> orderNo.equals(text(screen, R.id.tv_order_no)));
        return screen;
    }

    /** Pays on the bank-card screen with the SMS code sent when it opened; an empty code is refused first. */
    private void payByCard(Activity bank, String sentBefore) {
        // Binding the card already sent a code, so a different code must arrive. The 重发 text shows
        // that the screen's countdown has started.
        waitFor(() -> !sentBefore.equals(server.lastSmsCode(phone)) && texts(bank).stream().anyMatch(t -> t.startsWith("重发")));
        click(bank, R.id.tv_submit);
        assertEquals("请输入短信验证码", lastToast());
        // A code that surely differs from the real one: 000000, or 111111 when the real code is
        // 000000.
        type(bank, R.id.et_code, server.lastSmsCode(phone).equals("000000") ? "111111" : "000000");
        click(bank, R.id.tv_submit);
        waitFor(() -> "短信验证码错误".equals(lastToast()));
        type(bank, R.id.et_code, server.lastSmsCode(phone));
        click(bank, R.id.tv_submit);
        waitFor(() -> "支付成功".equals(lastToast()));
    }

    @Test
    public void balanceDueIsPaidFromTheBalanceOnceItIsEnough() throws Exception {
        creditOrder("13913180001");
        OrderPayActivity pay = open(OrderPayActivity.class);
        assertEquals("￥200.00", text(pay, R.id.tv_total));
        click(pay, R.id.tv_balance_pay);
        click(pay, R.id.tv_submit);
        // With no balance set, paying from the balance is refused by a dialog that asks for a
        // recharge first.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("账户余额不足，请先充值"));

        // 300 covers the 200 due, so the same submit now succeeds.
        server.setBalance(phone, 300);
        click(pay, R.id.tv_submit);
        waitFor(() -> "支付成功".equals(lastToast()));
        OrderPayResultActivity result = launch(OrderPayResultActivity.class, nextStarted(pay, OrderPayResultActivity.class));
        assertTrue(texts(result).containsAll(List.of(orderNo, "￥200.00", "账户余额")));
        // No credit order still owes anything.
        assertEquals(0, loans().size());
    }

    @Test
    public void balanceDueIsPaidByCardWithTheSmsCode() throws Exception {
        creditOrder("13913180002");
        // The code from card binding, kept so payByCard can tell the payment's new code apart from
        // it.
        String bindCode = server.lastSmsCode(phone);
        OrderPayActivity pay = open(OrderPayActivity.class);
        // Without tapping tv_balance_pay, submitting leads to the bank-card screen.
        click(pay, R.id.tv_submit);
        BankOrderPayActivity bank = launch(BankOrderPayActivity.class, nextStarted(pay, BankOrderPayActivity.class));
        payByCard(bank, bindCode);
        OrderPayResultActivity result = launch(OrderPayResultActivity.class, nextStarted(bank, OrderPayResultActivity.class));
        // The card shown is the one bindCard bound.
        assertTrue(texts(result).containsAll(List.of(orderNo, "￥200.00", "工商银行(1234)")));
        assertEquals(0, loans().size());
    }

    @Test
    public void deferralPaidFromTheBalanceMovesTheDueDate() throws Exception {
        creditOrder("13913190001");
        server.setBalance(phone, 100);
        long due = loans().get(0).getAsJsonObject().get("repaymentTime").getAsLong();
        // The expected date is the due time plus 15 days. For example, a due time d gives d +
        // 1,296,000,000 ms, formatted the same way the screen formats it.
        String newDue = DateUtils.formatDate(due + 15 * DAY);
        DeferPayActivity defer = open(DeferPayActivity.class);
        assertEquals(DateUtils.formatDate(due), text(defer, R.id.tv_original_pay_date));
        assertEquals(newDue, text(defer, R.id.tv_defer_pay_date));
        // A fee of 10.00, which the balance of 100 set above covers.
        assertEquals("10.00元", text(defer, R.id.tv_defer_money));

        click(defer, R.id.tv_balance_pay);
        click(defer, R.id.tv_submit);
        waitFor(() -> "支付成功".equals(lastToast()));
        DeferResultActivity result = launch(DeferResultActivity.class, nextStarted(defer, DeferResultActivity.class));
        assertEquals(newDue, text(result, R.id.tv_defer_pay_date));
        assertEquals("1", text(result, R.id.tv_defer_num));
        assertEquals("账户余额", text(result, R.id.tv_payment_account));
        // The server's due time moved by exactly 15 days.
        assertEquals(due + 15 * DAY, loans().get(0).getAsJsonObject().get("repaymentTime").getAsLong());
    }

    @Test
    public void deferralIsPaidByCardWithTheSmsCode() throws Exception {
        creditOrder("13913190002");
        String bindCode = server.lastSmsCode(phone);
        DeferPayActivity defer = open(DeferPayActivity.class);
        // Read from the screen rather than computed, since this test does not query the due time.
        String newDue = text(defer, R.id.tv_defer_pay_date);
        click(defer, R.id.tv_submit);
        BankDeferActivity bank = launch(BankDeferActivity.class, nextStarted(defer, BankDeferActivity.class));
        payByCard(bank, bindCode);
        DeferResultActivity result = launch(DeferResultActivity.class, nextStarted(bank, DeferResultActivity.class));
        assertEquals(newDue, text(result, R.id.tv_defer_pay_date));
        assertEquals("工商银行(1234)", text(result, R.id.tv_payment_account));
    }

    /** Closes the bank-card screen while its code countdown runs: the countdown no longer changes it. */
    private static void closeDuringCountdown(Class<? extends Activity> type, Intent intent) {
        // Built with ActivityController rather than launch, so the test can pause, stop and
        // destroy the screen itself.
        ActivityController<? extends Activity> bank = Robolectric.buildActivity(type, intent).setup();
        waitFor(() -> texts(bank.get()).stream().anyMatch(t -> t.startsWith("重发")));
        List<String> shown = texts(bank.get());
        bank.pause().stop().destroy();
        // Advances the main looper three seconds so that any update still posted by the countdown
        // would run. The texts must then match the snapshot taken before destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, texts(bank.get()));
    }

    @Test
    public void bankScreensClosedDuringTheCountdownAreLeftAlone() throws Exception {
        creditOrder("13913190003");
        OrderPayActivity pay = open(OrderPayActivity.class);
        click(pay, R.id.tv_submit);
        // Both bank screens, the one for paying and the one for deferring, are checked on the same
        // order.
        closeDuringCountdown(BankOrderPayActivity.class, nextStarted(pay, BankOrderPayActivity.class));
        DeferPayActivity defer = open(DeferPayActivity.class);
        click(defer, R.id.tv_submit);
        closeDuringCountdown(BankDeferActivity.class, nextStarted(defer, BankDeferActivity.class));
    }
}
