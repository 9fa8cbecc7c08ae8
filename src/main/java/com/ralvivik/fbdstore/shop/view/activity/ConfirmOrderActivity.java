/*
 * Shows a created order for confirmation, lets the user pick a payment method and submit, then
 * follows the payment through to a result screen. The order bean arrives as an intent extra and
 * fills the layout in initView; setupPayWayList then picks the first supported pay way and shows
 * the matching detail section and total. Submitting sends the request to the presenter, which
 * reads the order number and pay way back through getOrderNo and getPayWay. The presenter answers
 * through the view callbacks. Bank card opens a separate payment screen. WeChat runs through
 * PayUtils and sets payPending so onResume polls. Other ways poll queryBuyResult until the result
 * is success or failure.
 */
package com.ralvivik.fbdstore.shop.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.adapter.shop.PayWayAdapter;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.WebActivity;
import com.ralvivik.fbdstore.decoration.DividerDecoration;
import com.ralvivik.fbdstore.entity.WxParameter;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.entity.order.ApplyPayResultBean;
import com.ralvivik.fbdstore.entity.order.OrderPayResultBean;
import com.ralvivik.fbdstore.entity.shop.BuyResultBean;
import com.ralvivik.fbdstore.entity.shop.ConfirmOrderResultBean;
import com.ralvivik.fbdstore.entity.shop.CreateOrderResultBean;
import com.ralvivik.fbdstore.entity.shop.PayWayBean;
import com.ralvivik.fbdstore.mine.view.activity.BindBankCardActivity;
import com.ralvivik.fbdstore.order.view.activity.BankOrderPayActivity;
import com.ralvivik.fbdstore.shop.contract.OrderPayContract;
import com.ralvivik.fbdstore.shop.presenter.OrderPayPresenterImpl;
import com.ralvivik.fbdstore.utils.SpanUtils;
import com.ralvivik.fbdstore.utils.DateUtils;
import com.ralvivik.fbdstore.utils.DensityUtils;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.ralvivik.fbdstore.utils.PayUtils;
import com.ralvivik.fbdstore.utils.SpUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Package : com.ralvivik.fbdstore.shop.view.activity
 * Description : 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity<OrderPayContract.OrderPayPresenter> implements OrderPayContract.OrderPayView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_realname)
    TextView mTvRealname;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_merchant_name)
    TextView mTvMerchantName;
    @BindView(R.id.iv_goods_img)
    ImageView mIvGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.tv_postage_tip)
    TextView mTvPostageTip;
    @BindView(R.id.tv_postage)
    TextView mTvPostage;
    @BindView(R.id.tv_pay_way_tip)
    TextView mTvPayWayTip;
    @BindView(R.id.tv_pay_way)
    TextView mTvPayWay;
    @BindView(R.id.rv_select_buy_way)
    RecyclerView mRvSelectBuyWay;
    @BindView(R.id.ll_credit_buy)
    LinearLayout mLlCreditBuy;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_balance_money)
    TextView mTvBalanceMoney;
    @BindView(R.id.tv_credit_mobile)
    TextView mTvCreditMobile;
    @BindView(R.id.tv_payment_account)
    TextView mTvPaymentAccount;
    @BindView(R.id.tv_payer)
    TextView mTvPayer;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.ll_balance_buy)
    LinearLayout mLlBalanceBuy;
    @BindView(R.id.tv_balance_mobile)
    TextView mTvBalanceMobile;
    @BindView(R.id.ll_bank_card_buy)
    LinearLayout mLlBankCardBuy;
    @BindView(R.id.ll_no_privilege)
    LinearLayout mLlNoPrivilege;
    @BindView(R.id.tv_bottom_total_money)
    TextView mTvBottomTotalMoney;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_coupon_buy_tip)
    TextView mTvCouponBuyTip;
    @BindView(R.id.tv_address_fail_tip)
    TextView mTvAddressFailTip;
    @BindView(R.id.tv_credit_buy_agreement)
    TextView mTvCreditBuyAgreement;
    @BindView(R.id.ll_coupon_receive)
    LinearLayout mLlCouponReceive;
    @BindView(R.id.ll_entity_receive)
    LinearLayout mLlEntityReceive;
    @BindView(R.id.tv_bank_card_code)
    TextView mTvBankCardCode;

    /**
     * Order data read from the intent in initView; every display method and the bank-card callback
     * read from it, so it must be set before them.
     */
    private CreateOrderResultBean createOrderResult;
    private String productOrderNo; //订单编号
    /**
     * Current pay way code. Per the inline comments, 0 is buy-now-pay-later, 1 balance, 2 bank
     * card and 3 WeChat. It starts as the first supported entry and changes on each list click.
     */
    private int payWay; //支付方式
    /**
     * Saved in confirmOrderSucc and passed on to the goods result screen when payment succeeds for
     * pick-up type 1.
     */
    private OrderPayResultBean orderPayResult; //确认订单结果数据
    /**
     * Set to true only by the WeChat success callback, read in onResume and reset in onStop.
     */
    private boolean payPending = false; //是否查询支付结果

    /**
     * Starts this screen with the order under the key "intent_order_data", the same key initView
     * reads, so both must change together.
     */
    public static void toConfirmOrderActivity(Context context, CreateOrderResultBean data) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("intent_order_data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected OrderPayContract.OrderPayPresenter createPresenter() {
        return createOrderPayPresenter();
    }

    /**
     * Protected, so a subclass can override it to supply a different presenter while
     * createPresenter stays as is.
     */
    protected OrderPayContract.OrderPayPresenter createOrderPayPresenter() {
        return new OrderPayPresenterImpl(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The extra is read with getSerializableExtra, so the bean must be Serializable;
        // productOrderNo stays null when no extra is present.
        createOrderResult = (CreateOrderResultBean) getIntent().getSerializableExtra("intent_order_data");
        if (createOrderResult != null) {
            productOrderNo = createOrderResult.getProductOrderNo();
        }
        mTvTitle.setText("确认订单");
        mTvGoodsNum.setText("x" + createOrderResult.getProductNum());
        // A non-empty service charge replaces the freight row: the label becomes the packaging
        // service fee and the raw string is shown. Otherwise the shipping money is formatted under
        // the freight label.
        if (!TextUtils.isEmpty(createOrderResult.getServiceCharge())) {
            mTvPostageTip.setText("品牌包装服务费");
            mTvPostage.setText("￥" + createOrderResult.getServiceCharge());
        } else {
            mTvPostageTip.setText("运费");
            mTvPostage.setText("￥" + MoneyUtils.formatMoney(createOrderResult.getShippingMoney()));
        }
        mTvRealname.setText(createOrderResult.getRealName());
        mTvMobile.setText(createOrderResult.getPhoneNum());
        mTvAddress.setText(createOrderResult.getReceiverAddress());
        mTvMerchantName.setText(createOrderResult.getMerchantName());
        Glide.with(context).load(createOrderResult.getProductUrl()).into(mIvGoodsImg);
        mTvGoodsName.setText(createOrderResult.getProductName());
        mTvGoodsPrice.setText("￥" + MoneyUtils.formatMoney(createOrderResult.getProductMoney()));

        // LinkMovementMethod is needed for the ClickableSpan below to receive taps; without it the
        // agreement text is inert.
        mTvCreditBuyAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCreditBuyAgreement.setText(new SpanUtils()
                .append("点击提交订单按钮即表示同意")
                .setForegroundColor(ContextCompat.getColor(context, R.color.colorCCCCCC))
                .append("《优品汇商品先买后付协议》")
                .setForegroundColor(ContextCompat.getColor(context, R.color.colorD19B4A))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens the agreement page with the order number and the value stored
                        // under "cookie" in SpUtils as query parameters. Both are read at tap
                        // time, not when the span is built.
                        WebActivity.toWebActivity(context, String.format("credit.html?productNo=%s&authkey=%s", productOrderNo
                                , SpUtils.getInstance().getString("cookie")));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Keeps the span's colour from the parent draw state but removes the
                        // default link underline.
                        ds.setUnderlineText(false);
                    }
                })
                .create());

        // Pick-up type 0 is a coupon: the address block is hidden and the coupon rows shown. Type
        // 1 is a physical item: the address block shows, plus a warning when there is no receive
        // address. Any other value leaves the layout defaults untouched.
        switch (createOrderResult.getPickUpType()) {
            case 0:
                if (createOrderResult.isHaveBank()) {
                    mLlNoPrivilege.setVisibility(View.GONE);
                    mLlCreditBuy.setVisibility(View.VISIBLE);
                } else {
                    mLlNoPrivilege.setVisibility(View.VISIBLE);
                }
                mTvCouponBuyTip.setVisibility(View.VISIBLE);
                mLlCouponReceive.setVisibility(View.VISIBLE);
                mLlAddress.setVisibility(View.GONE);
                break;
            case 1:
                if (createOrderResult.isHaveBank()) {
                    mLlNoPrivilege.setVisibility(View.GONE);
                    mLlCreditBuy.setVisibility(View.VISIBLE);
                } else {
                    mLlNoPrivilege.setVisibility(View.VISIBLE);
                }
                mLlEntityReceive.setVisibility(View.VISIBLE);
                mLlAddress.setVisibility(View.VISIBLE);
                if (createOrderResult.isHaveReceive()) {
                    mTvAddressFailTip.setVisibility(View.GONE);
                } else {
                    mTvAddressFailTip.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Runs last because it calls showPayWaySection, which may override the credit and
        // no-privilege visibility set just above.
        setupPayWayList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading is dismissed in getUserInfoSucc, which also refreshes the balance on every
        // resume, for example after returning from binding a card.
        showLoading();
        presenter.loadUserInfo();
        // After a reported WeChat success the final result is polled once the user is back on this
        // screen.
        if (payPending) { //查询支付结果
            presenter.queryBuyResult();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because onStop clears the flag, onResume only polls when the flag was set after the most
        // recent stop.
        payPending = false;
    }

    @OnClick({R.id.iv_back, R.id.ll_no_privilege, R.id.tv_pay_way, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.ll_no_privilege: //未绑卡，去绑定银行卡
                startActivity(new Intent(context, BindBankCardActivity.class));
                break;
            case R.id.tv_pay_way: //选择支付方式
                // Toggles the pay way list between VISIBLE and GONE; if it were ever INVISIBLE
                // neither case matches and the tap does nothing.
                switch (mRvSelectBuyWay.getVisibility()) {
                    case View.VISIBLE:
                        mRvSelectBuyWay.setVisibility(View.GONE);
                        break;
                    case View.GONE:
                        mRvSelectBuyWay.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case R.id.tv_submit: //提交
                showLoading();
                // Bank card (2) takes a separate confirm call that leads to
                // confirmBankCardPayOrderSucc. Every other way goes to confirmOrderPay and then
                // confirmOrderSucc.
                if (payWay == 2) { //银行卡支付
                    presenter.confirmBankCardPay();
                } else {
                    presenter.confirmOrderPay();
                }
                break;
        }
    }

    /**
     * 显示支付方式详情
     */
    private void showPayWaySection(int payType) {
        // Each case shows its own section and hides the others. The default case, which includes
        // WeChat (3), hides every section and only updates the total.
        switch (payType) {
            case 0: //先买后付
                showCreditBuyView();
                break;
            case 1: //余额
                showBalanceBuyView();
                break;
            case 2: //银行卡
                showBankCardBuyView();
                break;
            default:
                mLlNoPrivilege.setVisibility(View.GONE);
                mLlBalanceBuy.setVisibility(View.GONE);
                mLlBankCardBuy.setVisibility(View.GONE);
                mLlCreditBuy.setVisibility(View.GONE);
                // The total is pay money plus shipping; for example, 100 and 8 show
                // formatMoney(108).
                mTvBottomTotalMoney.setText(new SpanUtils()
                        .append("合计：").setFontSize(12, true).setForegroundColor(ContextCompat.getColor(context, R.color.color333333))
                        .append("￥" + MoneyUtils.formatMoney(createOrderResult.getPayMoney() + createOrderResult.getShippingMoney())).setFontSize(19, true).setForegroundColor(ContextCompat.getColor(context, R.color.colorFF6600))
                        .setBold()
                        .create());
                break;
        }
    }

    /**
     * 显示先买后付
     */
    private void showCreditBuyView() {
        // Without a bound bank card the credit option shows the no-privilege row, which opens the
        // bind-card screen on tap, in place of the credit details.
        if (createOrderResult.isHaveBank()) {
            mLlCreditBuy.setVisibility(View.VISIBLE);
            mLlBalanceBuy.setVisibility(View.GONE);
            mLlNoPrivilege.setVisibility(View.GONE);
            mLlBankCardBuy.setVisibility(View.GONE);
        } else {
            mLlCreditBuy.setVisibility(View.GONE);
            mLlBalanceBuy.setVisibility(View.GONE);
            mLlBankCardBuy.setVisibility(View.GONE);
            mLlNoPrivilege.setVisibility(View.VISIBLE);
        }
        // For pay-later only shipping is due now, so the total shows the shipping amount with a
        // freight suffix. With 100 pay money and 8 shipping it shows formatMoney(8)(运费), not 108.
        mTvBottomTotalMoney.setText(new SpanUtils()
                .append("合计：").setFontSize(12, true).setForegroundColor(ContextCompat.getColor(context, R.color.color333333))
                .append("￥" + MoneyUtils.formatMoney(createOrderResult.getShippingMoney())).setFontSize(19, true).setForegroundColor(ContextCompat.getColor(context, R.color.colorFF6600))
                .setBold()
                .append("(运费)").setFontSize(12, true).setForegroundColor(ContextCompat.getColor(context, R.color.colorFF6600))
                .create());
        if (createOrderResult.isHaveBank()) {
            mTvBalanceMoney.setText("￥" + MoneyUtils.formatMoney(createOrderResult.getPayMoney()));
            mTvPayTime.setText(DateUtils.formatDate(createOrderResult.getPayTime()));
            String cardCode = createOrderResult.getCardCode();
            if (!TextUtils.isEmpty(cardCode)) {
                // Masks the card to its first and last four characters; for example,
                // 1234567890123456 becomes 1234****3456.
                mTvPaymentAccount.setText(cardCode.substring(0, 4) + "****" + cardCode.substring(cardCode.length() - 4, cardCode.length()));
            }
            mTvPayer.setText(createOrderResult.getRealName());
            mTvCreditMobile.setText(createOrderResult.getMobileNo());
        }
    }

    /**
     * 显示余额支付
     */
    private void showBalanceBuyView() {
        mLlCreditBuy.setVisibility(View.GONE);
        mLlBalanceBuy.setVisibility(View.VISIBLE);
        mLlNoPrivilege.setVisibility(View.GONE);
        mLlBankCardBuy.setVisibility(View.GONE);
        // Same total as the bank-card and default cases: pay money plus shipping.
        mTvBottomTotalMoney.setText(new SpanUtils()
                .append("合计：").setFontSize(12, true).setForegroundColor(ContextCompat.getColor(context, R.color.color333333))
                .append("￥" + MoneyUtils.formatMoney(createOrderResult.getPayMoney() + createOrderResult.getShippingMoney())).setFontSize(19, true).setForegroundColor(ContextCompat.getColor(context, R.color.colorFF6600))
                .setBold()
                .create());
        mTvBalanceMobile.setText(createOrderResult.getMobileNo());
    }

    /**
     * 显示银行卡支付
     */
    private void showBankCardBuyView() {
        mLlCreditBuy.setVisibility(View.GONE);
        mLlBalanceBuy.setVisibility(View.GONE);
        mLlNoPrivilege.setVisibility(View.GONE);
        mLlBankCardBuy.setVisibility(View.VISIBLE);
        mTvBottomTotalMoney.setText(new SpanUtils()
                .append("合计：").setFontSize(12, true).setForegroundColor(ContextCompat.getColor(context, R.color.color333333))
                .append("￥" + MoneyUtils.formatMoney(createOrderResult.getPayMoney() + createOrderResult.getShippingMoney())).setFontSize(19, true).setForegroundColor(ContextCompat.getColor(context, R.color.colorFF6600))
                .setBold()
                .create());
        String cardCode = createOrderResult.getCardCode();
        if (!TextUtils.isEmpty(cardCode)) {
            // Shows the bank name with the last four card digits. For example, a card ending 3456
            // at bank X gives X(*3456). Nothing is set when the card code is empty.
            mTvBankCardCode.setText(String.format("%s(%s)", createOrderResult.getBankName(), "*" + cardCode.substring(cardCode.length() - 4)));
        }
    }

    /**
     * 设置支付方式列表
     */
    private void setupPayWayList() {
        List<PayWayBean> supportPayWayList = createOrderResult.getSupportPayWayList();
        // The first entry of the supported list is the default selection, so the list must hold at
        // least one item.
        payWay = supportPayWayList.get(0).getPayWay();
        mTvPayWay.setText(supportPayWayList.get(0).getPayWayName());
        showPayWaySection(payWay);
        PayWayAdapter payWayAdapter = new PayWayAdapter(createOrderResult.getSupportPayWayList());
        mRvSelectBuyWay.setLayoutManager(new LinearLayoutManager(context));
        // Adds a 1dp divider inset 15dp on each side. addItemDecoration stacks, so this method
        // should run only once per view.
        mRvSelectBuyWay.addItemDecoration(new DividerDecoration.Builder()
                .setHeight(DensityUtils.dp2px(context, 1.0F))
                .setColor(ContextCompat.getColor(context, R.color.colorF0F0F0))
                .setLeftInset(DensityUtils.dp2px(context, 15.0F))
                .setRightInset(DensityUtils.dp2px(context, 15.0F))
                .build());
        mRvSelectBuyWay.setAdapter(payWayAdapter);
        payWayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection updates payWay, closes the list and redraws the section. The tap
                // itself sends nothing; the choice is used at the next submit.
                payWay = payWayAdapter.getItem(position).getPayWay();
                mTvPayWay.setText(payWayAdapter.getItem(position).getPayWayName());
                mRvSelectBuyWay.setVisibility(View.GONE);
                showPayWaySection(payWayAdapter.getItem(position).getPayWay());
            }
        });
    }


    @Override
    public String getOrderNo() {
        // Order number from the intent bean, read through the view contract when a pay request is
        // built.
        return productOrderNo;
    }

    @Override
    public int getPayWay() {
        return payWay;
    }

    @Override
    public void getUserInfoSucc(UserInfoBean userInfo) {
        dismissLoading();
        // Reads the balance through account, then user, and formats it for the balance section.
        mTvBalance.setText("￥" + MoneyUtils.formatMoney(userInfo.getAccount().getUser().getBalanceMoney()));
    }

    @Override
    public void confirmOrderSucc(OrderPayResultBean data) {
        orderPayResult = data;
        // For a non-WeChat way the order is already paid or being processed, so the result is
        // polled at once and loading stays up until queryBuyResultSucc ends it.
        if (payWay != 3) { //非微信支付
            payPending = false;
            presenter.queryBuyResult();
        } else {
            dismissLoading();
            // For WeChat, the server's go-app response is parsed from JSON into WxParameter and
            // handed to PayUtils. Loading is dismissed first because control leaves this screen.
            WxParameter wxParameter = new Gson().fromJson(data.getGoAppResponse(), WxParameter.class);
            PayUtils.getInstance().wxPay(ConfirmOrderActivity.this.context, wxParameter, new PayUtils.PayCallback() {
                @Override
                public void onSuccess() {
                    // Success only sets the flag; the real result is queried in onResume. Failure
                    // and cancel clear the flag so no query is made.
                    payPending = true;
                }

                @Override
                public void onFailure() {
                    payPending = false;
                }

                @Override
                public void onCancel() {
                    payPending = false;
                }
            });
        }
    }

    @Override
    public void confirmBankCardPayOrderSucc(ConfirmOrderResultBean data) {
        dismissLoading();
        // Builds the bank payment request from the local order (card, bank, product, mobile,
        // amount) and the server's order and pay numbers, then opens the bank payment screen with
        // mode 1. The amount excludes shipping.
        ApplyPayResultBean applyPayResult = new ApplyPayResultBean();
        applyPayResult.setBankCard(createOrderResult.getCardCode());
        applyPayResult.setBankName(createOrderResult.getBankName());
        applyPayResult.setProductName(createOrderResult.getProductName());
        applyPayResult.setProductOrderNo(data.getProductOrderNo());
        applyPayResult.setPayOrderNo(data.getPayOrderNo());
        applyPayResult.setMobileNo(createOrderResult.getMobileNo());
        applyPayResult.setRepaymenMoney(createOrderResult.getPayMoney());
        BankOrderPayActivity.toBankOrderPayActivity(context, applyPayResult, 1);
    }

    @Override
    public void queryBuyResultSucc(BuyResultBean data) {
        // Status 1 is success and 2 is failure with a toast. Any other value re-issues the query
        // at once, so polling continues until the server reports 1 or 2.
        switch (data.getBuySuccess()) {
            case 1: //支付成功
                dismissLoading();
                // On success, a coupon order opens the coupon result screen by order number. A
                // goods order opens the goods result screen with the saved orderPayResult. This
                // screen finishes either way.
                switch (createOrderResult.getPickUpType()) {
                    case 0: //领取优惠券
                        BuyResultActivity.toBuyResultActivity(context, 0, createOrderResult.getProductOrderNo());
                        finish();
                        break;
                    case 1: //领取商品
                        EntityBuyResultActivity.toEntityBuyResultActivity(context, orderPayResult);
                        finish();
                        break;
                }
                finish();
                break;
            case 2: //支付失败
                dismissLoading();
                ToastUtils.show(data.getErrorMsg());
                break;
            default: //支付处理中
                presenter.queryBuyResult();
                break;
        }
    }
}
