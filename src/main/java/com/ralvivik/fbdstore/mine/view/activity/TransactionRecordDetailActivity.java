/*
 * Shows one transaction's details. It reads an order number from its launch intent, asks its
 * presenter to load the record, and when getDetailSucc receives the bean it fills in the status,
 * the signed amount, the time and a set of rows chosen by the payment order type. The presenter
 * comes from newPresenter and is held by BaseActivity; initData casts it back to the contract
 * type. The loading indicator shown in initData is dismissed when the detail arrives.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.TransactionRecordDetailBean;
import com.ralvivik.fbdstore.mine.contract.TransactionDetailContract;
import com.ralvivik.fbdstore.mine.presenter.TransactionRecordDetailPresenter;
import com.ralvivik.fbdstore.utils.DateUtils;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class TransactionRecordDetailActivity extends BaseActivity implements TransactionDetailContract.TransactionDetailView{

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_goods_name_tip)
    TextView mTvGoodsNameTip;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.cl_goods_name)
    ConstraintLayout mClGoodsName;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.ll_order_no)
    LinearLayout mLlOrderNo;
    @BindView(R.id.tv_withdraw_account)
    TextView mTvWithdrawAccount;
    @BindView(R.id.ll_withdraw_account)
    LinearLayout mLlWithdrawAccount;
    @BindView(R.id.tv_recharge_account)
    TextView mTvRechargeAccount;
    @BindView(R.id.ll_recharge_account)
    LinearLayout mLlRechargeAccount;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_serial_number)
    TextView mTvSerialNumber;
    @BindView(R.id.ll_serial_number)
    LinearLayout mLlSerialNumber;
    @BindView(R.id.ll_trading_hour)
    LinearLayout mLlTradingHour;


    /**
     * Set once in initView from the launch intent and read only through getOrderNo.
     */
    private String orderNo;

    /**
     * Starts the screen for the given order number; the extra key must match the one initView
     * reads, or orderNo ends up null.
     */
    public static void toTransactionRecordDetailActivity(Context context,String orderNo){
        Intent intent =new Intent(context,TransactionRecordDetailActivity.class);
        intent.putExtra("intent_order_no",orderNo);
        context.startActivity(intent);
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Subclasses may override this to supply another presenter, as long as it implements the
     * detail contract, because initData casts to that type.
     */
    protected TransactionDetailContract.TransactionDetailPresenter newPresenter() {
        return new TransactionRecordDetailPresenter(this);
    }

    @Override
    protected void  initView() {
        mTvTitle.setText("交易记录");
        // getStringExtra returns null when the extra is absent, and getOrderNo then hands that
        // null on.
        orderNo = getIntent().getStringExtra("intent_order_no");
    }

    @Override
    protected void initData() {
        showLoading();
        ((TransactionDetailContract.TransactionDetailPresenter) presenter).loadDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_record_detail;
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * 1.充值，2.提现，其他为普通消费
     */
    @Override
    public void getDetailSucc(TransactionRecordDetailBean detailBean) {
        dismissLoading();
        // Status codes map to text: 3 is success, 4 is failed, 5 is cancelled, and any other
        // value, including unknown codes, reads as processing.
        switch (detailBean.getTransactionDetail().getStatus()){
            case 3:mTvStatus.setText("交易成功");break;
            case 4:mTvStatus.setText("交易失败");break;
            case 5:mTvStatus.setText("已取消");break;
            default:mTvStatus.setText("处理中");break;
        }

        // Each branch only makes rows visible (or, for payWay 2, hides the serial row), so a row
        // that is not touched keeps the visibility the layout gives it. A recharge gets a '+'
        // before the formatted amount; withdrawals and purchases get '-'.
        switch (detailBean.getTransactionDetail().getPayOrderType()){
            case 1:
                mLlRechargeAccount.setVisibility(View.VISIBLE);
                mLlTradingHour.setVisibility(View.VISIBLE);
                mLlSerialNumber.setVisibility(View.VISIBLE);
                mTvSerialNumber.setText(detailBean.getTransactionDetail().getBatchNum());
                mTvMoney.setText("+"+MoneyUtils.formatMoney(detailBean.getTransactionDetail().getPayMoney()));
                mTvRechargeAccount.setText(detailBean.getTransactionDetail().getBankInfo());
                break;
            case 2:
                mLlWithdrawAccount.setVisibility(View.VISIBLE);
                mLlTradingHour.setVisibility(View.VISIBLE);
                mLlSerialNumber.setVisibility(View.VISIBLE);
                mTvSerialNumber.setText(detailBean.getTransactionDetail().getBatchNum());
                mTvMoney.setText("-"+MoneyUtils.formatMoney(detailBean.getTransactionDetail().getPayMoney()));
                mTvWithdrawAccount.setText(detailBean.getTransactionDetail().getBankInfo());
                break;
            default:
                mClGoodsName.setVisibility(View.VISIBLE);
                mLlOrderNo.setVisibility(View.VISIBLE);
                mLlTradingHour.setVisibility(View.VISIBLE);
                // The serial number row is shown for payWay 1 and hidden for 2. For any other
                // payWay its visibility is left unchanged, though its text is still set below.
                if(detailBean.getTransactionDetail().getPayWay()==1){
                    mLlSerialNumber.setVisibility(View.VISIBLE);
                }else if(detailBean.getTransactionDetail().getPayWay()==2){
                    mLlSerialNumber.setVisibility(View.GONE);
                }
                mTvMoney.setText("-"+MoneyUtils.formatMoney(detailBean.getTransactionDetail().getPayMoney()));
                mTvGoodsName.setText(detailBean.getTransactionDetail().getProductName());
                mTvOrderNo.setText(detailBean.getTransactionDetail().getPayOrderNo());
                mTvSerialNumber.setText(detailBean.getTransactionDetail().getBatchNum());
                break;
        }
        // The creation time is formatted for every order type, after the switch.
        mTvTime.setText(DateUtils.formatDateTime(detailBean.getTransactionDetail().getCreateTime()));
    }

    /**
     * Reached through the generated binding's debounced listener; it simply closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
