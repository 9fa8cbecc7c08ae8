/*
 * Runs the bank-card payment step with SMS verification for either an order payment or a product
 * purchase, chosen by the pay type in the launching intent. The screen reads the apply result from
 * the intent and shows its order, amount and card. It requests an SMS code as soon as data loading
 * starts. The getters hand the order numbers and typed code to the contract, and the callbacks
 * move the flow on, keeping a countdown on the send button. After submit, a confirm callback
 * starts a result query that this screen repeats until success or an error arrives.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.ApplyPayResultBean;
import com.ralvivik.fbdstore.entity.order.ConfirmOrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.OrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.OrderPaymentInAdvanceResultBean;
import com.ralvivik.fbdstore.entity.shop.BuyResultBean;
import com.ralvivik.fbdstore.order.contract.ProductOrderPayContract;
import com.ralvivik.fbdstore.order.presenter.ProductOrderPayPresenterImpl;
import com.ralvivik.fbdstore.shop.view.activity.BuyResultActivity;
import com.ralvivik.fbdstore.shop.view.activity.EntityBuyResultActivity;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class BankOrderPayActivity extends BaseActivity implements ProductOrderPayContract.ProductOrderPayView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_title_goods_name)
    TextView mTvTitleGoodsName;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_money)
    TextView mTvOrderMoney;
    @BindView(R.id.tv_payment_account)
    TextView mTvPaymentAccount;
    @BindView(R.id.ll_order_pay_data)
    LinearLayout mLlOrderPayData;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_send_mobile_code)
    SuperTextView mTvSendMobileCode;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;

    //APP申请支付返回数据实体类
    private ApplyPayResultBean applyResult;
    //调用BankOrderPayActivity的类型 0-订单支付 1-商品购买
    private int payType;

    /**
     * Starts as the apply result's pay order number; bankPaySucc replaces it with the number
     * returned by the confirm call before the result query.
     */
    private String payOrderNo;//支付单编号
    private String productOrderNo;//商品订单编号

    private CountDownTimer countDownTimer;//获取验证码倒计时

    /**
     * Picks sendSms or resendSms on the send button; only sendSMSCodeSucc sets it, to true, and
     * nothing resets it.
     */
    private boolean smsSent=false;//短信验证码是否已发送

    /**
     * Kept from buyGoodsBankPaySucc so the store pick-up result screen can be opened with it once
     * the purchase query succeeds.
     */
    private OrderPayResultBean payResult;//购买结果实体类

    @Override
    protected Presenter createPresenter() {
        return createOrderPayPresenter();
    }

    /**
     * The factory that createPresenter delegates to; the base presenter field is cast back to this
     * contract type at every call below.
     */
    protected ProductOrderPayContract.ProductOrderPayPresenter createOrderPayPresenter() {
        return new ProductOrderPayPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_order_pay;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("订单支付");
        Intent intent = getIntent();

        // The intent must carry the apply result, because the next lines read from it. A missing
        // pay type reads as 0, the order payment path.
        applyResult = intent.getParcelableExtra("intent_apply_result");
        payType=intent.getIntExtra("intent_bank_pay_type",0);

        payOrderNo = applyResult.getPayOrderNo();
        productOrderNo =applyResult.getProductOrderNo();

        mTvGoodsName.setText(applyResult.getProductName());
        mTvOrderNo.setText(applyResult.getProductOrderNo());
        mTvOrderMoney.setText("￥" + MoneyUtils.formatMoney(applyResult.getRepaymenMoney()));
        mTvPaymentAccount.setText(String.format("%s(%s)", applyResult.getBankName(), applyResult.getBankCard()));
        mTvMobile.setText(String.format("验证码已发送至尾号%s的手机号", applyResult.getMobileNo()));
    }

    @Override
    protected void initData() {
        // Loading stays visible until the callback that ends this request dismisses it.
        showLoading();
        ((ProductOrderPayContract.ProductOrderPayPresenter) presenter).sendSms();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating the send button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_send_mobile_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_mobile_code:
                showLoading();
                if (smsSent) {
                    //重新发送短信验证码
                    ((ProductOrderPayContract.ProductOrderPayPresenter) presenter).resendSms();
                } else {
                    //发送短信验证码
                    ((ProductOrderPayContract.ProductOrderPayPresenter) presenter).sendSms();
                }
                break;
            case R.id.tv_submit://提交
                showLoading();
                // payType 0 confirms an order payment. Any other value takes the product purchase
                // path, so both flows share this screen.
                if(payType==0) {
                    ((ProductOrderPayContract.ProductOrderPayPresenter) presenter).confirmPay();
                }else{
                    ((ProductOrderPayContract.ProductOrderPayPresenter) presenter).payProductOrder();
                }
                break;
        }
    }

    @Override
    public void dataCheckFail(String message) {
        //数据校验不通过
        dismissLoading();
        ToastUtils.show(message);
    }

    @Override
    public String getPayOrderNo() {
        return payOrderNo;
    }

    @Override
    public String getProductOrderNo() {
        return productOrderNo;
    }

    @Override
    public String getSMSCode() {
        // Returned exactly as typed, which may be empty; nothing on this side checks it.
        return mEtCode.getText().toString();
    }

    @Override
    public void sendSMSCodeSucc() {
        //发送短信成功
        dismissLoading();

        smsSent=true;

        //开始倒计时
        mTvSendMobileCode.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorDDDDDD))
                .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorDDDDDD)).useShape();
        // The timer is built once and reused. A later successful send calls start() again, which
        // restarts the full 60 seconds.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division gives whole seconds left; for example, 59,500 ms shows as
                    // 59.
                    mTvSendMobileCode.setCenterString("重发" + millisUntilFinished / 1000 + "秒");
                }

                @Override
                public void onFinish() {
                    // After 60 seconds the label changes to a retry prompt and the accent color
                    // returns in place of the grey set at send time.
                    mTvSendMobileCode.setCenterString("重新获取");
                    mTvSendMobileCode.setShapeSolidColor(ContextCompat.getColor(context, R.color.colorD19B4A))
                            .setShapeSelectorNormalColor(ContextCompat.getColor(context, R.color.colorD19B4A)).useShape();
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * Replaces payOrderNo with the number from the confirm result, so getPayOrderNo reports it for
     * the query that follows. Loading stays on through the query.
     */
    @Override
    public void bankPaySucc(ConfirmOrderPayResultBean bean) {
        //确认支付成功
        payOrderNo = bean.getPayOrderNo();
        //查询支付结果
        ((ProductOrderPayContract.ProductOrderPayPresenter) presenter).queryPayResult();
    }

    @Override
    public void queryPayResultSucc(OrderPaymentInAdvanceResultBean bean) {
        // Status 3 opens the result screen without finishing this one. A non-null error code stops
        // with the server message. Anything else queries again at once with loading still shown.
        if (bean.getStatus() == 3) {
            //支付成功
            dismissLoading();

            ToastUtils.show("支付成功");
            OrderPayResultActivity.toOrderPayResultActivity(context, bean);
        } else {
            if (bean.getErrorCode() != null) {
                //支付失败
                dismissLoading();
                ToastUtils.show(bean.getErrorMsg());
            }else {
                ((ProductOrderPayContract.ProductOrderPayPresenter) presenter).queryPayResult();
            }
        }
    }

    /**
     * Stores the confirm result for the pick-up branch in queryBuyResultSucc, then starts polling
     * the purchase outcome.
     */
    @Override
    public void buyGoodsBankPaySucc(OrderPayResultBean payResult) {
        //确认支付成功
        this.payResult=payResult;
        //查询购买结果
        ((ProductOrderPayContract.ProductOrderPayPresenter) presenter).queryBuyResult();
    }

    @Override
    public void queryBuyResultSucc(BuyResultBean bean) {
        // buySuccess 1 is success and 2 is failure; any other value means the purchase is still in
        // progress, so the query repeats at once.
        switch (bean.getBuySuccess()){
            case 1:
                //购买成功
                dismissLoading();
                // pickUpType 0 opens the general result screen by product order number, and 1
                // opens the pick-up screen with the stored payResult. The screen finishes
                // afterwards whatever the type.
                switch (bean.getPickUpType()) {
                    case 0:
                        //一般购买
                        BuyResultActivity.toBuyResultActivity(context, 0, bean.getProductOrderNo());
                        finish();
                        break;
                    case 1:
                        //到店自提
                        EntityBuyResultActivity.toEntityBuyResultActivity(context, payResult);
                        finish();
                        break;
                }
                finish();
                break;
            case 2:
                //购买失败
                dismissLoading();
                ToastUtils.show(bean.getErrorMsg());
                break;
            default:
                //购买中，重复查询购买结果
                ((ProductOrderPayContract.ProductOrderPayPresenter) presenter).queryBuyResult();
                break;
        }
    }

    /**
     * Writes the two extras under the same keys initView reads. A payType of 0 selects order
     * payment, and any other value selects product purchase.
     */
    public static void toBankOrderPayActivity(Context context, ApplyPayResultBean applyPayResultBean, int payType) {
        Intent intent = new Intent(context, BankOrderPayActivity.class);
        intent.putExtra("intent_apply_result", applyPayResultBean);
        intent.putExtra("intent_bank_pay_type",payType);
        context.startActivity(intent);
    }
}
