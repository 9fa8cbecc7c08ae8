/*
 * Exercises binding a bank card on BindBankCardActivity, then how the bound card appears on the
 * card screen and the personal info screen. openBindScreen waits until the bank list has loaded,
 * so that pick can choose a bank from the picker. Fields are filled with type, and the SMS code is
 * the test server's last code for the card phone. The 60-second resend countdown is advanced by
 * idling the main looper.
 */
package com.ralvivik.fbdstore.mine;

import static com.ralvivik.fbdstore.mine.Screens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralvivik.fbdstore.AppTestBase;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.mine.view.activity.BindBankCardActivity;
import com.ralvivik.fbdstore.mine.view.activity.MyBankCardActivity;
import com.ralvivik.fbdstore.mine.view.activity.UserInfoActivity;
import com.shop.fbdstore.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

public class BankCardTest extends AppTestBase {

    /**
     * Card number, an 18-character ID number whose last character is a letter, and the phone that
     * receives the card's SMS codes; both tests share them.
     */
    private static final String CARD = "6222020200001234567";
    private static final String ID_CARD = "11010119900101123X";
    private static final String CARD_PHONE = "13911030009";

    private static BindBankCardActivity openBindScreen() {
        BindBankCardActivity screen = launch(BindBankCardActivity.class);
        // The loading dialog stays up until the server's bank list is in the picker.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    @Test
    public void bindsACardThenShowsItAndThePersonalInfo() {
        String phone = "13911030001";
        login(phone);
        BindBankCardActivity bind = openBindScreen();
        click(bind, R.id.tv_opening_bank);
        // pick(2) chooses the third bank in the picker, and its name then fills the opening bank
        // field.
        pick(2);
        assertEquals("中国银行", text(bind, R.id.tv_opening_bank));
        type(bind, R.id.et_bank_card_code, CARD);
        type(bind, R.id.et_name, "张三");
        type(bind, R.id.et_id_card, ID_CARD);
        type(bind, R.id.et_mobile, CARD_PHONE);
        click(bind, R.id.tv_send_mobile_code);
        // Once the code is sent, the label counts down from 59 seconds, so its first value shows
        // the send succeeded.
        waitFor(() -> text(bind, R.id.tv_send_mobile_code).equals("重发59S"));
        type(bind, R.id.et_mobile_code, server.lastSmsCode(CARD_PHONE));
        click(bind, R.id.tv_submit);
        waitFor(() -> "绑定成功".equals(lastToast()));
        assertTrue(bind.isFinishing());
        // Besides the toast and the closing screen, the app's cached user is now marked as having
        // a card.
        assertTrue(App.getUserInfo().getAccount().getUser().isBandCard());

        MyBankCardActivity card = launch(MyBankCardActivity.class);
        waitFor(() -> text(card, R.id.tv_bank_card_code).equals(CARD));
        // The card screen shows the bank name twice, once as bank name and once as opening bank.
        assertEquals(Arrays.asList("中国银行", "中国银行", "张三", ID_CARD, CARD_PHONE),
                Arrays.asList(text(card, R.id.tv_bank_name), text(card, R.id.tv_opening_bank),
                        text(card, R.id.tv_name), text(card, R.id.tv_id_card), text(card, R.id.tv_mobile)));

        UserInfoActivity info = launch(UserInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_mobile).equals(phone));
        assertEquals(Arrays.asList("张三", ID_CARD, CARD),
                Arrays.asList(text(info, R.id.tv_name), text(info, R.id.tv_id_card), text(info, R.id.tv_bank_card_code)));
    }

    @Test
    public void inputChecksRunInOrderThenTheCodeIsResentAndChecked() {
        login("13911030002");
        BindBankCardActivity bind = openBindScreen();
        // Each submit or send tap stops at the first empty or invalid field, in this order: bank,
        // card number, holder name, ID, phone.
        click(bind, R.id.tv_submit);
        assertEquals("请先选择开户行", lastToast());
        click(bind, R.id.tv_opening_bank);
        pick(0);
        click(bind, R.id.tv_submit);
        assertEquals("请先输入银行卡账号", lastToast());
        type(bind, R.id.et_bank_card_code, CARD);
        click(bind, R.id.tv_submit);
        assertEquals("请先输入持卡人姓名", lastToast());
        type(bind, R.id.et_name, "李四");
        // Cutting the ID to its first 17 characters drops the final one and fails the ID check;
        // the send tap reaches that check because bank, card and name are already set.
        type(bind, R.id.et_id_card, ID_CARD.substring(0, 17));
        click(bind, R.id.tv_send_mobile_code);
        assertEquals("请输入正确的身份证号", lastToast());
        type(bind, R.id.et_id_card, ID_CARD);
        // With a valid ID, the submit tap reaches the phone check, which fails on the empty phone
        // field.
        click(bind, R.id.tv_submit);
        assertEquals("请输入正确的手机号码", lastToast());

        // After the countdown a second tap resends the code of the same request.
        type(bind, R.id.et_mobile, CARD_PHONE);
        click(bind, R.id.tv_send_mobile_code);
        waitFor(() -> text(bind, R.id.tv_send_mobile_code).equals("重发59S"));
        // Idling 60 seconds runs the whole countdown, after which the label offers to get the code
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", text(bind, R.id.tv_send_mobile_code));
        click(bind, R.id.tv_send_mobile_code);
        waitFor(() -> text(bind, R.id.tv_send_mobile_code).equals("重发59S"));
        // The server refuses a one-digit code, and the screen stays open.
        type(bind, R.id.et_mobile_code, "1");
        click(bind, R.id.tv_submit);
        waitFor(() -> "短信验证码错误".equals(lastToast()));
        assertTrue(!bind.isFinishing());
    }
}
