package com.ralvivik.fbdstore.widget.loadmoreview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.shop.fbdstore.R;

/**
 * The lists' load-more footer: loading, load failed (tap to retry) and no more data.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
