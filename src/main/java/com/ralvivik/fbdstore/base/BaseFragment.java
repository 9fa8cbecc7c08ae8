/*
 * Base for presenter-backed fragments: onCreate stores the host context and activity and builds
 * the presenter, onCreateView inflates the subclass layout, binds views with ButterKnife and runs
 * initViews, and onViewCreated then runs initData, so data loading always sees bound views.
 * Teardown mirrors this: subscriptions are disposed and bindings released in onDestroyView, and
 * the presenter is detached only in onDestroy. Loading indicators are handed to the host when it
 * is a BaseActivity.
 */
package com.ralvivik.fbdstore.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<T extends Presenter> extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseView {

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
        // Created once per fragment instance in onCreate, so the same presenter survives view
        // recreation; subclasses return theirs from createPresenter.
        presenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are disposed before unbinding, so pending work stops before the bound view
        // fields are cleared.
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
        // Any other host makes this a no-op.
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
        // Only hides the loading indicator; msg is not used at this level.
        dismissLoading();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initViews(View rootView);

    protected abstract T createPresenter();

    protected abstract void initData();
}
