/*
 * Drives the order confirmation screen through each way of paying a new order, against the test
 * server that BuyTestBase sets up. Each test seeds a user with shopper or login, opens
 * ConfirmOrderActivity on a freshly created order and picks a pay way with pay. It then checks the
 * next screen started, a toast, or the account state on the server. The WeChat test replaces the
 * SDK factory with ShadowWxApiFactory, whose static fields carry the sent request and the
 * installed flag between the proxy and the test. payThroughWeChat replays WeChat's answer by
 * stopping the screen, launching WXPayEntryActivity and resuming the screen.
 */
package com.ralvivik.fbdstore.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvivik.fbdstore.entity.order.OrderPayResultBean;
import com.ralvivik.fbdstore.mine.view.activity.BindBankCardActivity;
import com.ralvivik.fbdstore.mine.view.activity.EditAddressActivity;
import com.ralvivik.fbdstore.mine.view.activity.RechargeActivity;
import com.ralvivik.fbdstore.order.view.activity.BankOrderPayActivity;
import com.ralvivik.fbdstore.shop.view.activity.ConfirmOrderActivity;
import com.ralvivik.fbdstore.shop.view.activity.EntityBuyResultActivity;
import com.ralvivik.fbdstore.widget.dialog.NormalDialog;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/** Job 12: confirming and paying a new order. */
public class PayTest extends BuyTestBase {

    /**
     * Puts the order that order creates for the product and quantity into the intent extra the
     * screen reads its order from, then opens the screen with that intent.
     */
    private static ConfirmOrderActivity confirm(String productNo, int num) {
        return confirm(new Intent().putExtra("intent_order_data", order(productNo, num)));
    }

    @Test
    public void balancePayShowsTheOrderTakesTheBalanceAndOpensTheResult() {
        shopper("13912020001", 100);
        ConfirmOrderActivity confirm = confirm("P1002", 2);
        assertTrue(texts(confirm).containsAll(Arrays.asList("张三", "浙江省杭州市西湖区文三路1号",
                "星耀官方旗舰店", "快充数据线 Type-C 1米", "x2", "￥8.00", "先买后付")));
        click(confirm, R.id.tv_pay_way);
        // The four pay ways are listed in this order, and the second argument to pay in these
        // tests follows it: 1 is the balance, 2 the bank card and 3 WeChat.
        waitFor(() -> texts(confirm.findViewById(R.id.rv_select_buy_way)).equals(Arrays.asList("先买后付", "账户余额", "银行卡", "微信支付")));
        pay(confirm, 1);
        // The bottom total and the shown balance are read before the payment lands; paying 67.80
        // out of 100.00 should leave 32.20 on the server.
        assertEquals("合计：￥67.80", text(confirm, R.id.tv_bottom_total_money));
        assertEquals("￥100.00", text(confirm, R.id.tv_balance));

        // awaitStarted returns the intent the confirm screen started, and the pay result bean
        // travels in it; isActivity is false for this ordinary order.
        OrderPayResultBean result = (OrderPayResultBean) awaitStarted(confirm, EntityBuyResultActivity.class)
                .getSerializableExtra("intent_order_pay_result");
        assertFalse(result.isActivity());
        // The balance is read back from the server, not the screen: 100.00 minus the 67.80 total
        // is 32.20, compared with a 0.001 tolerance because it is a double.
        assertEquals(32.2, api().getUserInfo(body()).blockingFirst().getAccount().getUser().getBalanceMoney(), 0.001);
    }

    @Test
    public void creditWithoutCardNoAddressAndLowBalanceEachLeadToTheirFix() {
        String phone = "13912020002";
        login(phone);
        ConfirmOrderActivity confirm = confirm("P1002", 1);
        // A user who only logged in has no address on file, so the missing-address tip is visible.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_address_fail_tip).getVisibility());
        // Tapping the credit row while no card is bound opens the bind card screen instead of
        // selecting credit.
        click(confirm, R.id.ll_no_privilege);
        nextStarted(confirm, BindBankCardActivity.class);

        // Choosing the balance while no address is set sends the user to the address editor with a
        // prompt to fill one in first.
        pay(confirm, 1);
        awaitStarted(confirm, EditAddressActivity.class);
        assertEquals("请先填写收货地址", lastToast());

        // shopper then gives the same user an address but a balance of only 10, so submitting
        // raises the insufficient balance dialog, whose confirm button opens recharging.
        shopper(phone, 10);
        click(confirm, R.id.tv_submit);
        View recharge = awaitFragment(confirm.getSupportFragmentManager(), NormalDialog.class).getView();
        assertEquals("账户余额不足，请先充值", ((TextView) recharge.findViewById(R.id.tv_content)).getText().toString());
        click(recharge.findViewById(R.id.tv_confirm));
        awaitStarted(confirm, RechargeActivity.class);
    }

    @Test
    public void bankCardPayTakesTheResentSmsCodeThenOpensTheResult() {
        String phone = "13912020003";
        shopper(phone, 0);
        // The card is bound through the API in two steps: the send call returns a request number,
        // and confirmation pairs it with the SMS code the test server last sent to the phone.
        String requestNo = api().sendBindCardVerifyCode(body("bankCode", "ICBC", "cardCode", "6222020000001234",
                "realName", "张三", "identityCard", "330106199001011234", "bindPhone", phone)).blockingFirst().getRequestNo();
        api().confirmBindCard(body("requestno", requestNo, "validatecode", server.lastSmsCode(phone))).blockingFirst();
        ConfirmOrderActivity confirm = confirm("P1002", 1);
        pay(confirm, 2);
        // The card row shows the bank name and the card's last four digits, so card number
        // 6222020000001234 appears as *1234.
        assertEquals("工商银行(*1234)", text(confirm, R.id.tv_bank_card_code));

        BankOrderPayActivity pay = launch(BankOrderPayActivity.class, awaitStarted(confirm, BankOrderPayActivity.class));
        View send = pay.findViewById(R.id.tv_send_mobile_code);
        // The resend label appears without a tap, which shows the pay screen sent a code when it
        // opened; that first code is kept to prove a resend replaces it.
        waitFor(() -> texts(send).get(0).startsWith("重发"));
        String first = server.lastSmsCode(phone);
        click(send);
        waitFor(() -> !first.equals(server.lastSmsCode(phone)));
        EditText code = pay.findViewById(R.id.et_code);
        // The superseded first code is refused with the wrong code toast, and only the latest code
        // completes the payment.
        code.setText(first);
        click(pay, R.id.tv_submit);
        waitFor(() -> "短信验证码错误".equals(lastToast()));

        code.setText(server.lastSmsCode(phone));
        click(pay, R.id.tv_submit);
        awaitStarted(pay, EntityBuyResultActivity.class);
    }

    /** WeChat as far as the SDK reaches it: it records the request, takes it when installed, and answers through handleIntent. */
    @Implements(WXAPIFactory.class)
    public static class ShadowWxApiFactory {
        /**
         * Last request passed to sendReq, static so the test can read what the screen built for
         * WeChat.
         */
        static BaseReq sent;
        /**
         * Value sendReq returns; false by default, so a request is reported as not taken until the
         * WeChat test sets it.
         */
        static boolean installed;

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId) {
            // Every IWXAPI call goes to this one handler, which switches on the method name;
            // handleIntent hands its second argument a PayResp rebuilt from the intent extras, and
            // any other method answers false.
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (api, method, args) -> {
                if (method.getName().equals("sendReq")) {
                    sent = (BaseReq) args[0];
                    return installed;
                }
                if (method.getName().equals("handleIntent")) {
                    ((IWXAPIEventHandler) args[1]).onResp(new PayResp(((Intent) args[0]).getExtras()));
                }
                return false;
            });
        }
    }

    @Test
    @Config(shadows = ShadowWxApiFactory.class)
    public void weChatPayHandsTheServerParametersToWeChatWhoseAnswerOpensTheResult() {
        shopper("13912020004", 0);
        ConfirmOrderActivity confirm = confirm("P1002", 1);
        pay(confirm, 3);
        // Waits until the request has reached the SDK and the loading dialog is closed, so the
        // fields checked below are the ones the server returned.
        waitFor(() -> ShadowWxApiFactory.sent != null && !ShadowDialog.getLatestDialog().isShowing());
        PayReq req = (PayReq) ShadowWxApiFactory.sent;
        assertEquals("wx0000000000000000", req.appId);
        assertEquals("1900000001", req.partnerId);
        assertEquals("Sign=WXPay", req.packageValue);
        // The prepay id and the 32-character sign are issued by the server, so only their shape is
        // checked.
        assertTrue(req.prepayId.startsWith("wx") && req.sign.length() == 32);
        // With installed still false, sendReq returns false and the screen starts nothing.
        assertNull(nextScreen(confirm));

        // With WeChat installed the screen waits behind it; its answer comes back through WXPayEntryActivity.
        ShadowWxApiFactory.installed = true;
        // The screen is built through a controller so its lifecycle can be paused, stopped and
        // resumed around WeChat's answer.
        ActivityController<ConfirmOrderActivity> weChat = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent().putExtra("intent_order_data", order("P1002", 1))).setup();
        waitFor(() -> text(weChat.get(), R.id.tv_balance).length() > 0);
        // WeChat's side answers unpaid unless set to pay: the app shows the failure and stays.
        payThroughWeChat(weChat);
        waitFor(() -> "微信支付未完成".equals(lastToast()));
        assertNull(nextScreen(weChat.get()));
        // The finally block puts the server's WeChat outcome back to unpaid even if the assertion
        // fails, so later tests start from that state.
        server.setWeChatPays(true);
        try {
            payThroughWeChat(weChat);
            awaitStarted(weChat.get(), EntityBuyResultActivity.class);
        } finally {
            server.setWeChatPays(false);
        }
    }

    /** Pays by WeChat on the screen, and WeChat answers ERR_OK through WXPayEntryActivity before the screen returns. */
    private static void payThroughWeChat(ActivityController<ConfirmOrderActivity> screen) {
        pay(screen.get(), 3);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Stopping the screen mirrors WeChat coming to the front while the payment is made.
        screen.pause().stop();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle answer = new Bundle();
        // The ERR_OK answer is written into a Bundle; the shadow's handleIntent rebuilds a PayResp
        // from these extras when WXPayEntryActivity handles the intent.
        paid.toBundle(answer);
        launch(WXPayEntryActivity.class, new Intent().putExtras(answer));
        // Resuming lets the screen act on the answer; both calls answer ERR_OK, yet only the
        // second opens the result, so the outcome follows the server's record of the payment.
        screen.restart().resume();
    }
}
