/*
 * Shows the picked review photos as a grid of at most five cells, one item per cell, each loaded
 * with Glide. An item whose image type is 1 draws the "add image" icon with its delete badge
 * hidden, and any other item draws its file path with the badge shown. Taps on the badge reach the
 * adapter's child-click listener, which owns removing the item.
 */
package com.ralvivik.fbdstore.adapter.order;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.entity.order.EvaluateImgDataBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EvaluateImgAdapter extends BaseQuickAdapter<EvaluateImgDataBean,BaseViewHolder> {
    public EvaluateImgAdapter( @Nullable List<EvaluateImgDataBean> data) {
        super(R.layout.item_evaluate_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateImgDataBean item) {
        convertImage(helper,item);
    }
    /**
     * Caps the row count at five no matter how many items are held, so 7 items show as 5 cells and
     * 3 items show as 3.
     */
    @Override
    public int getItemCount() {
        return  getData().size()<5?getData().size():5;
    }

    /**
     * Both branches set the delete badge's visibility, so a recycled cell never keeps the badge
     * state of its previous item.
     */
    protected void convertImage(BaseViewHolder helper, EvaluateImgDataBean data){
        if (data.getImgType()==1){
            Glide.with(mContext)
                    .load(R.drawable.icon_evaluate_add_img)
                    .into((ImageView) helper.getView(R.id.iv_evaluate_img));
            helper.setGone(R.id.iv_del,false);
        }else{
            Glide.with(mContext)
            .load(data.getPath())
            .into((ImageView) helper.getView(R.id.iv_evaluate_img));
            helper.setGone(R.id.iv_del,true);

        }
        // Registered on every cell, including the add cell whose badge is gone, so a hidden badge
        // simply never receives the tap.
        helper.addOnClickListener(R.id.iv_del);

    }


}
