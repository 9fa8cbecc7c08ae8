/*
 * Home screen shell: a sliding category tab strip over a ViewPager whose pages are a fixed 推荐 page
 * followed by one IndexClassifyFragment per channel the presenter returns. initData shows a
 * loading indicator and sends up to three requests: user info only when App.getCookie is
 * non-empty, then channels and the activity popup. The indicator is dismissed by showUserInfo or
 * showChannels, and the pager is built only when showChannels delivers the channel list.
 */
package com.ralvivik.fbdstore.shop.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.adapter.TabPagerAdapter;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BaseFragment;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.entity.shop.IndexGoodsChannelBean;
import com.ralvivik.fbdstore.entity.shop.IsShowActivityDialogBean;
import com.ralvivik.fbdstore.shop.contract.IndexContract;
import com.ralvivik.fbdstore.shop.presenter.ShopIndexPresenter;
import com.ralvivik.fbdstore.utils.DensityUtils;
import com.ralvivik.fbdstore.widget.dialog.ActivityDialog;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Description 首页Fragment
 */
public class IndexFragment extends BaseFragment implements IndexContract.IndexView {

    @BindView(R.id.tl_category)
    SlidingTabLayout mTlCategory;
    @BindView(R.id.vp_index)
    ViewPager mVpIndex;
    private TabPagerAdapter pagerAdapter;

    @Override
    protected Presenter createPresenter() {
        return createIndexPresenter();
    }

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    protected IndexContract.IndexPresenter createIndexPresenter() {
        return new ShopIndexPresenter(this);
    }

    @Override
    protected void initViews(View view) {

        // Top padding is the status bar height plus 20dp so the tabs clear the status bar; bottom
        // padding is 30dp.
        mTlCategory.setPadding(0, DensityUtils.getStatusBarHeight(context) + DensityUtils.dp2px(context, 20.0F),
                0, DensityUtils.dp2px(context, 30.0F));
    }

    @Override
    protected void initData() {
        showLoading();
        // 首页用户信息
        if (!TextUtils.isEmpty(App.getCookie())) {
            ((IndexContract.IndexPresenter) presenter).loadUserInfo();
        }
        // 首页商品列表频道
        ((IndexContract.IndexPresenter) presenter).loadChannels();
        // 活动弹框
        ((IndexContract.IndexPresenter) presenter).loadActivityDialog();
    }

    /**
     * 初始化首页商品列表menu
     */
    private void initChannelTabs(List<IndexGoodsChannelBean.ProductChannelListBean> list) {
        // Titles and pages are parallel lists, so title i labels page i; channel k of the list
        // becomes page k+1 after 推荐.
        List<String> titles = new ArrayList<>();
        titles.add("推荐");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(IndexRecommendFragment.newInstance());
        // list must be non-null; an empty list leaves only the 推荐 page.
        for (int i = 0; i < list.size(); i++) {
            titles.add(list.get(i).getChannelName());
            fragments.add(IndexClassifyFragment.newInstance(list.get(i).getId()));
        }
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), titles, fragments);
        mVpIndex.setAdapter(pagerAdapter);
        // Keeps every other page alive offscreen: with 4 pages the limit is 3, so swiping does not
        // destroy a channel page and its loaded banners and lists.
        mVpIndex.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        // The adapter is set before the strip is attached, so the strip finds the pages to label.
        mTlCategory.setViewPager(mVpIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showUserInfo(UserInfoBean response) {
        // Only ends the loading indicator; the user info itself is not displayed here.
        dismissLoading();
    }

    @Override
    public void showChannels(List<IndexGoodsChannelBean.ProductChannelListBean> list) {
        dismissLoading();
        initChannelTabs(list);
    }

    @Override
    public void showActivityDialog(IsShowActivityDialogBean response) {
        // Only the first popup is shown, and nothing is shown when popupList is null or empty.
        if (response.getPopupList() != null && response.getPopupList().size() > 0) {
            ActivityDialog.newInstance(response.getPopupList().get(0))
                    .setOutCancel(false)
                    .setMargins(43, true).show(getChildFragmentManager());
        }
    }
}
