/*
 * Checks the goods detail screen and the evaluation list screen as Robolectric activities, reading
 * their texts and views and the intents their clicks start. The detail helper launches the screen
 * for one goods number and returns it only once the evaluation count, the banner pages and the
 * evaluation list adapter are all in place and the main looper has been idled. The row and stars
 * helpers then read single evaluation rows, which exist only after the RecyclerView has laid them
 * out. Banner pages are counted with the images helper of HomeTest.
 */
package com.ralvivik.fbdstore.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvivik.fbdstore.AppTestBase;
import com.ralvivik.fbdstore.shop.view.activity.GoodsDetailActivity;
import com.ralvivik.fbdstore.shop.view.activity.GoodsEvaluateListActivity;
import com.ralvivik.fbdstore.shop.view.activity.ImageActivity;
import com.ralvivik.fbdstore.utils.DateUtils;
import com.shop.fbdstore.R;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsDetailTest extends AppTestBase {

    /**
     * The wait needs all three parts, because the count text alone can be filled before the banner
     * or the evaluation adapter exist. The looper idle afterwards runs queued main-thread work
     * such as layout, so that view holders can be looked up.
     */
    private static GoodsDetailActivity detail(String goodsNo) {
        GoodsDetailActivity screen = launch(GoodsDetailActivity.class,
                new Intent().putExtra("intent_goods_no", goodsNo));
        TextView evaluations = screen.findViewById(R.id.tv_evaluate_num);
        waitFor(() -> evaluations.getText().length() > 0 && HomeTest.images(screen.findViewById(R.id.goods_detail_banner)) > 0
                && ((RecyclerView) screen.findViewById(R.id.rv_evaluate)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Counts the rating bar's children whose current text colour is exactly 0xFFD19B4A. For
     * example, a row with four such children out of five gives 4. Every child is cast to TextView,
     * so a child of any other type throws ClassCastException.
     */
    private static int stars(View row) {
        ViewGroup bar = row.findViewById(R.id.rb_description);
        int lit = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            lit += ((TextView) bar.getChildAt(i)).getCurrentTextColor() == 0xFFD19B4A ? 1 : 0;
        }
        return lit;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
     * throws NullPointerException unless the main looper was idled after the adapter filled.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void detailShowsTheGoodsItsFirstEvaluationAndDetailImages() {
        GoodsDetailActivity screen = detail("P1001");
        List<String> shown = texts(screen);
        assertTrue(shown.containsAll(Arrays.asList("￥1999.00", "星耀 X10 智能手机 8G+128G", "每人限购2台",
                "星耀官方旗舰店", "用户评价(2)", "138****0001", "手机很流畅，拍照清晰，物流也快。", "立即购买")));
        TextView original = screen.findViewById(R.id.tv_original_price);
        assertEquals("￥2399.00", original.getText().toString());
        assertTrue((original.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(3, HomeTest.images(screen.findViewById(R.id.goods_detail_banner)));
        // The count text says 2, but the detail screen's list holds only one evaluation; the full
        // list is reached through the look-more link.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_evaluate)).getAdapter().getItemCount());
        ViewGroup details = screen.findViewById(R.id.ll_goods_detail);
        // The detail image list is taken as the last child of the detail container, so any view
        // added after it would be cast and counted instead.
        RecyclerView detailImages = (RecyclerView) details.getChildAt(details.getChildCount() - 1);
        assertEquals(2, detailImages.getAdapter().getItemCount());

        screen.findViewById(R.id.tv_look_more_evaluate).performClick();
        assertEquals("P1001", nextStarted(screen, GoodsEvaluateListActivity.class).getStringExtra("intent_goods_no"));

        // A second launch, for P1003, checks the sold-out state: the buy button's text is replaced
        // and the button is disabled.
        TextView soldOut = detail("P1003").findViewById(R.id.tv_buy);
        assertEquals("今日商品已售罄", soldOut.getText().toString());
        assertFalse(soldOut.isEnabled());
    }

    @Test
    public void evaluationsShowEachBuyersWordsStarsAndPhotosFullScreen() {
        GoodsEvaluateListActivity list = launch(GoodsEvaluateListActivity.class,
                new Intent().putExtra("intent_goods_no", "P1001"));
        RecyclerView rows = list.findViewById(R.id.rv_evaluate);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        shadowOf(Looper.getMainLooper()).idle();
        View first = row(rows, 0);
        View second = row(rows, 1);
        // The first evaluation's date is expected as now minus three days (3 × 86400000 =
        // 259200000 ms), formatted with DateUtils.formatDate, so the test compares against the
        // clock at run time.
        assertTrue(texts(first).containsAll(Arrays.asList("138****0001", "手机很流畅，拍照清晰，物流也快。",
                DateUtils.formatDate(System.currentTimeMillis() - 3 * 86400000L))));
        assertTrue(texts(second).containsAll(Arrays.asList("139****0002", "性价比不错，电池一天一充。")));
        assertEquals(5, stars(first));
        assertEquals(4, stars(second));
        RecyclerView photos = first.findViewById(R.id.rv_image);
        assertEquals(3, photos.getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) second.findViewById(R.id.rv_image)).getAdapter().getItemCount());

        // Tapping the photo at position 1 sends all three image URLs to the viewer. The viewer's
        // page label counts from one, so position 1 of 3 shows "2/3".
        row(photos, 1).findViewById(R.id.iv_evaluate_img).performClick();
        Intent viewer = nextStarted(list, ImageActivity.class);
        ArrayList<?> images = (ArrayList<?>) viewer.getSerializableExtra("intent_images");
        assertEquals(3, images.size());
        assertTrue(images.get(1).toString().endsWith("comment-p1001-2.png"));
        ImageActivity full = launch(ImageActivity.class, viewer);
        assertEquals("2/3", text(full, R.id.tv_page));
    }
}
