/*
 * Drives one buyer's order through to evaluation. The order is made, shipped and received on the
 * server through the AfterSaleBase helpers and direct posts, and then the order list, the evaluate
 * screen and the goods' evaluation list are driven as a user would. Afterwards the server's
 * comment query checks what the screen sent, down to the bytes of the stored photo.
 */
package com.ralvivik.fbdstore.aftersale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivik.fbdstore.order.view.activity.EvaluateGoodsActivity;
import com.ralvivik.fbdstore.shop.view.activity.GoodsEvaluateListActivity;
import com.shop.fbdstore.R;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.junit.Test;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

/** Job 25: evaluate received goods with stars, text and a photo; the text needs five characters. */
public class EvaluateTest extends AfterSaleBase {

    /** A 1x1 PNG. */
    private static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Test
    public void evaluationWithAPhotoIsUploadedAndShowsOnTheGoods() throws Exception {
        String orderNo = shippedOrder("13913200021");
        // Receipt is confirmed straight on the server, so the order already sits in the
        // to-evaluate list when MainActivity opens.
        post(key, "deliveryOrder/confirmReceipt", "productOrderNo", orderNo);
        rowButton(openOrders(TAB_TO_EVALUATE), orderNo, R.id.tv_evaluate).performClick();
        // Under Robolectric the tap only records the started intent; launch builds the evaluate
        // screen from that intent, so the screen gets the order's extras.
        EvaluateGoodsActivity evaluate = launch(EvaluateGoodsActivity.class, awaitStarted(main, EvaluateGoodsActivity.class));

        EditText content = evaluate.findViewById(R.id.et_evaluate_content);
        // Two characters is fewer than the five the screen demands, so this submit has to be
        // refused with the length toast.
        content.setText("好评");
        click(evaluate, R.id.tv_submit);
        assertEquals("请至少输入五个字", lastToast());

        ((ViewGroup) evaluate.findViewById(R.id.rb_description)).getChildAt(3).performClick();
        ((ViewGroup) evaluate.findViewById(R.id.rb_logistics)).getChildAt(4).performClick();
        // The PNG is written into the screen's cache and passed to takeSuccess as if the photo
        // picker had returned it, so no picker is shown.
        File photo = new File(evaluate.getCacheDir(), "picked.png");
        Files.write(photo.toPath(), PHOTO);
        evaluate.takeSuccess(TResult.of(new ArrayList<>(Collections.singletonList(TImage.of(photo.getPath())))));
        // Appending the order number makes the text unique to this run, so the comment can be
        // picked out of the goods' shared list.
        String text = "面霜很好用，物流也快 " + orderNo;
        content.setText(text);
        click(evaluate, R.id.tv_submit);
        waitFor(evaluate::isFinishing);
        assertEquals("提交成功", lastToast());

        // Scans the first 20 comments on the goods, and the last match wins; if nothing matches,
        // comment stays null and the next line throws.
        JsonObject comment = null;
        for (JsonElement item : post(key, "commentController/queryComment", "productNo", GOODS, "currentPage", 1, "limit", 20)
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if (text.equals(item.getAsJsonObject().get("content").getAsString())) {
                comment = item.getAsJsonObject();
            }
        }
        // The fourth star (index 3) of the description bar gives 4, and the stored picture URL
        // must serve back exactly the bytes that were picked.
        assertEquals(4, comment.get("productDescriStar").getAsInt());
        assertArrayEquals(PHOTO, read(new URL(comment.getAsJsonArray("pictureUrl").get(0).getAsString()).openStream()));

        GoodsEvaluateListActivity goods = launch(GoodsEvaluateListActivity.class, new Intent().putExtra("intent_goods_no", GOODS));
        waitFor(() -> texts(laidOut(goods.findViewById(R.id.rv_evaluate))).contains(text));
    }
}
