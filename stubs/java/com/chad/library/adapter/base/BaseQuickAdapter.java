/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.github.CymChad:BaseRecyclerViewAdapterHelper),
 * which no registry serves for the android.support era: BaseQuickAdapter, only the members the app
 * calls, written from its calls. Each row inflates the given item layout and is bound through
 * convert; rows report taps and child taps; an empty view stands in for an empty list; a footer
 * asks for the next page when it comes into view, and again when tapped after a failed page.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int LOADING_VIEW = 0x00000222;
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private RecyclerView recyclerView;
    private FrameLayout emptyLayout;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener requestLoadMoreListener;
    private LoadMoreView loadMoreView = new SimpleLoadMoreView();
    /** A next page may be asked for; cleared by loadMoreEnd, set again by setNewData. */
    private boolean nextLoadEnable = false;
    /** A page has been asked for and not yet answered. */
    private boolean loading = false;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** The item at position, or null when position is outside the data. */
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (requestLoadMoreListener != null) {
            nextLoadEnable = true;
            loading = false;
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        boolean wasEmpty = mData.isEmpty();
        mData.addAll(newData);
        if (wasEmpty) {
            // The empty view or no footer was shown; everything changes.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
        }
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        if (mData.isEmpty()) {
            // The last row went; the footer goes with it and an empty view takes its place.
            notifyDataSetChanged();
            return;
        }
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    // ---- empty view ----

    /** Shown in place of the rows while the data is empty. Needs the adapter on its RecyclerView. */
    public void setEmptyView(int layoutResId) {
        if (recyclerView == null) {
            throw new IllegalStateException("please bind recyclerView first!");
        }
        View view = LayoutInflater.from(recyclerView.getContext())
                .inflate(layoutResId, recyclerView, false);
        setEmptyView(view);
    }

    public void setEmptyView(View emptyView) {
        boolean insert = false;
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            insert = true;
        }
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        if (lp != null) {
            layoutParams.width = lp.width;
            layoutParams.height = lp.height;
        }
        emptyLayout.setLayoutParams(layoutParams);
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        if (insert && getEmptyViewCount() == 1) {
            notifyDataSetChanged();
        }
    }

    private int getEmptyViewCount() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && mData.isEmpty() ? 1 : 0;
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.requestLoadMoreListener = listener;
        this.nextLoadEnable = true;
        this.loading = false;
        if (recyclerView != null && this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    /** The page asked for has arrived; the footer waits to ask for the next one. */
    public void loadMoreComplete() {
        boolean shown = getLoadMoreViewCount() == 1;
        loading = false;
        nextLoadEnable = true;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        if (shown) {
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /** There is no further page; gone hides the footer, otherwise it shows the end of the list. */
    public void loadMoreEnd(boolean gone) {
        boolean shown = getLoadMoreViewCount() == 1;
        loading = false;
        nextLoadEnable = false;
        loadMoreView.setLoadMoreEndGone(gone);
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        if (!shown) {
            return;
        }
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /** The page asked for did not arrive; the footer shows the failure, and a tap on it asks again. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** A page has been asked for and not yet answered. */
    public boolean isLoading() {
        return loading;
    }

    private int getLoadMoreViewCount() {
        if (requestLoadMoreListener == null || mData.isEmpty()) {
            return 0;
        }
        if (!nextLoadEnable && loadMoreView.isLoadEndGone()) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        return mData.size();
    }

    private void autoLoadMore() {
        if (getLoadMoreViewCount() == 0 || !nextLoadEnable
                || loadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (!loading) {
            loading = true;
            if (recyclerView != null) {
                // Not while the RecyclerView is laying out: the listener may change the data.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (requestLoadMoreListener != null) {
                            requestLoadMoreListener.onLoadMoreRequested();
                        }
                    }
                });
            } else {
                requestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
    }

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        if (position < mData.size()) {
            return 0;
        }
        return LOADING_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view;
        switch (viewType) {
            case EMPTY_VIEW:
                if (emptyLayout.getParent() instanceof ViewGroup) {
                    ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
                }
                view = emptyLayout;
                break;
            case LOADING_VIEW:
                view = loadMoreView.onCreateView(parent);
                break;
            default:
                view = mLayoutInflater.inflate(mLayoutResId, parent, false);
                break;
        }
        final K holder = (K) new BaseViewHolder(view);
        holder.setAdapter(this);
        if (viewType == LOADING_VIEW) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                        notifyItemChanged(getLoadMoreViewPosition());
                    }
                }
            });
        }
        if (viewType != EMPTY_VIEW && viewType != LOADING_VIEW) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                autoLoadMore();
                loadMoreView.convert(holder);
                break;
            default:
                convert(holder, getItem(position));
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
