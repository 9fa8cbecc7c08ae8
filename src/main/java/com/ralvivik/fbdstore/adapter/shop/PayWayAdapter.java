/*
 * Lists payment methods, one row per PayWayBean, and each row shows only the method's name.
 */
package com.ralvivik.fbdstore.adapter.shop;

import android.support.annotation.Nullable;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.entity.shop.PayWayBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 支付方式
 */
public class PayWayAdapter extends BaseQuickAdapter<PayWayBean, BaseViewHolder> {

    /**
     * The raw List is accepted without checks, so every element must be a PayWayBean or the row
     * fails with a cast error when it binds.
     */
    public PayWayAdapter(@Nullable List data) {
        super(R.layout.item_buy_goods_pay_way, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayWayBean item) {
        bindPayWay(helper, item);
    }

    protected void bindPayWay(BaseViewHolder helper, PayWayBean item) {
        helper.setText(R.id.tv_pay_way, item.getPayWayName());
    }
}
