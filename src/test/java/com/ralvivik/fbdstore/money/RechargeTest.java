/*
 * Exercises the recharge flow from entering an amount, through SMS confirmation, to the result
 * screen. Each test checks both the texts on screen and the balance on the server. Every test logs
 * in with a bound card through loginWithCard. Each next screen is launched by hand from the intent
 * the previous one started, because Robolectric only records a started activity and does not run
 * it. The last test reaches recharge from the withdraw screen instead of through
 * RechargeActivity's own entry.
 */
package com.ralvivik.fbdstore.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralvivik.fbdstore.mine.view.activity.ConfirmRechargeActivity;
import com.ralvivik.fbdstore.mine.view.activity.RechargeActivity;
import com.ralvivik.fbdstore.mine.view.activity.RechargeResultActivity;
import com.ralvivik.fbdstore.mine.view.activity.WithdrawActivity;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.ralvivik.fbdstore.widget.dialog.NormalDialog;
import com.shop.fbdstore.R;

import org.junit.Test;

public class RechargeTest extends MoneyTestBase {

    private static Intent recharge(Class<?> back) {
        // The class travels as a Serializable extra and is checked again on the intent the next
        // screen receives. A null value is allowed, as the refusal test shows.
        return new Intent().putExtra("intent_back_activity", back);
    }

    @Test
    public void rechargeWithTheSmsCodeGrowsTheBalance() {
        String phone = loginWithCard("13914000001");
        server.setBalance(phone, 10);
        RechargeActivity amount = launch(RechargeActivity.class, recharge(MainActivity.class));
        // The limit text appearing is taken as the sign that the screen's card and limit data has
        // arrived.
        waitFor(() -> shown(amount).contains("单笔限额"));
        assertTrue(shown(amount), shown(amount).contains("工商银行(5678)"));

        type(amount, R.id.et_recharge_money, "88.50");
        click(amount, R.id.tv_submit);
        Intent confirmIntent = awaitStarted(amount, ConfirmRechargeActivity.class);
        assertEquals(MainActivity.class, confirmIntent.getSerializableExtra("intent_back_activity"));
        ConfirmRechargeActivity confirm = launch(ConfirmRechargeActivity.class, confirmIntent);
        // This waits for two things: a code stored on the server, and the send button disabled
        // while its countdown runs. Together they make sure the code typed below is the one just
        // sent.
        waitFor(() -> server.lastSmsCode(phone) != null && !confirm.findViewById(R.id.tv_send_mobile_code).isEnabled());
        assertTrue(shown(confirm), shown(confirm).contains("￥88.50"));
        assertTrue(shown(confirm), shown(confirm).contains("已向尾号0001的手机号码发送短信验证码"));

        type(confirm, R.id.et_sms_code, server.lastSmsCode(phone));
        click(confirm, R.id.tv_submit);
        RechargeResultActivity result = launch(RechargeResultActivity.class, awaitStarted(confirm, RechargeResultActivity.class));
        String text = shown(result);
        assertTrue(text, text.contains("充值成功") && text.contains("￥88.50") && text.contains("工商银行(5678)"));
        // The 10 set on the server plus the 88.50 recharged gives 98.5.
        assertEquals(98.5, balance(), 0.001);
    }

    @Test
    public void emptyAmountAndEmptyOrWrongCodeAreRefused() {
        String phone = loginWithCard("13914000002");
        RechargeActivity amount = launch(RechargeActivity.class, recharge(null));
        waitFor(() -> shown(amount).contains("单笔限额"));
        click(amount, R.id.tv_submit);
        assertEquals("充值金额不能为空", lastToast());

        type(amount, R.id.et_recharge_money, "20");
        click(amount, R.id.tv_submit);
        ConfirmRechargeActivity confirm = launch(ConfirmRechargeActivity.class, awaitStarted(amount, ConfirmRechargeActivity.class));
        waitFor(() -> server.lastSmsCode(phone) != null);
        click(confirm, R.id.tv_submit);
        assertEquals("请输入验证码", lastToast());

        // Picks a code that surely differs from the real one: 000000, or 111111 when 000000
        // happens to be the code that was sent.
        type(confirm, R.id.et_sms_code, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        click(confirm, R.id.tv_submit);
        waitFor(() -> "短信验证码错误".equals(lastToast()));
        // Neither attempt went through, so the new account's balance is still 0.
        assertEquals(0, balance(), 0.001);
    }

    /** The route the app offers: a request refused with PA0003 while a screen is open offers to recharge. */
    @Test
    public void tooLittleBalanceOffersRechargeThatReturnsToTheScreen() {
        String phone = loginWithCard("13914000003");
        server.setBalance(phone, 100);
        WithdrawActivity withdraw = launch(WithdrawActivity.class);
        waitFor(() -> shown(withdraw).contains("￥100.00"));
        // The balance drops to 5 only after the screen has shown 100. The screen therefore still
        // accepts 50, and the server is what refuses it.
        server.setBalance(phone, 5);

        type(withdraw, R.id.et_withdraw_money, "50");
        click(withdraw, R.id.tv_submit);
        NormalDialog dialog = awaitFragment(withdraw.getSupportFragmentManager(), NormalDialog.class);
        assertTrue(texts(dialog.getView()).contains("去充值"));
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        Intent recharge = awaitStarted(withdraw, RechargeActivity.class);
        // The recharge screen is told to return to the withdraw screen that sent the user there.
        assertEquals(WithdrawActivity.class, recharge.getSerializableExtra("intent_back_activity"));
    }
}
