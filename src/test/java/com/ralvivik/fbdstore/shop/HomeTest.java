/*
 * Checks the home side of MainActivity: the channel tabs; the recommend page with its goods,
 * banner, notices and popup; a channel page with its category tabs; a restore from saved state;
 * and the older ShopFragment page with paging, refresh and the hotline dialog. The static helpers
 * read state from views: names reads product names from the adapter's data, images counts banner
 * pages, and find picks a fragment of a given type from a manager. GoodsDetailTest reuses these
 * helpers. Some tests change the server's extra goods count or banner flag, and seedGoodsOnly
 * resets both after every test.
 */
package com.ralvivik.fbdstore.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvivik.fbdstore.AppTestBase;
import com.ralvivik.fbdstore.entity.shop.ShopGoodsBean;
import com.ralvivik.fbdstore.shop.view.activity.GoodsDetailActivity;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.ralvivik.fbdstore.shop.view.fragment.IndexClassifyFragment;
import com.ralvivik.fbdstore.shop.view.fragment.IndexFragment;
import com.ralvivik.fbdstore.shop.view.fragment.IndexRecommendFragment;
import com.ralvivik.fbdstore.shop.view.fragment.ShopFragment;
import com.ralvivik.fbdstore.widget.dialog.ActivityDialog;
import com.ralvivik.fbdstore.widget.dialog.CommonDialog;
import com.shop.fbdstore.R;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTest extends AppTestBase {

    /**
     * Reads the adapter's data rather than the views, so it also counts items that are not laid
     * out yet. The adapter must be a BaseQuickAdapter, and each item must be a
     * ShopGoodsBean.DataBean.ListBean, or the casts throw; a missing adapter gives
     * NullPointerException.
     */
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((ShopGoodsBean.DataBean.ListBean) item).getProductName());
        }
        return out;
    }

    /**
     * Takes the banner's first child as its ViewPager. Before that pager has an adapter the result
     * is 0, so a wait can poll this until the images arrive.
     */
    static int images(Banner banner) {
        PagerAdapter pages = ((ViewPager) banner.getChildAt(0)).getAdapter();
        return pages == null ? 0 : pages.getCount();
    }

    /**
     * Scans every fragment and keeps the last one of the type, so when several match, the latest
     * in the manager's list wins. The result is null when none match.
     */
    static <T> T find(FragmentManager manager, Class<T> type) {
        T found = null;
        for (Fragment fragment : manager.getFragments()) {
            found = type.isInstance(fragment) ? type.cast(fragment) : found;
        }
        return found;
    }

    @Test
    public void homeShowsChannelsNoticesBannerRecommendedGoodsAndPopup() {
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.rv_recommend_goods) != null); // the channels' answer builds the tabs
        RecyclerView goods = main.findViewById(R.id.rv_recommend_goods);
        // The index page is the fragment tagged "0". Its child manager holds both the popup dialog
        // and the recommend fragment that are looked up below.
        Fragment index = main.getSupportFragmentManager().findFragmentByTag("0");
        // Goods, banner, notices and the popup each come in their own answer.
        waitFor(() -> names(goods).size() == 5 && images(main.findViewById(R.id.recommend_banner)) == 2
                && texts(main.findViewById(R.id.nv_notice)).contains("新用户注册即享先买后付额度")
                && find(index.getChildFragmentManager(), ActivityDialog.class) != null);
        assertEquals(Arrays.asList("推荐", "数码", "美妆", "食品"), texts(main.findViewById(R.id.tl_category)));
        assertEquals(Arrays.asList("星耀 X10 智能手机 8G+128G", "快充数据线 Type-C 1米", "水润修护面霜 50g",
                "酱香型白酒 500ml 53度", "酒坊礼品卡 面值200元"), names(goods));

        // Idling lets the goods list lay out, so position 0 has a view holder to click.
        shadowOf(Looper.getMainLooper()).idle();
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("P1001", nextStarted(main, GoodsDetailActivity.class).getStringExtra("intent_goods_no"));

        // A refresh without banners leaves no old banner to tap.
        server.setBannersShown(false);
        // onRefresh is called directly on the recommend fragment from the index page's child
        // manager. Since banners are now off, the banner's page count must fall to 0.
        find(index.getChildFragmentManager(), IndexRecommendFragment.class).onRefresh();
        waitFor(() -> images(main.findViewById(R.id.recommend_banner)) == 0);
    }

    /**
     * The category fragments are tagged with their tab index as a string. The helper returns null
     * while that fragment is absent or has no view yet, so waits can poll it before the page is
     * built.
     */
    private static RecyclerView goodsOf(Fragment channel, String tab) {
        Fragment list = channel.getChildFragmentManager().findFragmentByTag(tab);
        return list == null || list.getView() == null ? null : list.getView().findViewById(R.id.rv_goods);
    }

    @Test
    public void channelShowsItsBannerCategoriesAndTheChosenCategorysGoods() {
        MainActivity main = launch(MainActivity.class);
        ViewPager pages = main.findViewById(R.id.vp_index);
        waitFor(() -> pages.getAdapter() != null);
        // The channel at page 1 holds the categories 全部, 手机, 平板 and 配件. Its fragment comes from
        // the adapter's getItem and is read through getView, so it must already have a view.
        pages.setCurrentItem(1);
        Fragment digital = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1);
        TabLayout categories = digital.getView().findViewById(R.id.tl_second_classify);
        waitFor(() -> goodsOf(digital, "0") != null && names(goodsOf(digital, "0")).size() == 3);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < categories.getTabCount(); i++) {
            tabs.add(String.valueOf(categories.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("全部", "手机", "平板", "配件"), tabs);
        assertEquals(1, images(digital.getView().findViewById(R.id.classify_banner)));
        assertEquals(Arrays.asList("星耀 X10 智能手机 8G+128G", "快充数据线 Type-C 1米", "轻薄平板 10.4英寸 64G"),
                names(goodsOf(digital, "0")));

        // Tab 3 is 配件. Selecting it builds the fragment tagged "3", which lists one item, while
        // "0" (全部) listed three.
        categories.getTabAt(3).select();
        waitFor(() -> goodsOf(digital, "3") != null && names(goodsOf(digital, "3")).size() == 1);
        assertEquals("快充数据线 Type-C 1米", names(goodsOf(digital, "3")).get(0));

        server.setBannersShown(false);
        ((IndexClassifyFragment) digital).onRefresh();
        waitFor(() -> images(digital.getView().findViewById(R.id.classify_banner)) == 0);
    }

    /** Taps the customer-service icon and the dialog's button; returns the dial intent. */
    private static Intent callHotLine(MainActivity main, ShopFragment shop) {
        click(shop.getView().findViewById(R.id.iv_customer_service));
        CommonDialog dialog = find(shop.getChildFragmentManager(), CommonDialog.class);
        assertTrue(texts(dialog.getView()).containsAll(Arrays.asList("客服热线", "0000-00000001", "拨打")));
        dialog.getView().findViewById(R.id.tv_submit).performClick();
        // The array lets the lambda keep its result across polls. Started intents that carry no
        // data are skipped, so only the dial intent with its tel: URI ends the wait.
        Intent[] dial = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            dial[0] = next != null && next.getData() != null ? next : dial[0];
            return dial[0] != null;
        });
        assertEquals("tel:0000-00000001", dial[0].getDataString());
        return dial[0];
    }

    /**
     * Runs after every test, so extra goods or hidden banners set by one test do not carry into
     * the next.
     */
    @After
    public void seedGoodsOnly() {
        server.setExtraGoods(0);
        server.setBannersShown(true);
    }

    @Test
    public void restoredMainShowsTheHomePage() {
        // The saved bundle mimics a system restore at position 0; the home fragment must still be
        // found under tag "0".
        Bundle saved = new Bundle();
        saved.putInt("intent_fragment_position", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0") instanceof IndexFragment);
    }

    @Test
    public void oldHomePagePagesItsGoodsRefreshesAndDialsTheHotLine() {
        // The seeded goods plus 18 extra make 25 in all. At least 20 arrive with the first page,
        // and 25 once the next page loads; with no extras, the refresh brings back 7.
        server.setExtraGoods(18);
        MainActivity main = launch(MainActivity.class);
        ShopFragment shop = ShopFragment.newInstance(); // nothing shows it: hosted as the bottom bar's pages are
        // commitNow attaches the fragment to fl_main at once, so its view exists on the next line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main, shop).commitNow();
        View page = shop.getView();
        RecyclerView goods = page.findViewById(R.id.rv_goods);
        waitFor(() -> names(goods).size() >= 20 && images(page.findViewById(R.id.index_banner)) == 1
                && !texts(page.findViewById(R.id.nv_notice)).isEmpty());
        // Scrolling to the end loads the next page of goods.
        goods.scrollToPosition(20);
        waitFor(() -> names(goods).size() == 25);
        assertTrue(texts(page.findViewById(R.id.nv_notice)).contains("新用户注册即享先买后付额度"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_new_notice_tip).getVisibility());
        // A refresh loads the goods again from the first page, and without banners leaves none to tap.
        server.setExtraGoods(0);
        server.setBannersShown(false);
        shop.onRefresh();
        waitFor(() -> names(goods).size() == 7 && images(page.findViewById(R.id.index_banner)) == 0);

        // Without CALL_PHONE the dialog's button yields ACTION_DIAL. After the permission is
        // granted through the shadow application, the same taps yield ACTION_CALL.
        assertEquals(Intent.ACTION_DIAL, callHotLine(main, shop).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertEquals(Intent.ACTION_CALL, callHotLine(main, shop).getAction());
    }
}
