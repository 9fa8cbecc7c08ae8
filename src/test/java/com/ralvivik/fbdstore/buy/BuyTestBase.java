package com.ralvivik.fbdstore.buy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvivik.fbdstore.AppTestBase;
import com.ralvivik.fbdstore.config.ApiService;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.entity.shop.CreateOrderResultBean;
import com.ralvivik.fbdstore.shop.view.activity.ConfirmOrderActivity;
import com.ralvivik.fbdstore.utils.RequestUtils;
import com.shop.fbdstore.R;

import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/** Set-up through the app's own API service (the logged-in session) and the look-ups the buy tests share. */
abstract class BuyTestBase extends AppTestBase {

    static final String SHARED = "title=【仅剩1个名额】茅台不老养生酒全民免单, description=这单不花钱，你要不要一起来免单";

    static ApiService api() {
        return ApiServiceHolder.getService();
    }

    static RequestBody body(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return RequestUtils.buildParams(map);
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
        click(confirm.findViewById(R.id.tv_pay_way));
        RecyclerView list = confirm.findViewById(R.id.rv_select_buy_way);
        waitFor(() -> list.getChildCount() > row);
        click(list.getChildAt(row));
        click(confirm.findViewById(R.id.tv_submit));
    }

    /** Taps the view, then runs the main looper as it runs between a user's taps. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the dialog fragment of this type to show; returns its view. */
    static View shown(FragmentActivity activity, Class<? extends Fragment> type) {
        View[] found = new View[1];
        waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the activity to start its next screen, which must be of this type. */
    static Intent awaitStarted(Activity activity, Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextScreen(activity)) != null);
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + next[0]);
        }
        return next[0];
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
