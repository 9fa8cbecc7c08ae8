/*
 * Fragment base like BaseFragment but with deferred data loading: initData runs only once the view
 * is built and the fragment has been marked visible through setUserVisibleHint, whichever comes
 * last. Both flags are cleared after loading, so a later visibility hint alone does not reload;
 * onCreateView must run again first. The inflated root view is kept across view recreations and
 * rebound each time.
 */
package com.ralvivik.fbdstore.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class LazyFragment<T extends Presenter> extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseView {

    protected boolean isVisibleToUser = false;
    protected boolean isViewPrepared = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; then the load waits until the view is ready.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            this.lazyLoadIfReady();
        } else {
            this.isVisibleToUser = false;
        }
    }

    protected Context context;

    protected Unbinder unbinder;
    protected View rootView;

    protected Activity activity;

    protected T presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        activity = getActivity();
        presenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated only the first time; later calls reuse the same view tree and bind it again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        initViews(rootView);
        // Marking the view ready here and then checking covers a visibility hint that arrived
        // earlier.
        isViewPrepared = true;
        lazyLoadIfReady();
        return rootView;
    }

    private void lazyLoadIfReady() {
        // Example: hint true first (visible=true, prepared=false, nothing loads), then
        // onCreateView sets prepared=true and initData runs; both flags reset to false, so
        // switching away and back calls initData again only after a fresh onCreateView.
        if (isViewPrepared && isVisibleToUser) {
            initData();
            isViewPrepared = false;
            isVisibleToUser = false;
        }
    }

    @Override
    public void onDestroyView() {
        // Same teardown as BaseFragment: dispose subscriptions, then release bindings.
        if (presenter != null) {
            presenter.unsubscribe();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public Context provideContext() {
        return context;
    }

    @Override
    public void showLoading() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
    }

    @Override
    public void dismissLoading() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading();
        }
    }

    @Override
    public void requestFail(String msg) {
        dismissLoading();
    }

    private Integer pageIndex;

    protected void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        // Each call replaces the counter with a new one starting at 1 instead of resetting the old
        // object.
        this.pendingCount = new AtomicInteger(1);
    }

    protected AtomicInteger pendingCount;
    private AlertDialog alertDialog;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initViews(View rootView);

    protected abstract T createPresenter();

    protected abstract void initData();
}
