/*
 * Shows one product's detail page and starts buying it. initView reads the product number from the
 * intent, plus the head record number and regiment id when the H5 flag is set. initData then asks
 * the presenter for the detail, the evaluation list and the evaluation count. The presenter reads
 * its request values back through the getters and answers through the ...Succ and goodsCheckFail
 * callbacks. getGoodsDetailSucc fills the page and sets activityProduct, which later decides
 * whether the buy dialog's choice goes to checkGoodsStock or straight to createOrder; both order
 * callbacks open the confirm order screen.
 */
package com.ralvivik.fbdstore.shop.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.adapter.shop.GoodsDetailImageAdapter;
import com.ralvivik.fbdstore.adapter.shop.GoodsEvaluateListAdapter;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.shop.CreateOrderResultBean;
import com.ralvivik.fbdstore.entity.shop.EvaluateNumBean;
import com.ralvivik.fbdstore.entity.shop.GoodsDetailBean;
import com.ralvivik.fbdstore.entity.shop.GoodsEvaluateBean;
import com.ralvivik.fbdstore.mine.view.activity.LoginActivity;
import com.ralvivik.fbdstore.shop.contract.GoodsDetailContract;
import com.ralvivik.fbdstore.shop.presenter.GoodsDetailPresenter;
import com.ralvivik.fbdstore.utils.GlideImageLoader;
import com.ralvivik.fbdstore.utils.ImageUtils;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.ralvivik.fbdstore.utils.SpUtils;
import com.ralvivik.fbdstore.widget.dialog.BaseDialogFragment;
import com.ralvivik.fbdstore.widget.dialog.CommonDialog;
import com.ralvivik.fbdstore.widget.dialog.SelectBuyTypeDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 商品详情界面
 *
 */

public class GoodsDetailActivity extends BaseActivity implements
        GoodsDetailContract.GoodsDetailView {
    /**
     * Each bound field is assigned by GoodsDetailActivity_ViewBinding from the layout and set back
     * to null by its unbind.
     */
    @BindView(R.id.goods_detail_banner)
    Banner mGoodsDetailBanner;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    Toolbar mTlToolbar;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_introduction)
    TextView mTvGoodsIntroduction;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_num_limit)
    TextView mTvNumLimit;
    @BindView(R.id.iv_merchant)
    ImageView mIvMerchant;
    @BindView(R.id.tv_merchant_name)
    TextView mTvMerchantName;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R.id.tv_mail)
    TextView mTvMail;
    @BindView(R.id.tv_evaluate_num)
    TextView mTvEvaluateNum;
    @BindView(R.id.tv_look_more_evaluate)
    TextView mTvLookMoreEvaluate;
    @BindView(R.id.rv_evaluate)
    RecyclerView mRvEvaluate;
    @BindView(R.id.view_evaluate_line)
    View mViewEvaluateLine;
    @BindView(R.id.ll_goods_detail)
    LinearLayout mLlGoodsDetail;

    //商品编号
    private String goodsNo;
    //是否是从h5活动界面进入
    private boolean fromH5;
    //活动id
    private int regimentId;
    //团首订单编号
    private String headRecordNo;
    //商品详情图片
    private GoodsDetailImageAdapter imageAdapter;
    //评价列表适配器
    private GoodsEvaluateListAdapter evaluateAdapter;
    //选择购物方式自定义对话框
    private SelectBuyTypeDialog buyTypeDialog;
    //商品详情
    private GoodsDetailBean goodsDetail;
    //如果是普通商品，该字段表示取货方式。如果是活动商品，该字段没有意义
    private int pickUpType;
    //如果是普通商品，该字段表示商品购买数量。如果是活动商品，该字段没有意义
    private int buyNum;
    //判断该商品是否是活动商品
    private boolean activityProduct;

    /**
     * Delegates to createGoodsDetailPresenter so a subclass can supply another implementation;
     * every later cast of presenter assumes it is a GoodsDetailContract.GoodsDetailPresenter.
     */
    @Override
    protected Presenter createPresenter() {
        return createGoodsDetailPresenter();
    }

    protected GoodsDetailContract.GoodsDetailPresenter createGoodsDetailPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        mTlToolbar.setBackgroundColor(Color.TRANSPARENT);
        // Keys here must match the ones toGoodsDetailActivity writes; the short launcher never
        // sets the H5 flag, so it reads false and headRecordNo stays null with regimentId 0.
        Intent intent = getIntent();
        goodsNo = intent.getStringExtra("intent_goods_no");
        fromH5 = intent.getBooleanExtra("intent_is_from_h5", false);
        if (fromH5) {
            headRecordNo = intent.getStringExtra("intent_head_record_no");
            regimentId = intent.getIntExtra("intent_regiment_id", 0);
        }
        //加中划线
        mTvOriginalPrice.getPaint().setFlags(mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void initData() {
        // One loading indicator covers three requests; in this class only getGoodsDetailSucc,
        // goodsCheckFail and the order callbacks dismiss it, the two evaluation callbacks do not.
        showLoading();
        ((GoodsDetailContract.GoodsDetailPresenter) presenter).loadGoodsDetail();
        ((GoodsDetailContract.GoodsDetailPresenter) presenter).loadEvaluateList();
        ((GoodsDetailContract.GoodsDetailPresenter) presenter).loadEvaluateTotalNum();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto play is resumed here and paused in onStop so the banner only cycles while the
        // screen is visible; initBanner also starts it once the images arrive.
        mGoodsDetailBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGoodsDetailBanner.stopAutoPlay();
    }

    @OnClick({R.id.iv_back, R.id.tv_buy, R.id.tv_look_more_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //购买商品
            case R.id.tv_buy:
                // A non-empty stored "cookie" is taken as a logged-in user; without it the login
                // screen opens and no dialog is built.
                if (TextUtils.isEmpty(SpUtils.getInstance().getString("cookie"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // The dialog is built once, with whatever goodsDetail holds at that moment,
                    // and the same instance and listener are reused on later taps.
                    if (buyTypeDialog == null) {
                        buyTypeDialog = (SelectBuyTypeDialog) SelectBuyTypeDialog.newInstance(goodsDetail)
                                //设置为底部显示
                                .setGravity(Gravity.BOTTOM)
                                //设置动画
                                .setAnimStyle(R.style.dialog_down_to_top)
                                .setOnViewClickListener(new BaseDialogFragment.OnViewClickListener() {
                                    @Override
                                    public void onViewClick(int viewId, Map<String, Object> params) {
                                        // The map values are unboxed to int and must be stored
                                        // before the request, because the presenter reads them
                                        // back through getPickUpType and getBuyNum.
                                        pickUpType = (int) params.get("pickupType");
                                        buyNum = (int) params.get("intent_goods_num");
                                        showLoading();
                                        //活动商品与普通商品走不同的下单接口
                                        if (activityProduct) {
                                            ((GoodsDetailContract.GoodsDetailPresenter) presenter).checkGoodsStock();
                                        } else {
                                            ((GoodsDetailContract.GoodsDetailPresenter) presenter).createOrder();
                                        }
                                    }
                                });
                    }
                    buyTypeDialog.show(getSupportFragmentManager());
                }
                break;
            //查看用户评价
            case R.id.tv_look_more_evaluate:
                // goodsNo is passed on and read by the evaluation list as its product number.
                GoodsEvaluateListActivity.toGoodsEvaluateListActivity(context, goodsNo);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化banner
     */
    private void initBanner(List<String> list) {
        //设置指示器位置
        mGoodsDetailBanner.setIndicatorGravity(6);
        //设置图片加载器
        mGoodsDetailBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mGoodsDetailBanner.setImages(list);
        //banner设置方法全部调用完毕时最后调用
        mGoodsDetailBanner.start();
        // Called after start so auto play begins as soon as the images are set, without waiting
        // for the next onStart.
        mGoodsDetailBanner.startAutoPlay();
    }

    /**
     * The getters below are how the presenter obtains request parameters; the H5 values are only
     * meaningful when the intent carried the H5 flag.
     */
    @Override
    public String getGoodsNo() {
        return goodsNo;
    }

    @Override
    public int getPickUpType() {
        return pickUpType;
    }

    @Override
    public int getBuyNum() {
        return buyNum;
    }

    @Override
    public String getHeadRecordNo() {
        return headRecordNo;
    }

    @Override
    public int getRegimentId() {
        return regimentId;
    }

    @Override
    public void getGoodsDetailSucc(GoodsDetailBean goodsDetailBean) {
        // Closes the loading shown by initData once the detail has arrived.
        dismissLoading();

        //是否是活动商品,活动商品走下单流程不同
        activityProduct = goodsDetailBean.isActivityProduct();

        //设置商家名称
        mTvMerchantName.setText(goodsDetailBean.getProduct().getMerchantName());

        //设置商家图片
        Glide.with(context)
                .load(goodsDetailBean.getMerchantPic())
                .into(mIvMerchant);

        // Kept for the buy dialog, which is created from this bean on the first buy tap.
        this.goodsDetail = goodsDetailBean;

        //是否包邮
        if (goodsDetailBean.getProduct().isShipping()) {
            mTvMail.setVisibility(View.VISIBLE);
        } else {
            mTvMail.setVisibility(View.GONE);
        }

        //商品详情轮播图
        initBanner(Arrays.asList(goodsDetailBean.getProduct().getProductUrl().split(",")));
        //商品现价
        mTvGoodsPrice.setText("￥" + MoneyUtils.formatMoney(goodsDetailBean.getProduct().getProductMoney()));
        //商品名称
        mTvGoodsName.setText(goodsDetailBean.getProduct().getProductName());
        //商品介绍
        mTvGoodsIntroduction.setText(goodsDetailBean.getProduct().getProductIntroduction());
        //商品限购
        mTvNumLimit.setText("每人限购" + goodsDetailBean.getProduct().getPurchasingNumber()
                + goodsDetailBean.getProduct().getPurchasingDscribe());
        //商品原价
        mTvOriginalPrice.setText("￥" + MoneyUtils.formatMoney(goodsDetailBean.getProduct().getShowMoney()));

        //判断商品是否可买
        if (goodsDetailBean.getIsAllowBuy() == 0) {
            // Value 0 greys out and disables the button; value 1 restores the buy background and
            // text but does not call setEnabled; any other value leaves the button as laid out.
            mTvBuy.setBackgroundColor(ContextCompat.getColor(context, R.color.color999999));
            mTvBuy.setText("今日商品已售罄");
            mTvBuy.setEnabled(false);
        } else if (goodsDetailBean.getIsAllowBuy() == 1) {
            mTvBuy.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_goods_detail_buy_button_bg));
            mTvBuy.setText("立即购买");
        }


        // productDetails is a comma-separated list; "a.jpg,b.jpg" yields two entries and takes the
        // RecyclerView branch, while an empty string still splits into one empty entry and takes
        // the single image branch.
        initDetailImages(Arrays.asList(goodsDetailBean.getProduct().getProductDetails().split(",")));
    }

    /**
     * 判断商品是否已经库存不足
     */
    @Override
    public void goodsCheckFail(String message) {
        // Closes the loading from the buy flow before offering the continue-buying dialog with the
        // presenter's message.
        dismissLoading();
        // Tapping tv_submit shows loading and always calls createOrder, whatever
        // activityProduct holds; other buttons only close the dialog.
        CommonDialog.newInstance("", message, "继续购买")
                .setMargins(43, true)
                .show(getSupportFragmentManager())
                .setOnViewClickListener(new BaseDialogFragment.OnViewClickListener() {
                    @Override
                    public void onViewClick(int viewId, Map<String, Object> params) {
                        if (viewId == R.id.tv_submit) {
                            showLoading();
                            //这里走活动订单接口
                            ((GoodsDetailContract.GoodsDetailPresenter) presenter).createOrder();
                        }
                    }
                });
    }

    /**
     * 初始化商品详情图片
     */
    private void initDetailImages(List<String> list) {
        //图片大于1张，使用RecyclerView加适配器，否则线性布局添加ImageView
        if (list.size() > 1) {
            // A new view is appended to mLlGoodsDetail on each call, so calling this twice would
            // show the detail images twice.
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mLlGoodsDetail.addView(recyclerView);
            imageAdapter = new GoodsDetailImageAdapter(list);
            // Returning false from canScrollVertically means the list itself never scrolls
            // vertically.
            recyclerView.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    //使RecyclerView不可竖向滚动
                    return false;
                }
            });
            recyclerView.setAdapter(imageAdapter);
        } else if (list.size() == 1) {
            //商品详情使用ImageView展示
            final ImageView imageView = new ImageView(context);
            // FIT_XY with adjustViewBounds and a wrap_content height lets the view take the
            // bitmap's aspect ratio at full width.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            mLlGoodsDetail.addView(imageView);
            //获取图片后设置
            Glide.with(context)
                    .asBitmap()
                    .load(list.get(0))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            //处理图片后再显示
                            ImageUtils.processBitmap(resource, new ImageUtils.BitmapCallback() {
                                @Override
                                public void onBitmapReady(Bitmap newBitmap) {
                                    // The processed bitmap arrives through a callback, which is
                                    // why the ImageView is captured as a final local.
                                    imageView.setImageBitmap(newBitmap);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * 创建普通订单成功回调
     */
    @Override
    public void createOrderSucc(CreateOrderResultBean createOrderResultBean) {
        // Plain and activity orders end on the same confirm order screen; only the presenter call
        // that led here differs.
        dismissLoading();
        ConfirmOrderActivity.toConfirmOrderActivity(context, createOrderResultBean);
    }

    /**
     * 创建活动订单成功回调
     */
    @Override
    public void createActivityOrderSucc(CreateOrderResultBean createOrderResultBean) {
        dismissLoading();
        ConfirmOrderActivity.toConfirmOrderActivity(context, createOrderResultBean);
    }

    @Override
    public void getEvaluateTotalNumSucc(EvaluateNumBean evaluateNumBean) {
        // The total is inserted as text, so whatever getTotalComent returns appears between the
        // brackets.
        mTvEvaluateNum.setText(String.format("用户评价(%s)", evaluateNumBean.getTotalComent()));
    }

    /**
     * 获取评价列表
     */
    @Override
    public void getEvaluateListSucc(GoodsEvaluateBean evaluateBean) {
        // A null bean hides the separator line and leaves the list untouched; a non-null one
        // builds a fresh adapter and a non-scrolling layout manager on every call.
        if (evaluateBean != null) {
            mViewEvaluateLine.setVisibility(View.VISIBLE);
            evaluateAdapter = new GoodsEvaluateListAdapter(evaluateBean.getData().getList());
            mRvEvaluate.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    //使RecyclerView不可竖向滚动
                    return false;
                }
            });
            mRvEvaluate.setAdapter(evaluateAdapter);
        } else {
            mViewEvaluateLine.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the detail for a plain product; no H5 extras are written.
     */
    public static void toGoodsDetailActivity(Context context, String goodsNo) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("intent_goods_no", goodsNo);
        context.startActivity(intent);
    }

    /**
     * Writes all four extras; initView reads the last two only because fromH5 is stored alongside
     * them.
     */
    public static void toGoodsDetailActivity(Context context, String goodsNo, boolean fromH5, String headRecordNo, int regimentId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("intent_goods_no", goodsNo);
        intent.putExtra("intent_is_from_h5", fromH5);
        intent.putExtra("intent_head_record_no", headRecordNo);
        intent.putExtra("intent_regiment_id", regimentId);
        context.startActivity(intent);
    }
}
