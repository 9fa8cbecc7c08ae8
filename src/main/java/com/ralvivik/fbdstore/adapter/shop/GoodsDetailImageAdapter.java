/*
 * Shows each list item as an image that Glide loads from the item's string into one row layout.
 * convert casts every item to String, so the list must hold only strings; any other type throws
 * ClassCastException when its row binds.
 */
package com.ralvivik.fbdstore.adapter.shop;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.shop.fbdstore.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 商品详情图片
 */
public class GoodsDetailImageAdapter extends BaseQuickAdapter {
    public GoodsDetailImageAdapter(@Nullable List data) {
        super(R.layout.item_goods_detail_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        loadImage(helper, (String) item);
    }

    protected void loadImage(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.iv_detail_image);
        // The target size is the view's measured size, which is 0 by 0 until the view has been
        // measured, and it is passed to override as it is.
        Glide.with(mContext).load(item).apply(new RequestOptions().override(img.getMeasuredWidth(), img.getMeasuredHeight())).into(img);
    }
}
