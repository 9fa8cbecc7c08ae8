/*
 * Shows one home-page channel: a banner carousel at the top, a row of second-level category tabs,
 * and under them one goods list per tab in a child container. After the view is set up, initData
 * asks the presenter for banners and categories. Results come back separately in showBanners and
 * showClassify, and getChannelId exposes the channel id through the HomeView contract.
 * showClassify rebuilds the tabs and the child lists in the same order, so tab position i maps to
 * fragments index i, with index 0 being the 全部 list over all given ids. A pull-to-refresh reloads
 * the banners and asks the visible goods list to reload its first page.
 */
package com.ralvivik.fbdstore.shop.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.LazyFragment;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.base.WebActivity;
import com.ralvivik.fbdstore.entity.shop.BannerBean;
import com.ralvivik.fbdstore.entity.shop.ProductClassifyBean;
import com.ralvivik.fbdstore.shop.contract.HomeContract;
import com.ralvivik.fbdstore.shop.presenter.ProductClassifyPresenter;
import com.ralvivik.fbdstore.utils.GlideImageLoader;
import com.ralvivik.fbdstore.widget.AutoSwipeRefreshView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Description 首页二级分类Fragment
 */

public class IndexClassifyFragment extends LazyFragment implements HomeContract.HomeView {

    @BindView(R.id.classify_banner)
    Banner mClassifyBanner;
    @BindView(R.id.tl_second_classify)
    TabLayout mTlSecondClassify;
    @BindView(R.id.srl_refresh)
    AutoSwipeRefreshView mSrlRefresh;
    /**
     * One goods list per tab, index-aligned with the tabs built in initSecondClassifyTabs;
     * switchGoodsFragment indexes into it by tab position.
     */
    private List<Fragment> fragments;
    private int channelId;
    private FragmentManager fragmentManager;
    /**
     * The list now shown; it is null until showClassify has run, so onRefresh skips the goods
     * reload before then, and once set it is always an IndexGoodsListFragment.
     */
    private Fragment currentFragment;
    /**
     * picUrls and jumpUrls are filled in parallel, so index i of each describes banner i; the
     * banner click listener looks up jumpUrls by that position.
     */
    private List<String> picUrls;
    private List<String> jumpUrls;
    private Bundle savedInstanceState;

    @Override
    protected Presenter createPresenter() {
        return createClassifyPresenter();
    }

    /**
     * 商品分类FragmentUI
     *
     * @param channelId 频道Id
     */
    public static IndexClassifyFragment newInstance(int channelId) {
        // The channel id travels in the arguments Bundle under the key initViews reads back, so it
        // survives the fragment being re-created.
        IndexClassifyFragment fragment = new IndexClassifyFragment();
        Bundle args = new Bundle();
        args.putInt("intent_index_product_channel_id", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A subclass may override this, but initData and onRefresh cast presenter to
     * HomeContract.HomePresenter, so any override must return that type.
     */
    protected HomeContract.HomePresenter createClassifyPresenter() {
        return new ProductClassifyPresenter(this);
    }

    @Override
    protected void initViews(View view) {
        // channelId stays 0 until this runs, so getChannelId returns 0 before the view is set
        // up.
        channelId = getArguments().getInt("intent_index_product_channel_id", 0);
        // This fragment is the refresh listener, so a pull calls onRefresh below.
        mSrlRefresh.setOnRefreshListener(this);
        // The carousel starts empty here and is filled later by showBanners.
        initBanner();
    }

    /**
     * Both requests go out together; their answers arrive independently in showBanners and
     * showClassify, and each of those stops the refresh spinner.
     */
    @Override
    protected void initData() {
        // 首页Banner
        ((HomeContract.HomePresenter) presenter).loadBanners();
        // 商品分类
        ((HomeContract.HomePresenter) presenter).loadClassify();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    /**
     * Only the banners and the visible goods list are reloaded; the tabs are not requested again,
     * and the spinner is stopped when showBanners gets the answer.
     */
    @Override
    public void onRefresh() {
        // 刷新Banner
        ((HomeContract.HomePresenter) presenter).loadBanners();
        // 刷新商品列表
        if (currentFragment != null) {
            ((IndexGoodsListFragment) currentFragment).refreshGoods();
        }
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        // An empty image list plus start lets the carousel run before any data arrives.
        mClassifyBanner.setImageLoader(new GlideImageLoader());
        mClassifyBanner.setImages(new ArrayList<String>());
        mClassifyBanner.start();
        mClassifyBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes jumpUrls, which showBanners fills in the same order as picUrls;
                // an empty jump URL makes the banner do nothing on tap.
                if (!TextUtils.isEmpty(jumpUrls.get(position))) {
                    WebActivity.toWebActivity(context, jumpUrls.get(position));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_classify;
    }

    @Override
    public int getChannelId() {
        return channelId;
    }

    @Override
    public void showBanners(List<BannerBean.DataBean.ListBean> list) {
        // Each call fully replaces the previous banners: the lists are created on first use and
        // cleared on later calls.
        if (picUrls == null) {
            picUrls = new ArrayList<>();
        } else {
            picUrls.clear();
        }
        if (jumpUrls == null) {
            jumpUrls = new ArrayList<>();
        } else {
            jumpUrls.clear();
        }

        // On a null or empty result the banner is restarted with no images, so no old banner is
        // left to tap; the refresh spinner is still stopped below.
        if (list != null && list.size() > 0) {
            for (BannerBean.DataBean.ListBean listBean : list) {
                picUrls.add(listBean.getPicUrl());
                jumpUrls.add(listBean.getJumpUrl());
            }
        }
        // start is called again so the carousel picks up the new image list.
        mClassifyBanner.setImages(picUrls);
        mClassifyBanner.start();
        mSrlRefresh.setRefreshing(false);
    }

    @Override
    public void showClassify(ArrayList<Integer> classifyIds, List<ProductClassifyBean.TreeNodeListBean> classifyNodes) {
        // The spinner stops before the tabs and lists are rebuilt.
        mSrlRefresh.setRefreshing(false);
        // 显示二级分类
        initSecondClassifyTabs(classifyNodes);
        // 显示对应二级分类商品
        initGoodsFragments(classifyIds, classifyNodes);
    }

    /**
     * 显示二级分类标签
     */
    private void initSecondClassifyTabs(List<ProductClassifyBean.TreeNodeListBean> tabNodes) {
        // Tabs are cleared first so a repeated showClassify does not append to old tabs; the fixed
        // 全部 tab then lines up with fragments index 0.
        mTlSecondClassify.removeAllTabs();
        // 所有分类
        mTlSecondClassify.addTab(mTlSecondClassify.newTab().setText("全部"));
        if (tabNodes != null && tabNodes.size() > 0) {
            // Tab i+1 shows the name of node i, matching the list built for that node in
            // initGoodsFragments.
            for (int i = 0; i < tabNodes.size(); i++) {
                mTlSecondClassify.addTab(mTlSecondClassify.newTab().setText(tabNodes.get(i).getEntity().getNodeName()));
            }
        }
        mTlSecondClassify.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as an index into fragments.
                switchGoodsFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 显示对应二级分类商品
     *
     * @param classifyIds    "全部"标签对应的分类Ids
     * @param classifyNodes  二级分类
     */
    private void initGoodsFragments(ArrayList<Integer> classifyIds, List<ProductClassifyBean.TreeNodeListBean>
            classifyNodes) {
        // 移除旧的Fragments
        fragmentManager = getChildFragmentManager();
        // One transaction both removes the old children and adds the new first list.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        // Every child already in the manager is removed, including lists added by earlier tab
        // switches.
        if (fragmentManager.getFragments().size() > 0) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                transaction.remove(fragment);
            }
        }

        // 构建新的Fragments
        // 所有分类
        fragments.add(IndexGoodsListFragment.newInstance(classifyIds));
        // Each node gets its own list holding just that node's id; for nodes with ids 7 and 9 the
        // fragments are [all ids], [7], [9], matching tabs 全部, node 7, node 9.
        if (classifyNodes != null && classifyNodes.size() > 0) {
            for (int i = 0; i < classifyNodes.size(); i++) {
                ArrayList<Integer> childClassifyIds = new ArrayList<>();
                childClassifyIds.add(classifyNodes.get(i).getEntity().getId());
                fragments.add(IndexGoodsListFragment.newInstance(childClassifyIds));
            }
        }
        // 默认显示第一个
        currentFragment = fragments.get(0);
        // Only the first list is added now; the others are added on first selection by
        // switchGoodsFragment, tagged with their position.
        transaction.add(R.id.fl_goods, currentFragment, "0").commit();
    }

    /**
     * 切换商品列表Fragment
     *
     * @param position 标签位置
     */
    private void switchGoodsFragment(int position) {
        // Needs fragmentManager, fragments and currentFragment as set by initGoodsFragments, so it
        // must not run before showClassify.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 没有添加过
        if (!fragments.get(position).isAdded()) {
            // A list not yet added is added with its position as tag; the old one is hidden rather
            // than removed, so each list keeps its loaded pages when revisited.
            transaction
                    .hide(currentFragment).add(R.id.fl_goods, fragments.get(position),
                    String.valueOf(position));
        } else {
            // Already added: only visibility is swapped.
            transaction.hide(currentFragment).show(fragments.get(position));
        }
        currentFragment = fragments.get(position);
        transaction.commit();
    }
}
