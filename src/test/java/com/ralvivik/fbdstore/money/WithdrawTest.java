/*
 * Covers withdrawals and the transaction record list, building on MoneyTestBase. The first two
 * tests drive WithdrawActivity against a balance set on the server. They check the result screen,
 * and check that the balance changes only when a withdrawal succeeds. The third test builds a
 * history directly through the API service, then checks paging, row texts and both kinds of detail
 * screen. That history is one paid purchase, one recharge of 30 confirmed by SMS, and twenty
 * withdrawals of 1. rowTexts and without turn a RecyclerView row into a string that can be
 * compared.
 */
package com.ralvivik.fbdstore.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.config.ApiService;
import com.ralvivik.fbdstore.mine.view.activity.RechargeResultActivity;
import com.ralvivik.fbdstore.mine.view.activity.TransactionRecordActivity;
import com.ralvivik.fbdstore.mine.view.activity.TransactionRecordDetailActivity;
import com.ralvivik.fbdstore.mine.view.activity.WithdrawActivity;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.shop.fbdstore.R;

import org.junit.Test;

import java.util.List;

public class WithdrawTest extends MoneyTestBase {

    @Test
    public void withdrawLeavesTheBalanceAndShowsTheRequest() {
        String phone = loginWithCard("13914000011");
        server.setBalance(phone, 100);
        WithdrawActivity withdraw = launch(WithdrawActivity.class);
        waitFor(() -> shown(withdraw).contains("￥100.00"));
        assertTrue(shown(withdraw), shown(withdraw).contains("工商银行(5678)"));

        type(withdraw, R.id.et_withdraw_money, "30");
        click(withdraw, R.id.tv_submit);
        Intent resultIntent = awaitStarted(withdraw, RechargeResultActivity.class);
        assertEquals(MainActivity.class, resultIntent.getSerializableExtra("intent_back_activity"));
        String text = shown(launch(RechargeResultActivity.class, resultIntent));
        assertTrue(text, text.contains("提现申请已提交") && text.contains("￥30.00") && text.contains("工商银行(5678)"));
        // 100 minus the 30 withdrawn leaves 70.
        assertEquals(70, balance(), 0.001);
    }

    @Test
    public void emptyTooSmallAndAboveTheBalanceAreRefused() throws InterruptedException {
        String phone = loginWithCard("13914000012");
        server.setBalance(phone, 20);
        WithdrawActivity withdraw = launch(WithdrawActivity.class);
        waitFor(() -> shown(withdraw).contains("￥20.00"));
        // Each case pairs an input with the toast it must give: empty, below the minimum, and one
        // cent above the balance of 20.
        String[][] cases = {{"", "请输入提现金额"}, {"0.5", "提现金额太少啦"}, {"20.01", "您的账户余额不足"}};
        for (String[] input : cases) {
            type(withdraw, R.id.et_withdraw_money, input[0]);
            click(withdraw, R.id.tv_submit);
            assertEquals(input[1], lastToast());
            Thread.sleep(1100); // past the submit button's 1 s throttle (RxView on real time)
        }
        // None of the refused inputs changed the balance.
        assertEquals(20, balance(), 0.001);
    }

    /** Recharge +, withdrawals and purchase -, newest first, 20 a page; a row opens its detail. */
    @Test
    public void recordsArePagedAndOpenTheirDetail() {
        String phone = loginWithCard("13914000013");
        server.setBalance(phone, 100);
        ApiService api = ApiServiceHolder.getService();
        // Places one order and pays for it, so it becomes the oldest record.
        String productOrderNo = api.createOrder(body("productNo", "P1002",
                "productNum", 1, "pickUpType", 0)).blockingFirst().getProductOrderNo();
        api.confirmOrder(body("productOrderNo", productOrderNo, "payWay", 1)).blockingFirst();
        api.buyGoodsBankPay(body("productOrderNo", productOrderNo)).blockingFirst();
        // A recharge of 30, confirmed with the code the server just sent, becomes the
        // second-oldest record.
        String rechargeNo = api.createRechargeOrder(body("payMoney", "30")).blockingFirst().getPayOrderNo();
        api.sendRechargeSms(body("payOrderNo", rechargeNo)).blockingFirst();
        api.confirmRecharge(body("payOrderNo", rechargeNo, "validatecode", server.lastSmsCode(phone))).blockingFirst();
        api.queryRechargeResult(body("payOrderNo", rechargeNo)).blockingFirst();
        // Twenty withdrawals fill exactly the first page of 20. That pushes the recharge to
        // position 20 and the purchase to position 21, both on the second page.
        for (int i = 0; i < 20; i++) {
            api.withdraw(body("withdrawMoney", "1")).blockingFirst();
        }

        TransactionRecordActivity records = launch(TransactionRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_record);
        // At least 20 items means the first page has arrived.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 20);
        assertEquals("[提现, -1.00, 处理中]", without(texts(list.getChildAt(0)), 2));
        // Scrolling inside the wait repeats until the second page has loaded and position 21 is
        // laid out. A single scroll could run before that page arrives.
        waitFor(() -> {
            list.scrollBy(0, 1000); // the user swipes up to the end of the list
            return rowTexts(list, 21) != null;
        });
        assertEquals("[充值, +30.00, 交易成功]", without(rowTexts(list, 20), 2));
        assertEquals("[余额支付, -29.90, 交易成功]", without(rowTexts(list, 21), 2));

        list.findViewHolderForAdapterPosition(20).itemView.performClick();
        Intent detailIntent = awaitStarted(records, TransactionRecordDetailActivity.class);
        // The row passes its order number on; for the recharge, that is the pay order number
        // created above.
        assertEquals(rechargeNo, detailIntent.getStringExtra("intent_order_no"));
        TransactionRecordDetailActivity recharge = launch(TransactionRecordDetailActivity.class, detailIntent);
        waitFor(() -> shown(recharge).contains("+30.00"));
        assertTrue(shown(recharge), shown(recharge).contains("交易成功") && shown(recharge).contains("工商银行(5678)"));
        assertTrue(shown(recharge), ((TextView) recharge.findViewById(R.id.tv_serial_number)).getText().length() > 0
                && ((TextView) recharge.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-.*"));

        list.findViewHolderForAdapterPosition(21).itemView.performClick();
        TransactionRecordDetailActivity purchase = launch(TransactionRecordDetailActivity.class,
                awaitStarted(records, TransactionRecordDetailActivity.class));
        waitFor(() -> shown(purchase).contains("-29.90"));
        String text = shown(purchase);
        // The purchase detail must name the product and show the order number from the intent that
        // opened it.
        assertTrue(text, text.contains("快充数据线 Type-C 1米") && text.contains(purchase.getIntent().getStringExtra("intent_order_no")));
    }

    private static List<String> rowTexts(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Null while the row at that position is not laid out. The scroll loop uses this as its
        // signal to keep going.
        return row == null ? null : texts(row.itemView);
    }

    /** The row's texts without the one at this index (the time). */
    private static String without(List<String> texts, int index) {
        // Removes in place, so the list passed in is changed.
        texts.remove(index);
        return texts.toString();
    }

}
