/*
 * Covers ordering from the goods detail: login is demanded first, the quantity picker stays within
 * its bounds, and the order passed to the confirm screen carries the picked goods and quantity.
 * Activity goods already joined are refused by a check dialog whose continue button leads on to a
 * normal order.
 */
package com.ralvivik.fbdstore.buy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralvivik.fbdstore.entity.shop.CreateOrderResultBean;
import com.ralvivik.fbdstore.mine.view.activity.LoginActivity;
import com.ralvivik.fbdstore.shop.view.activity.ConfirmOrderActivity;
import com.ralvivik.fbdstore.shop.view.activity.GoodsDetailActivity;
import com.ralvivik.fbdstore.widget.dialog.CommonDialog;
import com.ralvivik.fbdstore.widget.dialog.SelectBuyTypeDialog;
import com.shop.fbdstore.R;

import org.junit.Test;

/** Job 11: placing an order from the goods detail. */
public class BuyTest extends BuyTestBase {

    /**
     * Shared with GroupTest, which opens the detail with group-buy extras through this helper.
     */
    static GoodsDetailActivity detail(Intent intent) {
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, intent);
        // The layout already says 立即购买: the goods' name shows that the detail has loaded.
        waitFor(() -> !text(detail, R.id.tv_goods_name).isEmpty() && text(detail, R.id.tv_buy).equals("立即购买"));
        return detail;
    }

    @Test
    public void buyAsksForLoginThenOrdersTheQuantityPickedWithinTheLimit() {
        // Not yet logged in, so buying starts the login screen instead of the picker.
        GoodsDetailActivity detail = detail(new Intent().putExtra("intent_goods_no", "P1002"));
        click(detail, R.id.tv_buy);
        nextStarted(detail, LoginActivity.class);

        login("13912010001");
        click(detail, R.id.tv_buy);
        View dialog = awaitFragment(detail.getSupportFragmentManager(), SelectBuyTypeDialog.class).getView();
        TextView num = dialog.findViewById(R.id.tv_goods_num);
        // At 1 the subtract button keeps the quantity at 1.
        click(dialog.findViewById(R.id.tv_subtract));
        assertEquals("1", num.getText().toString());
        // Six adds from 1 stop at 5, the limit this goods allows, rather than reaching 7.
        for (int i = 0; i < 6; i++) {
            click(dialog.findViewById(R.id.tv_add));
        }
        assertEquals("5", num.getText().toString());
        click(dialog.findViewById(R.id.tv_confirm));

        CreateOrderResultBean order = (CreateOrderResultBean) awaitStarted(detail, ConfirmOrderActivity.class)
                .getSerializableExtra("intent_order_data");
        assertEquals(5, order.getProductNum());
        assertEquals("快充数据线 Type-C 1米", order.getProductName());

        // An order with a packaging service charge shows it in the postage row.
        JsonObject packaged = new Gson().toJsonTree(order).getAsJsonObject();
        // The order is rebuilt through Gson with a serviceCharge field added, then shown on its
        // own confirm screen.
        packaged.addProperty("serviceCharge", "8.00");
        ConfirmOrderActivity confirm = confirm(new Intent().putExtra("intent_order_data", new Gson().fromJson(packaged, CreateOrderResultBean.class)));
        assertEquals("品牌包装服务费", text(confirm, R.id.tv_postage_tip));
        assertEquals("￥8.00", text(confirm, R.id.tv_postage));
    }

    @Test
    public void activityGoodsRefusedByTheCheckOfferToContinueWithANormalOrder() {
        login("13912010002");
        // An activity order for group 7 is made through the API first, so the buy check for P3001
        // finds this phone has already joined.
        api().createActivityOrder(body("pickUpType", 1, "productNo", "P3001", "productNum", 1, "regimentId", 7)).blockingFirst();
        GoodsDetailActivity detail = detail(new Intent().putExtra("intent_goods_no", "P3001"));
        click(detail, R.id.tv_buy);
        click(awaitFragment(detail.getSupportFragmentManager(), SelectBuyTypeDialog.class).getView().findViewById(R.id.tv_confirm));

        View refusal = awaitFragment(detail.getSupportFragmentManager(), CommonDialog.class).getView();
        assertEquals("您已参加过该商品的拼团活动", ((TextView) refusal.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("继续购买", ((TextView) refusal.findViewById(R.id.tv_submit)).getText().toString());
        // The continue button turns the refused activity buy into a normal order of one item.
        click(refusal.findViewById(R.id.tv_submit));
        CreateOrderResultBean order = (CreateOrderResultBean) awaitStarted(detail, ConfirmOrderActivity.class)
                .getSerializableExtra("intent_order_data");
        assertEquals("酱香型白酒 500ml 53度", order.getProductName());
        assertEquals(1, order.getProductNum());
    }
}
