/*
 * Lists transaction records, giving each row a title and a signed amount from its order type, a
 * status label and a formatted creation time. MoneyUtils formats the amounts and DateUtils the
 * times, while this adapter chooses only the sign and the texts.
 */
package com.ralvivik.fbdstore.adapter.mine;

import android.support.annotation.Nullable;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.entity.mine.TransactionRecordBean;
import com.ralvivik.fbdstore.utils.DateUtils;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** 交易记录
 * 
 */
public class TransactionRecordAdapter extends BaseQuickAdapter<TransactionRecordBean.DataBean.ListBean, BaseViewHolder> {
    public TransactionRecordAdapter(@Nullable List<TransactionRecordBean.DataBean.ListBean> data) {
        super(R.layout.item_transaction_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecordBean.DataBean.ListBean item) {
        bindRecord(helper, item);
    }

    protected void bindRecord(BaseViewHolder helper, TransactionRecordBean.DataBean.ListBean item) {

        // Types 1, 7 and 9 (top-up, activity reward, refund) get a plus sign, and types 2 to 6 get
        // a minus sign. For example, type 2 shows 提现 as the title and "-" in front of whatever
        // formatMoney returns for the pay amount.
        switch (item.getPayOrderType()) {
            case 1:// 1、充值
                helper
                        .setText(R.id.tv_title, "充值")
                        .setText(R.id.tv_money, "+" + MoneyUtils.formatMoney(item.getPayMoney()));
                break;
            case 2:// 2、提现
                helper
                        .setText(R.id.tv_title, "提现")
                        .setText(R.id.tv_money, "-" + MoneyUtils.formatMoney(item.getPayMoney()));
                break;
            case 3:// 3、余额支付
                helper
                        .setText(R.id.tv_title, "余额支付")
                        .setText(R.id.tv_money, "-" + MoneyUtils.formatMoney(item.getPayMoney()));
                break;
            case 4:// 4、订单支付
                helper
                        .setText(R.id.tv_title, "订单支付")
                        .setText(R.id.tv_money, "-" + MoneyUtils.formatMoney(item.getPayMoney()));
                break;
            case 5:// 5、展期费
                helper
                        .setText(R.id.tv_title, "展期费")
                        .setText(R.id.tv_money, "-" + MoneyUtils.formatMoney(item.getPayMoney()));
                break;
            case 6:// 6、邮费
                helper
                        .setText(R.id.tv_title, "邮费")
                        .setText(R.id.tv_money, "-" + MoneyUtils.formatMoney(item.getPayMoney()));
                break;
            case 7:// 7、活动奖励
                helper
                        .setText(R.id.tv_title, "活动奖励")
                        .setText(R.id.tv_money, "+" + MoneyUtils.formatMoney(item.getPayMoney()));
                break;
            case 9:// 9、退款
                helper
                        .setText(R.id.tv_title, "退款")
                        .setText(R.id.tv_money, "+" + MoneyUtils.formatMoney(item.getPayMoney()));
                break;
        }

        // Only 3, 4 and 5 have their own labels (success, failure, cancelled); any other status
        // value falls to the default and reads as 处理中, in progress.
        switch (item.getStatus()) {
            case 3:// 3、交易成功
                helper.setText(R.id.tv_status, "交易成功");
                break;
            case 4:// 4、交易失败
                helper.setText(R.id.tv_status, "交易失败");
                break;
            case 5:// 5、已取消
                helper.setText(R.id.tv_status, "已取消");
                break;
            default:// 处理中
                helper.setText(R.id.tv_status, "处理中");
                break;
        }

        // Set on every bind whichever type and status branches ran, so the time always matches the
        // current item.
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.getCreateTime()));
    }

}
