/*
 * Shows each string in the list as a review image loaded by Glide, and makes each image open the
 * full-screen image screen when tapped. The tap handler passes every image of this adapter and the
 * tapped index, then sets the transition animation on the current activity. Items must be strings,
 * because convert casts each one.
 */
package com.ralvivik.fbdstore.adapter.shop;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.shop.view.activity.ImageActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 商品评价图片
 */
public class GoodsEvaluateImgAdapter extends BaseQuickAdapter {
    public GoodsEvaluateImgAdapter(@Nullable List data) {
        super(R.layout.item_evaluate_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindImage(helper, (String) item);
    }

    protected void bindImage(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.iv_evaluate_img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the tap happens, not when the row binds, so it
                // gives the row's current index. getData is copied into a new ArrayList before it
                // is handed over.
                ImageActivity.toImageActivity(mContext, new ArrayList<>(getData()), helper.getLayoutPosition());
                // This runs right after the activity is started, so the slide-in and stay
                // animations apply to that transition.
                App.getCurrentActivity().overridePendingTransition(R.anim.anim_image_activity_in, R.anim.anim_stay);
            }
        });
        // getWidth and getHeight are 0 before the view is laid out, and those values go to
        // override as they are.
        Glide.with(mContext).load(item).apply(new RequestOptions().override(img.getWidth(), img.getHeight())).into(img);
    }
}
