/*
 * Drives the store home recommendation tab: a banner carousel, a flipping notice bar, shortcut
 * icons and a paged product list, all filled by the presenter made in createPresenter. initViews
 * asks the refresh view to auto-refresh, and onRefresh resets page to 1 and requests notices,
 * banners and goods through loadAllData. The presenter's replies arrive in showNotice, showBanners
 * and showGoods. The fields page and isRefresh are shared state: the load-more listener switches
 * to append mode and bumps page before calling loadGoods, and showGoods reads isRefresh to replace
 * or append rows. Banner taps index into bannerJumpUrls, which is kept parallel to
 * bannerImageUrls.
 */
package com.ralvivik.fbdstore.shop.view.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.adapter.shop.IndexGoodsAdapter;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.Constants;
import com.ralvivik.fbdstore.base.LazyFragment;
import com.ralvivik.fbdstore.base.WebActivity;
import com.ralvivik.fbdstore.decoration.DividerDecoration;
import com.ralvivik.fbdstore.entity.shop.BannerBean;
import com.ralvivik.fbdstore.entity.shop.NoticeListBean;
import com.ralvivik.fbdstore.entity.shop.ShopGoodsBean;
import com.ralvivik.fbdstore.mine.view.activity.BindBankCardActivity;
import com.ralvivik.fbdstore.mine.view.activity.LoginActivity;
import com.ralvivik.fbdstore.mine.view.activity.MyBankCardActivity;
import com.ralvivik.fbdstore.mine.view.activity.UserInfoActivity;
import com.ralvivik.fbdstore.shop.contract.ShopIndexContract;
import com.ralvivik.fbdstore.shop.presenter.ShopHomePresenter;
import com.ralvivik.fbdstore.shop.view.activity.GoodsDetailActivity;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.ralvivik.fbdstore.utils.DensityUtils;
import com.ralvivik.fbdstore.utils.GlideImageLoader;
import com.ralvivik.fbdstore.utils.SpUtils;
import com.ralvivik.fbdstore.widget.AutoSwipeRefreshView;
import com.ralvivik.fbdstore.widget.NoticeView;
import com.ralvivik.fbdstore.widget.loadmoreview.CustomLoadMoreView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 首页的推荐页面
 */
public class IndexRecommendFragment extends LazyFragment<ShopIndexContract.ShopIndexPresenter>
        implements ShopIndexContract.ShopIndexView {

    /**
     * The view fields are filled by IndexRecommendFragment_ViewBinding and set back to null by its
     * unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.recommend_banner)
    Banner mRecommendBanner;
    @BindView(R.id.iv_help_free)
    ImageView               mIvHelpFree;
    @BindView(R.id.iv_index_bank_card)
    ImageView               mIvIndexBankCard;
    @BindView(R.id.iv_index_my_order)
    ImageView               mIvIndexMyOrder;
    @BindView(R.id.iv_index_personal_information)
    ImageView               mIvIndexPersonalInformation;
    @BindView(R.id.nv_notice)
    NoticeView              mNvNotice;
    @BindView(R.id.tv_more_notice)
    TextView                mTvMoreNotice;
    @BindView(R.id.rv_recommend_goods)
    RecyclerView mRvRecommendGoods;
    @BindView(R.id.srl_refresh)
    AutoSwipeRefreshView    mSrlRefresh;

    // 图片加载轮播图的图片地址
    private List<String> bannerImageUrls;
    // 轮播图的跳转链接
    private List<String> bannerJumpUrls;

    /**
     * Created once in initGoodsList; showGoods later replaces or appends its rows.
     */
    private IndexGoodsAdapter goodsAdapter;

    /**
     * 当前请求的页码，从 1 开始，刷新时重置为 1
     */
    private int page = 1;
    /**
     * True for page 1 (set in onRefresh), false after a load-more request; showGoods uses it to
     * choose setNewData or addData and whether to stop the refresh spinner.
     */
    private boolean isRefresh = true;
    /**
     * Records that the list entered dragging or settling, so the idle state only resumes Glide
     * requests that this listener paused.
     */
    private boolean isScrolling = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_recommend;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View view) {
        // This fragment is the refresh listener, so a pull-down calls onRefresh.
        mSrlRefresh.setOnRefreshListener(this);
        // 进来先自动加载
        mSrlRefresh.autoRefresh();
        initBanner();
        initGoodsList();
    }

    @Override
    public void onRefresh() {
        // Resetting both before loading makes the next showGoods replace the list with page 1
        // instead of appending to it.
        page = 1;
        isRefresh = true;
        loadAllData();
    }

    @OnClick({R.id.iv_help_free, R.id.iv_index_bank_card, R.id.iv_index_my_order, R.id
            .iv_index_personal_information, R.id.tv_more_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.iv_help_free:
            // 跳转到帮助页面
            WebActivity.toWebActivity(context, "helpActive.html");
            break;
        case R.id.iv_index_bank_card:
            // An empty cookie from App means nobody is logged in, so the login screen opens;
            // otherwise the user's bound-card flag picks the card list or the bind-card screen.
            if (TextUtils.isEmpty(App.getCookie())) {
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                if (App.getUserInfo().getAccount().getUser().isBandCard()) {
                    startActivity(new Intent(context, MyBankCardActivity.class));
                } else {
                    startActivity(new Intent(context, BindBankCardActivity.class));
                }
            }
            break;
        case R.id.iv_index_my_order:
            ((MainActivity) activity).changeTab(1);
            break;
        case R.id.iv_index_personal_information:
            if (!TextUtils.isEmpty(App.getCookie())) {
                startActivity(new Intent(context, UserInfoActivity.class));
            } else {
                startActivity(new Intent(context, LoginActivity.class));
            }
            break;
        case R.id.tv_more_notice:
            // Reads the cookie from stored preferences and appends it as the authKey query
            // parameter so the notice page receives the login; with no cookie the page opens
            // without it.
            String cookie = SpUtils.getInstance().getString("cookie", "");
            if (TextUtils.isEmpty(cookie)) {
                WebActivity.toWebActivity(context, "notice.html");
            } else {
                WebActivity.toWebActivity(context, "notice.html?authKey=" +
                                cookie);
            }
            break;
        default:
            break;
        }
    }

    /**
     * 初始化推荐商品轮播图
     */
    private void initBanner() {
        mRecommendBanner.setImageLoader(new GlideImageLoader());
        // Starts with an empty image list so the carousel runs before showBanners supplies images.
        mRecommendBanner.setImages(new ArrayList<String>());
        mRecommendBanner.start();
        mRecommendBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes bannerJumpUrls, which showBanners fills in the same order as
                // the images; an empty link makes the tap do nothing.
                if (!TextUtils.isEmpty(bannerJumpUrls.get(position))) {
                    WebActivity.toWebActivity(context, bannerJumpUrls.get(position));
                }
            }
        });
    }

    /**
     * 初始化首页推荐商品列表
     */
    private void initGoodsList() {
        goodsAdapter = new IndexGoodsAdapter(new ArrayList<ShopGoodsBean.DataBean.ListBean>());
        mRvRecommendGoods.setLayoutManager(new LinearLayoutManager(context));
        // Adds a 20 dp gap between items, including after the last one.
        mRvRecommendGoods.addItemDecoration(new DividerDecoration.Builder()
            .setHeight(DensityUtils.dp2px(context, 20F)).setIncludeLast(true).build());
        mRvRecommendGoods.setAdapter(goodsAdapter);
        goodsAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing the RecyclerView lets the adapter watch that list and call this listener when
        // the user reaches its end.
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // 加载更多回调
            @Override
            public void onLoadMoreRequested() {
                // Switches to append mode and moves to the next page before requesting.
                // getPageIndex reports the new page number, e.g. 1 becomes 2.
                isRefresh = false;
                page += 1;
                presenter.loadGoods();
            }
        }, mRvRecommendGoods);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's product number opens the detail screen.
                GoodsDetailActivity.toGoodsDetailActivity(context, goodsAdapter.getItem(position).getProductNo());
            }
        });

        // 商品列表滚动时暂停 Glide 的图片请求，停止滚动后恢复
        mRvRecommendGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 滚动状态变化监听
             */
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both pause image loading while the list moves; idle
                // resumes it.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING || newState == RecyclerView
                    .SCROLL_STATE_DRAGGING) {
                    // 标记确实在滚动
                    isScrolling = true;
                    // 暂停 Glide 的图片请求加载
                    Glide.with(context).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动时恢复 Glide 的加载
                    if (isScrolling) {
                        Glide.with(context).resumeRequests();
                    }
                    // Cleared on idle so a later idle state with no scroll in between does not
                    // resume again.
                    isScrolling = false;
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadAllData() {
        // The three requests are issued together; each reply arrives through its own show method,
        // and both showBanners and showGoods stop the refresh spinner.
        presenter.loadNotice();
        presenter.loadBanners();
        presenter.loadGoods();
    }

    /**
     * 返回当前请求的页码
     */
    @Override
    public int getPageIndex() {
        // Returns the counter that onRefresh resets to 1 and the load-more listener increments.
        return page;
    }

    /**
     * 显示最新的轮播图
     */
    @Override
    public void showBanners(List<BannerBean.DataBean.ListBean> list) {
        // 初始化装 Banner 的图片地址对象
        if (bannerImageUrls == null) {
            // Both lists are reused across refreshes; clearing them keeps images and links aligned
            // with only the newest reply.
            bannerImageUrls = new ArrayList<>();
        } else {
            bannerImageUrls.clear();
        }
        // 每次都对跳转链接进行初始化
        if (bannerJumpUrls == null) {
            bannerJumpUrls = new ArrayList<>();
        } else {
            bannerJumpUrls.clear();
        }
        // A null or empty list restarts the banner with no images, so no old banner is left to
        // tap. The refresh indicator is still stopped below.
        if (list != null && list.size() > 0) {
            for (BannerBean.DataBean.ListBean bean : list) {
                bannerImageUrls.add(bean.getPicUrl());
                bannerJumpUrls.add(bean.getJumpUrl());
            }
        }
        mRecommendBanner.setImages(bannerImageUrls);
        // 设置图片后重新开始轮播
        mRecommendBanner.start();
        // 结束刷新状态
        mSrlRefresh.setRefreshing(false);
    }

    @Override
    protected ShopIndexContract.ShopIndexPresenter createPresenter() {
        return new ShopHomePresenter(this);
    }

    @Override
    public void showNotice(NoticeListBean bean) {
        // Only the titles go to the flipping notice bar; a tap on any notice opens the same notice
        // page whatever its index.
        List<String> data = new ArrayList<>();
        for (NoticeListBean.DataBean.ListBean listBean : bean.getData().getList()) {
            data.add(listBean.getTitle());
        }
        mNvNotice.addNotice(data);
        // 开始轮播
        mNvNotice.startFlipping();
        // 公告点击事件
        mNvNotice.setOnNoticeClickListener(new NoticeView.OnNoticeClickListener() {
            @Override
            public void onNoticeClick(int index, String data) {
                // 跳转到 H5 的公告栏
                String cookie = SpUtils.getInstance().getString("cookie", "");
                if (TextUtils.isEmpty(cookie)) {
                    WebActivity.toWebActivity(context, "notice.html");
                } else {
                    WebActivity.toWebActivity(context, "notice.html?authKey=" + cookie);
                }
            }
        });
    }

    @Override
    public void showGoods(List<ShopGoodsBean.DataBean.ListBean> list) {
        // Hides any loading indicator before the rows change.
        dismissLoading();
        if (isRefresh) {
            goodsAdapter.setNewData(list);
        } else {
            goodsAdapter.addData(list);
        }
        // A page shorter than Constants.AppConstants.pageSize is taken as the last one: if
        // pageSize were 20, a reply of 7 rows ends load-more, while exactly 20 rows keeps it
        // enabled for the next page.
        if (list.size() < Constants.AppConstants.pageSize) {
            // 不足 20 条，没有更多数据了
            goodsAdapter.loadMoreEnd(false);
        } else {
            // 满 20 条，可以继续加载
            goodsAdapter.loadMoreComplete();
        }
        // Only a refresh starts the swipe spinner, so a load-more reply leaves it alone.
        if (isRefresh) {
            mSrlRefresh.setRefreshing(false);
        }
    }

    public static IndexRecommendFragment newInstance() {
        return new IndexRecommendFragment();
    }
}
