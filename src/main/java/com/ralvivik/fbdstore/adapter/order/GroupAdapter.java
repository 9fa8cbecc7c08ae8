/*
 * Lists the members of a group as rows, where each item is a display string written into the
 * mobile field. A non-empty string gets the default head image, and an empty string gets the
 * empty-slot head image, so empty entries can stand for seats not yet filled. Only the row at
 * layout position 0 shows the head marker.
 */
package com.ralvivik.fbdstore.adapter.order;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.shop.fbdstore.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public GroupAdapter( @Nullable List<String> data) {
        super(R.layout.item_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertMember(helper,item);
    }

    protected void convertMember(BaseViewHolder helper, String data){
        helper.setText(R.id.tv_mobile,data);
        // TextUtils.isEmpty treats both null and "" as empty, so either value picks the empty-slot
        // image.
        if (!TextUtils.isEmpty(data)){
            Glide.with(mContext)
                    .load(R.drawable.icon_defalut_head_img)
                    .into((ImageView) helper.getView(R.id.iv_user_head_image));
        }else{
            Glide.with(mContext)
                    .load(R.drawable.icon_empty_head_img)
                    .into((ImageView) helper.getView(R.id.iv_user_head_image));
        }

        // Both branches set the marker's visibility, so a recycled row that once sat at position 0
        // loses the marker when it is bound lower down.
        if (helper.getLayoutPosition()==0){
            helper.setGone(R.id.tv_head,true);
        }else{
            helper.setGone(R.id.tv_head,false);
        }
    }


}
