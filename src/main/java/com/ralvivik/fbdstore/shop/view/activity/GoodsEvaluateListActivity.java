/*
 * Shows one product's evaluations in pages, with pull-to-refresh and load-more. A refresh sets
 * page to 1 and refreshing to true, and a load-more request sets refreshing to false and
 * increments page. The presenter reads productNo and page through the getters and answers through
 * getEvaluateListSucc or requestFail. refreshing decides whether a response replaces or extends
 * the list, and the adapter is created on the first response, whether it succeeds or fails.
 */
package com.ralvivik.fbdstore.shop.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.adapter.shop.GoodsEvaluateListAdapter;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Constants;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.decoration.DividerDecoration;
import com.ralvivik.fbdstore.entity.shop.GoodsEvaluateBean;
import com.ralvivik.fbdstore.shop.contract.EvaluateContract;
import com.ralvivik.fbdstore.shop.presenter.GoodsEvaluatePresenter;
import com.ralvivik.fbdstore.utils.DensityUtils;
import com.ralvivik.fbdstore.widget.AutoSwipeRefreshView;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表界面
 *
 */

public class GoodsEvaluateListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, EvaluateContract.EvaluateView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.rv_evaluate)
    RecyclerView mRvEvaluate;
    @BindView(R.id.srl_refresh)
    AutoSwipeRefreshView mSrlRefresh;

    //商品编号
    private String productNo;
    //评价列表适配器
    private GoodsEvaluateListAdapter evaluateAdapter;
    //是否是刷新，下拉刷新为true，加载更多为false
    private boolean refreshing = true;
    //当前页码
    private int page = 1;

    @Override
    protected Presenter createPresenter() {
        return createEvaluatePresenter();
    }

    protected EvaluateContract.EvaluatePresenter createEvaluatePresenter() {
        return new GoodsEvaluatePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_evaluate_list;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("评价");
        mSrlRefresh.setOnRefreshListener(this);
        // Uses the same extra key that toGoodsEvaluateListActivity writes; without it productNo is
        // null.
        productNo = getIntent().getStringExtra("intent_goods_no");
    }

    @Override
    protected void initData() {
        mSrlRefresh.autoRefresh();
    }

    @Override
    public void onRefresh() {
        // Both values are reset before the request because the presenter reads the page through
        // getPage while building it.
        page = 1;
        refreshing = true;
        ((EvaluateContract.EvaluatePresenter) presenter).loadEvaluateList();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter(List<GoodsEvaluateBean.DataBean.ListBean> list) {
        // Only called while evaluateAdapter is null, so the divider decoration, 1dp high and inset
        // 15dp on each side, is added once.
        evaluateAdapter = new GoodsEvaluateListAdapter(list);
        mRvEvaluate.setLayoutManager(new LinearLayoutManager(context));
        mRvEvaluate.addItemDecoration(new DividerDecoration.Builder()
                .setHeight(DensityUtils.dp2px(context, 1))
                .setColor(ContextCompat.getColor(context,R.color.colorE8E8E8))
                .setLeftInset(DensityUtils.dp2px(context,15))
                .setRightInset(DensityUtils.dp2px(context,15))
                .build());
        mRvEvaluate.setAdapter(evaluateAdapter);

        //设置加载更多
        evaluateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request so the presenter asks for the next
                // one, e.g. page 2 after the first page has loaded.
                refreshing = false;
                page++;
                ((EvaluateContract.EvaluatePresenter)presenter).loadEvaluateList();
            }
        }, mRvEvaluate);
    }

    @Override
    public String getProductNo() {
        return productNo;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void getEvaluateListSucc(GoodsEvaluateBean evaluateBean) {
        // The refresh spinner is stopped for any response, including a load-more response.
        if (mSrlRefresh.isRefreshing()) {
            mSrlRefresh.setRefreshing(false);
        }
        List<GoodsEvaluateBean.DataBean.ListBean> list
                = evaluateBean.getData().getList();

        // On the first response the adapter is built around this list, and the branch below then
        // sets the same list again.
        if (evaluateAdapter == null) {
            initAdapter(list);
        }

        //刷新数据
        if (refreshing) {
            evaluateAdapter.setNewData(list);
        } else {
            //加载更多数据
            evaluateAdapter.addData(list);
        }

        //判断是否还有更多数据加载，少于默认请求条数20代表没有更多数据了
        if (list.size() < Constants.AppConstants.pageSize) {
            // A short page, e.g. 12 items, marks the end; after a refresh the end footer is
            // hidden, after a load-more it stays visible.
            evaluateAdapter.loadMoreEnd(refreshing);
        } else {
            // A full page leaves load-more enabled for the next page.
            evaluateAdapter.loadMoreComplete();
        }

    }

    /**
     * 请求数据失败，停止刷新
     */
    @Override
    public void requestFail(String errorMsg) {
        // A failed refresh only stops the spinner; page stays 1 and the next pull requests it
        // again.
        super.requestFail(errorMsg);
        mSrlRefresh.setRefreshing(false);
        //评价为空此时适配器为空
        if (evaluateAdapter == null) {
            // An empty adapter is installed so the list and its load-more listener exist even when
            // the first request fails.
            initAdapter(new ArrayList<>());
        } else if (!refreshing) {
            // A failed next page is asked for again, from the footer.
            page--;
            // With page already reduced, e.g. from 3 back to 2, the footer's retry increments it
            // again and asks for page 3 once more.
            evaluateAdapter.loadMoreFail();
        }

    }

    /**
     * Writes the product number under the key initView reads.
     */
    public static void toGoodsEvaluateListActivity(Context context, String productNo) {
        Intent intent = new Intent(context, GoodsEvaluateListActivity.class);
        intent.putExtra("intent_goods_no", productNo);
        context.startActivity(intent);
    }
}
