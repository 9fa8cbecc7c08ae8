/*
 * Lists transaction records page by page in a pull-to-refresh RecyclerView. A refresh resets page
 * to 1 and sets refreshing. A load-more clears refreshing and advances page. Both then ask the
 * presenter to load, and the presenter can read the page number through getPage. getRecordSucc
 * replaces or appends the rows, decides from the page size whether more pages remain, and stops
 * the refresh spinner. Tapping a row opens the detail screen for that record's pay order number.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.adapter.mine.TransactionRecordAdapter;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Constants;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.TransactionRecordBean;
import com.ralvivik.fbdstore.mine.contract.TransactionRecordContract;
import com.ralvivik.fbdstore.mine.presenter.TransactionRecordPresenter;
import com.ralvivik.fbdstore.widget.AutoSwipeRefreshView;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 交易记录
 */
public class TransactionRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        TransactionRecordContract.TransactionRecordView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.srl_refresh)
    AutoSwipeRefreshView mSrlRefresh;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    /**
     * Page number to request next. It is 1-based and reset to 1 on every refresh.
     */
    private int page = 1;
    /**
     * True while the pending load is a refresh, false for a load-more. getRecordSucc uses it to
     * choose between replacing and appending.
     */
    private boolean refreshing = true;
    private TransactionRecordAdapter adapter;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * The base presenter field is cast to RecordPresenter in onRefresh and the load-more listener,
     * so an override must return that type.
     */
    protected TransactionRecordContract.RecordPresenter newPresenter() {
        return new TransactionRecordPresenter(this);
    }

    @Override
    protected void initView() {
        mSrlRefresh.setOnRefreshListener(this);
        mTvTitle.setText("交易记录");
    }

    @Override
    protected void initData() {
        // No direct presenter call here. Loading starts through the refresh view, whose listener
        // was registered in initView.
        mSrlRefresh.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_record;
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshing = true;
        ((TransactionRecordContract.RecordPresenter) presenter).loadRecords();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void getRecordSucc(List<TransactionRecordBean.DataBean.ListBean> list) {
        // The adapter and its listeners are created on the first successful load, not in initView.
        if (adapter == null) {
            initAdapter();
        }

        if (refreshing) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }

        // Fewer rows than a full page means this was the last page. For example, if pageSize were
        // 10, a reply with 4 rows ends loading more, while exactly 10 allows another load-more.
        // Passing refreshing hides the end footer when a refresh's first page is already short.
        if (list.size() < Constants.AppConstants.pageSize) {
            adapter.loadMoreEnd(refreshing);
        } else {
            adapter.loadMoreComplete();
        }

        // Also runs after a load-more, when no spinner is showing, so the check avoids a needless
        // reset.
        if (mSrlRefresh.isRefreshing()) {
            mSrlRefresh.setRefreshing(false);
        }
    }

    private void initAdapter() {
        adapter = new TransactionRecordAdapter(new ArrayList<>());
        mRvRecord.setLayoutManager(new LinearLayoutManager(context));
        mRvRecord.setAdapter(adapter);

        // Load-more uses the same presenter call as refresh; only the refreshing flag and page
        // differ.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refreshing = false;
                page++;
                ((TransactionRecordContract.RecordPresenter) presenter).loadRecords();
            }
        }, mRvRecord);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is named explicitly because the callback parameter
                // shadows it.
                TransactionRecordDetailActivity.toTransactionRecordDetailActivity(context, TransactionRecordActivity.this.adapter.getItem(position).getPayOrderNo());
            }
        });

    }
}
