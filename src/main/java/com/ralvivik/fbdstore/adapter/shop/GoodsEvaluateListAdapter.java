/*
 * Binds each review row: phone, formatted date, formatted text and star rating. Then it sets up a
 * nested five-column grid of the review's pictures through GoodsEvaluateImgAdapter. A null picture
 * list becomes an empty list, so the grid always gets an adapter and shows no images in that case.
 */
package com.ralvivik.fbdstore.adapter.shop;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.entity.shop.GoodsEvaluateBean;
import com.ralvivik.fbdstore.utils.DateUtils;
import com.ralvivik.fbdstore.utils.StringUtils;
import com.ralvivik.fbdstore.widget.RatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 商品评价列表
 */
public class GoodsEvaluateListAdapter extends BaseQuickAdapter {

    public GoodsEvaluateListAdapter(@Nullable List data) {
        super(R.layout.item_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindEvaluate(helper, (GoodsEvaluateBean.DataBean.ListBean) item);
    }

    protected void bindEvaluate(BaseViewHolder helper, GoodsEvaluateBean.DataBean.ListBean item) {
        // The setText calls chain because each one returns the same holder.
        helper.setText(R.id.tv_mobile, item.getUserPhone())
                .setText(R.id.tv_evaluate_time, DateUtils.formatDate(item.getCreateTime()))
                .setText(R.id.tv_evaluate_content, StringUtils.formatText(item.getContent()));
        RatingBar ratingBar = helper.getView(R.id.rb_description);
        ratingBar.setStar(item.getProductDescriStar());
        //图片
        GoodsEvaluateImgAdapter adapter = item.getPictureUrl() != null ?
                new GoodsEvaluateImgAdapter(item.getPictureUrl()) : new GoodsEvaluateImgAdapter(new ArrayList<>());
        RecyclerView rv_image = helper.getView(R.id.rv_image);
        // The five-column grid turns off vertical scrolling, so it does not scroll on its own
        // inside the outer list row.
        rv_image.setLayoutManager(new GridLayoutManager(mContext, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new image adapter and a new layout manager are created on every bind. They replace
        // whatever a recycled row held before, so no images from an earlier review remain.
        rv_image.setAdapter(adapter);
    }
}
