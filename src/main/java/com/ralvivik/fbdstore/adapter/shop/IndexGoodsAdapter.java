/*
 * Fills each home-page product row with several parts. Glide loads the first product image, and
 * the row shows the name, the introduction, the current price and a struck-through reference
 * price. Both prices are formatted by MoneyUtils and prefixed with the yuan sign. The adapter is
 * typed to the product bean, so convert passes items on with no cast.
 */
package com.ralvivik.fbdstore.adapter.shop;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.entity.shop.ShopGoodsBean;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 首页商品
 */
public class IndexGoodsAdapter extends BaseQuickAdapter<ShopGoodsBean.DataBean.ListBean, BaseViewHolder> {
    public IndexGoodsAdapter(@Nullable List data) {
        super(R.layout.item_index_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsBean.DataBean.ListBean item) {
        bindGoods(helper, item);
    }

    protected void bindGoods(BaseViewHolder helper, ShopGoodsBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods_img);
        // No size override is given, so Glide sizes the load from the view. A new load into a
        // reused view replaces that view's earlier request.
        Glide.with(mContext).load(item.getFirstProductUrl()).into(imageView);
        // The ￥ sign is joined in front of the already formatted amount. For example, if
        // formatMoney returns 12.50, the row shows ￥12.50.
        helper.setText(R.id.tv_goods_name, item.getProductName())
                .setText(R.id.tv_goods_introduction, item.getProductIntroduction())
                .setText(R.id.tv_goods_price, "￥" + MoneyUtils.formatMoney(item.getProductMoney()))
                .setText(R.id.tv_original_price, "￥" + MoneyUtils.formatMoney(item.getShowMoney()));
        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        // Set on every bind so reused rows keep the strike-through; the paint's other flags stay.
        tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
    }
}
