package com.ralvivik.fbdstore.buy;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralvivik.fbdstore.AppTestBase;
import com.ralvivik.fbdstore.config.ApiService;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.entity.shop.CreateOrderResultBean;
import com.ralvivik.fbdstore.shop.view.activity.ConfirmOrderActivity;
import com.shop.fbdstore.R;

import org.robolectric.shadows.ShadowLog;

/** Set-up through the app's own API service (the logged-in session) and the look-ups the buy tests share. */
abstract class BuyTestBase extends AppTestBase {

    static final String SHARED = "title=【仅剩1个名额】茅台不老养生酒全民免单, description=这单不花钱，你要不要一起来免单";

    static ApiService api() {
        return ApiServiceHolder.getService();
    }

    /** Logs this phone in with an address and this balance. */
    void shopper(String phone, double balance) {
        login(phone);
        api().setReceiverAddress(body("receiver", "张三", "phoneNum", phone, "province", "浙江省", "city", "杭州市",
                "district", "西湖区", "detailAddress", "文三路1号")).blockingFirst();
        server.setBalance(phone, balance);
    }

    static CreateOrderResultBean order(String productNo, int num) {
        return api().createOrder(body("productNo", productNo, "productNum", num, "pickUpType", 1)).blockingFirst();
    }

    static ConfirmOrderActivity confirm(Intent intent) {
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class, intent);
        waitFor(() -> text(confirm, R.id.tv_balance).length() > 0);
        return confirm;
    }

    /** Picks the pay way of this row on the confirm-order screen, as the user does, and submits. */
    static void pay(Activity confirm, int row) {
        click(confirm, R.id.tv_pay_way);
        RecyclerView list = confirm.findViewById(R.id.rv_select_buy_way);
        waitFor(() -> list.getChildCount() > row);
        click(list.getChildAt(row));
        click(confirm, R.id.tv_submit);
    }

    /** What went to the share SDK stand-in last. */
    static String lastShare() {
        String last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMShare")) {
            last = item.msg;
        }
        return last;
    }
}
