/*
 * Shows a paged list of goods for the category ids given at creation. loadGoodsList asks the
 * presenter for a page, and the view contract exposes getCategoryIds and getPageIndex for that
 * request. Results arrive in showGoodsList, which replaces or appends depending on isRefresh.
 * Load-more advances pageNo and clears isRefresh, while refreshGoods resets pageNo to 1 and sets
 * isRefresh, so the two share that state to tell showGoodsList what to do.
 */
package com.ralvivik.fbdstore.shop.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.adapter.shop.IndexGoodsAdapter;
import com.ralvivik.fbdstore.base.BaseFragment;
import com.ralvivik.fbdstore.base.Constants;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.decoration.DividerDecoration;
import com.ralvivik.fbdstore.entity.shop.ShopGoodsBean;
import com.ralvivik.fbdstore.shop.contract.GoodsListContract;
import com.ralvivik.fbdstore.shop.presenter.GoodsListPresenter;
import com.ralvivik.fbdstore.shop.view.activity.GoodsDetailActivity;
import com.ralvivik.fbdstore.utils.DensityUtils;
import com.ralvivik.fbdstore.widget.loadmoreview.CustomLoadMoreView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Description 首页商品列表页FragmentUI
 */

public class IndexGoodsListFragment extends BaseFragment implements GoodsListContract.GoodsListView {

    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    /**
     * 1-based page number that the next loadGoodsList asks for.
     */
    private int pageNo = 1;
    private IndexGoodsAdapter adapter;
    private ArrayList<Integer> classifyIds;
    /**
     * Starts true so the first page replaces the empty adapter list rather than appending to it.
     */
    private boolean isRefresh = true;
    /**
     * Set when this list pauses Glide while scrolling, so an idle state resumes requests only
     * after a pause made here.
     */
    private boolean glidePaused = false;

    @Override
    protected Presenter createPresenter() {
        return createGoodsListPresenter();
    }

    /**
     * 首页商品列表页FragmentUI
     *
     * @param classifyIds 二级分类Ids
     */
    public static IndexGoodsListFragment newInstance(ArrayList<Integer> classifyIds) {
        // The ids go into the arguments Bundle and are read back by initViews; a per-category list
        // carries one id, the 全部 list may carry several.
        IndexGoodsListFragment fragment = new IndexGoodsListFragment();
        Bundle args = new Bundle();
        args.putIntegerArrayList("intent_index_product_classify_id", classifyIds);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A subclass may override this, but the calls below cast presenter to
     * GoodsListContract.GoodsListPresenter.
     */
    protected GoodsListContract.GoodsListPresenter createGoodsListPresenter() {
        return new GoodsListPresenter(this);
    }

    @Override
    protected void initViews(View view) {
        // Null if the arguments hold no list under this key.
        classifyIds = getArguments().getIntegerArrayList("intent_index_product_classify_id");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        ((GoodsListContract.GoodsListPresenter) presenter).loadGoodsList();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        adapter = new IndexGoodsAdapter(new ArrayList<ShopGoodsBean.DataBean.ListBean>());
        // canScrollVertically returns false, so the RecyclerView itself does not scroll
        // vertically.
        mRvGoods.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A 20dp divider follows every item, the last one included.
        mRvGoods.addItemDecoration(new DividerDecoration.Builder().setHeight(DensityUtils
                .dp2px(context, 20.0F)).setIncludeLast(true).build());
        mRvGoods.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Flag and page are set before the request, so after page 1 the request for page 2
                // is appended rather than replacing.
                isRefresh = false;
                pageNo++;
                ((GoodsListContract.GoodsListPresenter) presenter).loadGoodsList();
            }
        }, mRvGoods);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The item is read from the fragment's own adapter; its product number selects the
            // detail page.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 商品详情
                GoodsDetailActivity.toGoodsDetailActivity(context,
                        IndexGoodsListFragment.this.adapter.getItem(position).getProductNo());
            }
        });

        // 滚动时暂停图片加载, 停止后恢复
        mRvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging or settling pauses all Glide requests for this context; going idle
                // resumes them only if this listener paused them.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    glidePaused = true;
                    Glide.with(context).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (glidePaused) {
                        Glide.with(context).resumeRequests();
                    }
                    glidePaused = false;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_goods_list;
    }

    @Override
    public ArrayList<Integer> getCategoryIds() {
        return classifyIds;
    }

    @Override
    public int getPageIndex() {
        return pageNo;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showGoodsList(List<ShopGoodsBean.DataBean.ListBean> list) {
        // A load-more at pageNo 3 appends to the two pages shown, while a refresh replaces them
        // with page 1.
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // A short page is taken as the last one: with a pageSize of 10, a page of 7 ends
        // load-more, while a full page of 10 leaves it on for the next page.
        if (list.size() < Constants.AppConstants.pageSize) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 刷新
     */
    public void refreshGoods() {
        // Paging and flag are reset before the request so the answer replaces the list with page
        // 1; IndexClassifyFragment calls this for the visible list on pull-to-refresh.
        pageNo = 1;
        isRefresh = true;
        ((GoodsListContract.GoodsListPresenter) presenter).loadGoodsList();
    }
}
