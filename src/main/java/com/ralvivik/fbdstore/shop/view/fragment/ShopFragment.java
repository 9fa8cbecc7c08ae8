/*
 * Drives the shop home screen: a pull-to-refresh page with a banner, a scrolling notice bar, three
 * entry cards, a customer-service button and a paged goods list. Views are bound by id, then
 * initViews wires their listeners, and initData starts the first notice, banner and goods requests
 * through the presenter. The presenter reads the page number back through getPageIndex and
 * delivers results to the show* callbacks, which fill the views and stop the refresh spinner. The
 * fields page and isFirstPage are shared by the refresh, load-more and showGoods paths, so a
 * page's goods are either replacing the list or appended to it.
 */
package com.ralvivik.fbdstore.shop.view.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.adapter.shop.IndexGoodsAdapter;
import com.ralvivik.fbdstore.base.BaseFragment;
import com.ralvivik.fbdstore.base.Constants;
import com.ralvivik.fbdstore.base.WebActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.entity.shop.BannerBean;
import com.ralvivik.fbdstore.entity.shop.IsShowActivityDialogBean;
import com.ralvivik.fbdstore.entity.shop.NoticeListBean;
import com.ralvivik.fbdstore.entity.shop.ShopGoodsBean;
import com.ralvivik.fbdstore.mine.view.activity.LoginActivity;
import com.ralvivik.fbdstore.shop.contract.ShopMainContract;
import com.ralvivik.fbdstore.shop.presenter.ShopMainPresenter;
import com.ralvivik.fbdstore.shop.view.activity.GoodsDetailActivity;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.ralvivik.fbdstore.utils.DensityUtils;
import com.ralvivik.fbdstore.utils.GlideImageLoader;
import com.ralvivik.fbdstore.utils.SpUtils;
import com.ralvivik.fbdstore.widget.MyNestedScrollView;
import com.ralvivik.fbdstore.widget.NoticeView;
import com.ralvivik.fbdstore.widget.ShadowDrawable;
import com.ralvivik.fbdstore.widget.dialog.ActivityDialog;
import com.ralvivik.fbdstore.widget.dialog.BaseDialogFragment;
import com.ralvivik.fbdstore.widget.dialog.CommonDialog;
import com.ralvivik.fbdstore.widget.loadmoreview.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopFragment extends BaseFragment implements ShopMainContract.ShopMainView {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.index_banner)
    Banner mIndexBanner;
    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.cl_pintuan)
    ConstraintLayout mClPintuan;
    @BindView(R.id.cl_repayment)
    ConstraintLayout mClRepayment;
    @BindView(R.id.cl_strategy)
    ConstraintLayout mClStrategy;
    @BindView(R.id.iv_customer_service)
    ImageView mIvCustomerService;
    @BindView(R.id.cl_shop_top)
    ConstraintLayout mClShopTop;
    @BindView(R.id.sv_shop)
    MyNestedScrollView mSvShop;
    @BindView(R.id.nv_notice)
    NoticeView mNvNotice;
    @BindView(R.id.ll_notice)
    LinearLayout mLlNotice;
    @BindView(R.id.iv_new_notice_tip)
    ImageView mIvNewNoticeTip;

    /**
     * Parallel lists rebuilt by showBanners: index i of both comes from the same banner item, so
     * the banner click position doubles as an index into jumpUrls.
     */
    private List<String> picUrls;
    private List<String> jumpUrls;
    private IndexGoodsAdapter goodsAdapter;

    /**
     * Paging state: onRefresh resets both to the first page, each load-more request clears
     * isFirstPage and increments page, and showGoods uses isFirstPage to choose between replacing
     * and appending the adapter's data.
     */
    private boolean isFirstPage = true;
    private int page = 1;

    /**
     * Measured height of the top bar, used as the scroll distance over which the bar fades from
     * transparent to opaque; it stays 0 until the posted measurement runs.
     */
    private float topBarHeight;
    /**
     * Last user info delivered by the presenter; it is written only when a cookie is stored,
     * because only then is loadUserInfo requested.
     */
    private UserInfoBean userInfo;

    @Override
    protected Presenter createPresenter() {
        // Delegates to a protected factory, so a subclass can supply a different ShopMainPresenter
        // without touching the base presenter hook.
        return createShopPresenter();
    }

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    protected ShopMainContract.ShopMainPresenter createShopPresenter() {
        return new ShopMainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initViews(View contentView) {
        // This fragment's onRefresh handles the pull-to-refresh gesture; the spinner is later
        // stopped by showBanners, by a first-page showGoods, or by requestFail.
        mSrlRefresh.setOnRefreshListener(this);
        //设置刷新的时候显示的颜色条，这里设置了 2 种颜色
        mSrlRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                        context,
                        R.color.colorMainLight
                ),
                ContextCompat.getColor(
                        context,
                        R.color.colorMainDark
                )
        );
        // The three entry cards receive identical shadow arguments, with radius and shadow size
        // converted from 5dp to pixels for the current screen density.
        ShadowDrawable.setShadowDrawable(
                mClPintuan,
                -1,
                DensityUtils.dp2px(context, 5.0F),
                ContextCompat.getColor(context, R.color.colorShadow),
                DensityUtils.dp2px(context, 5.0F),
                0, 0);
        ShadowDrawable.setShadowDrawable(
                mClRepayment,
                -1,
                DensityUtils.dp2px(context, 5.0F),
                ContextCompat.getColor(context, R.color.colorShadow),
                DensityUtils.dp2px(context, 5.0F),
                0, 0);
        ShadowDrawable.setShadowDrawable(
                mClStrategy,
                -1,
                DensityUtils.dp2px(context, 5.0F),
                ContextCompat.getColor(context, R.color.colorShadow),
                DensityUtils.dp2px(context, 5.0F),
                0, 0);
        // The banner is started empty and the adapter is attached here, before initData's
        // requests, so the show* callbacks always find both already set up.
        initTopBarScroll();
        initBanner();
        initGoodsList();
    }

    @Override
    protected void initData() {
        // The loading indicator stays up until showGoods dismisses it.
        showLoading();
        requestHomeData();

        ((ShopMainContract.ShopMainPresenter) presenter).loadGoods();
    }

    @Override
    public void onRefresh() {
        // Returns to page 1 before requesting goods, so the presenter reads page 1 through
        // getPageIndex and showGoods replaces the list instead of appending to it.
        isFirstPage = true;
        page = 1;
        // A non-empty stored cookie is used as the logged-in check; without one, no user info is
        // requested.
        if (!TextUtils.isEmpty(SpUtils.getInstance().getString("cookie"))) {
            ((ShopMainContract.ShopMainPresenter) presenter).loadUserInfo();
        }
        // Refresh reloads the notices, banners and goods, and asks again whether an activity popup
        // should be shown.
        requestHomeData();
        ((ShopMainContract.ShopMainPresenter) presenter).loadGoods();

        ((ShopMainContract.ShopMainPresenter) presenter).loadActivityDialog();
    }

    @OnClick({R.id.cl_pintuan, R.id.cl_repayment, R.id.cl_strategy, R.id.iv_customer_service})
    public void onViewClicked(View view) {
        // Click handler for the four views bound with @OnClick; each id opens a page or a dialog.
        switch (view.getId()) {
            case R.id.cl_pintuan:
                WebActivity.toWebActivity(context, "teamDetails.html");
                break;
            case R.id.cl_repayment:
                // A logged-in user is sent to tab 1 of the host; this cast requires the fragment
                // to be hosted by MainActivity. Without a cookie, the login screen opens instead.
                if (!TextUtils.isEmpty(SpUtils.getInstance().getString("cookie"))) {
                    ((MainActivity) getActivity()).changeTab(1);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.cl_strategy:
                WebActivity.toWebActivity(context, "strategy.html");
                break;
            case R.id.iv_customer_service:
                // The dialog is built, shown, and only then given its listeners, because each
                // setter returns the dialog for chaining; tapping outside does not dismiss it.
                CommonDialog.newInstance("客服热线",
                        "0000-00000001",
                        "拨打")
                        .setMargins(43, true)
                        .setOutCancel(false)
                        .show(getChildFragmentManager())
                        .setOnViewInitListener(new BaseDialogFragment.OnViewInitListener() {
                            @Override
                            public void initSucc(View view) {
                                // Once the dialog's views exist, the title is made smaller and
                                // regular weight and the number larger and bold; postInvalidate
                                // requests a redraw with the new paint settings.
                                TextView titleView = view.findViewById(R.id.tv_title);
                                TextView contentView = view.findViewById(R.id.tv_content);
                                titleView.setTextSize(14);
                                titleView.getPaint().setFakeBoldText(false);
                                titleView.postInvalidate();
                                contentView.setTextSize(16);
                                contentView.getPaint().setFakeBoldText(true);
                                contentView.postInvalidate();
                            }
                        })
                        .setOnViewClickListener(new BaseDialogFragment.OnViewClickListener() {
                            @Override
                            public void onViewClick(int viewId, Map<String, Object> params) {
                                switch (viewId) {
                                    // Only the submit button dials; any other view id is ignored.
                                    case R.id.tv_submit:
                                        dialPhone("0000-00000001");
                                        break;
                                }
                            }
                        });
                break;
        }
    }

    private void initTopBarScroll() {
        // The bar starts fully transparent white, matching an alpha of 0 at scroll offset 0.
        mClShopTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
        // Posting defers the read until after layout, when getMeasuredHeight returns the real
        // height rather than 0.
        mClShopTop.post(new Runnable() {
            @Override
            public void run() {
                topBarHeight = mClShopTop.getMeasuredHeight();
            }
        });
        mSvShop.setOnScrollChangeListener(new MyNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(int l, int t, int oldL, int oldT) {
                // Alpha grows linearly with scroll offset: with a bar height of 150px, t = 75
                // gives (int) 127.5 = 127, and t = 300 gives 510, which is clamped to 255. Before
                // the height is measured, t > 0 divides by 0.0f, giving Infinity, which the int
                // cast turns into Integer.MAX_VALUE and the clamp then reduces to 255.
                int alpha = (int) ((t / topBarHeight) * 255);
                if (alpha > 255) {
                    alpha = 255;
                }
                // The icon switches to its yellow version only once the bar is fully opaque, and
                // goes back to white as soon as alpha drops below 255.
                if (alpha == 255) {
                    mIvCustomerService.setImageDrawable(getResources().getDrawable(R.drawable.icon_yellow_customer_service));
                } else {
                    mIvCustomerService.setImageDrawable(getResources().getDrawable(R.drawable.icon_white_customer_service));
                }
                mClShopTop.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            }
        });
    }

    private void requestHomeData() {
        ((ShopMainContract.ShopMainPresenter) presenter).loadNotice();
        ((ShopMainContract.ShopMainPresenter) presenter).loadBanners();
    }

    private void initBanner() {
        // Starting with an empty image list gives the banner a valid state before any data
        // arrives; showBanners later supplies the real images and restarts it.
        mIndexBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mIndexBanner.setImages(new ArrayList<>());
        mIndexBanner.start();
        mIndexBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // An item with an empty jump URL opens nothing when tapped.
                if (!TextUtils.isEmpty(jumpUrls.get(position))) {
                    WebActivity.toWebActivity(context, jumpUrls.get(position));
                }
            }
        });
    }

    private void initGoodsList() {
        // The adapter starts empty; showGoods fills it with setNewData or addData.
        goodsAdapter = new IndexGoodsAdapter(new ArrayList<>());
        mRvGoods.setLayoutManager(new LinearLayoutManager(context));
        mRvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The load-more callback moves to the next page and clears isFirstPage before requesting,
        // so the next showGoods appends; the RecyclerView is passed so the adapter can watch its
        // scrolling.
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isFirstPage = false;
                page++;
                ((ShopMainContract.ShopMainPresenter) presenter).loadGoods();
            }
        }, mRvGoods);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the goods detail page for the tapped item's product number.
                GoodsDetailActivity.toGoodsDetailActivity(context, goodsAdapter.getItem(position).getProductNo());
            }
        });
    }

    // Calls directly when CALL_PHONE is granted, otherwise opens the dialer
    private void dialPhone(String phoneNum) {
        // The permission result comes back on the main thread, so starting the activity from the
        // subscriber runs on the UI thread.
        new RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        Intent dialIntent;
                        // ACTION_CALL places the call immediately and needs CALL_PHONE;
                        // ACTION_DIAL only opens the dialer with the number filled in, which needs
                        // no permission.
                        if (aBoolean) {
                            dialIntent = new Intent(Intent.ACTION_CALL);
                        } else {
                            dialIntent = new Intent(Intent.ACTION_DIAL);
                        }
                        // The number is passed as a tel: URI, the form both dial actions expect.
                        dialIntent.setData(Uri.parse("tel:" + phoneNum));
                        startActivity(dialIntent);
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Autoplay is paused while the fragment is hidden by a show/hide switch and resumed when
        // it becomes visible again.
        if (hidden) {
            mIndexBanner.stopAutoPlay();
        } else {
            mIndexBanner.startAutoPlay();
        }
    }

    @Override
    public void onResume() {
        // Every time the screen resumes, it checks for an activity popup and, when logged in,
        // refreshes the user info.
        super.onResume();
        ((ShopMainContract.ShopMainPresenter) presenter).loadActivityDialog();
        if (!TextUtils.isEmpty(SpUtils.getInstance().getString("cookie"))) {
            ((ShopMainContract.ShopMainPresenter) presenter).loadUserInfo();
        }
    }

    @Override
    public int getPageIndex() {
        // The presenter reads this page number when loadGoods builds its request.
        return page;
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        // Only stores the data; nothing on this screen is redrawn here.
        this.userInfo = userInfo;
    }

    @Override
    public void showNotice(NoticeListBean noticeListBean) {
        // The new-notice marker is shown only when the response reports something new.
        if (noticeListBean.isHaveNew()) {
            mIvNewNoticeTip.setVisibility(View.VISIBLE);
        } else {
            mIvNewNoticeTip.setVisibility(View.GONE);
        }
        // Only the titles are passed to the flipping view; a click always opens the notice page,
        // whichever notice was tapped.
        List<String> notices = new ArrayList<>();
        for (NoticeListBean.DataBean.ListBean bean : noticeListBean.getData().getList()) {
            notices.add(bean.getTitle());
        }
        mNvNotice.addNotice(notices);
        mNvNotice.startFlipping();
        mNvNotice.setOnNoticeClickListener(new NoticeView.OnNoticeClickListener() {
            @Override
            public void onNoticeClick(int position, String noticeText) {
                // The stored cookie is appended as the authKey query parameter when present;
                // without it the notice page opens without the parameter.
                String authKey = SpUtils.getInstance().getString("cookie", "");
                if (TextUtils.isEmpty(authKey)) {
                    WebActivity.toWebActivity(context, "notice.html");
                } else {
                    WebActivity.toWebActivity(context, "notice.html?authKey=" + authKey);
                }
            }
        });
    }

    @Override
    public void showBanners(List<BannerBean.DataBean.ListBean> bannerList) {
        // The lists are created on first use and cleared afterwards, so each response replaces the
        // previous banners rather than adding to them.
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
        // On a null or empty list the banner is restarted with no images, so no old banner is left
        // to tap; the refresh spinner still stops below.
        if (bannerList != null && bannerList.size() > 0) {
            for (BannerBean.DataBean.ListBean item : bannerList) {
                picUrls.add(item.getPicUrl());
                jumpUrls.add(item.getJumpUrl());
            }
        }
        //设置图片集合
        mIndexBanner.setImages(picUrls);
        //banner设置方法全部调用完毕时最后调用
        mIndexBanner.start();
        // A banner response ends a pull-to-refresh even if the goods request is still running.
        mSrlRefresh.setRefreshing(false);
    }

    @Override
    public void showGoods(List<ShopGoodsBean.DataBean.ListBean> goodsList) {
        dismissLoading();
        // With isFirstPage, the list is replaced; otherwise the page is appended below the
        // existing items.
        if (isFirstPage) {
            goodsAdapter.setNewData(goodsList);
        } else {
            goodsAdapter.addData(goodsList);
        }
        // A short page means there is no more data: if pageSize were 10, 7 items ends loading with
        // the footer shown (false), while 10 items only completes this load so the next scroll can
        // request another page.
        if (goodsList.size() < Constants.AppConstants.pageSize) {
            goodsAdapter.loadMoreEnd(false);
        } else {
            goodsAdapter.loadMoreComplete();
        }
        // Only a first-page load stops the refresh spinner; load-more uses the adapter's footer
        // instead.
        if (isFirstPage) {
            mSrlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showActivityDialog(IsShowActivityDialogBean activityDialogBean) {
        // At most one popup is shown, built from the first list entry; a null or empty list shows
        // nothing. Tapping outside dismisses it.
        if (activityDialogBean.getPopupList() != null && activityDialogBean.getPopupList().size() > 0) {
            ActivityDialog.newInstance(activityDialogBean.getPopupList().get(0))
                    .setOutCancel(true)
                    .show(getChildFragmentManager());
        }
    }

    @Override
    public void requestFail(String msg) {
        super.requestFail(msg);
        // Any failed request also stops the refresh spinner, so a failed pull-to-refresh does not
        // keep spinning.
        mSrlRefresh.setRefreshing(false);
    }
}
