/*
 * Shows a list of plain strings: each row uses the item_ppw_list layout, and its string is written
 * into the tv_content text view.
 */
package com.ralvivik.fbdstore.adapter.auth;

import android.support.annotation.Nullable;

import com.shop.fbdstore.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PpwListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PpwListAdapter(@Nullable List<String> data) {
        super(R.layout.item_ppw_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindText(helper, item);

    }

    /**
     * Protected, so a subclass can change how the text is bound while convert keeps calling it.
     */
    protected void bindText(BaseViewHolder helper, String content) {
        helper.setText(R.id.tv_content, content);

    }
}
