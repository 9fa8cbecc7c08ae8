/*
 * Shows the full details of one order and lets the user request an invoice once the order is paid.
 * It is started with an order number extra, and initData shows a loading indicator and asks the
 * presenter for the order detail. getOrderDetailSucc fills the customer, goods, payment and status
 * sections, and it keeps the order's current invoice. For status 3 it reveals a toolbar button
 * that opens an InvoiceDialog. The dialog's callback copies the submitted invoice fields into this
 * activity, where the getters expose them, and then asks the presenter to create the invoice.
 * createInvoiceSucc closes and discards the dialog and stores the returned invoice. dataCheckFail
 * ends the loading state with a toast message.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.order.OrderDetailBean;
import com.ralvivik.fbdstore.order.contract.InvoiceContract;
import com.ralvivik.fbdstore.order.presenter.OrderDetailPresenter;
import com.ralvivik.fbdstore.utils.DateUtils;
import com.ralvivik.fbdstore.utils.DensityUtils;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.ralvivik.fbdstore.utils.SpanUtils;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.ralvivik.fbdstore.widget.ShadowDrawable;
import com.ralvivik.fbdstore.widget.dialog.BaseDialogFragment;
import com.ralvivik.fbdstore.widget.dialog.InvoiceDialog;

import java.util.Map;

/**
 * Description: 订单详情
 */

public class OrderDetailActivity extends BaseActivity implements InvoiceContract.InvoiceView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tl_toolbar)
    MyToolbar mTlToolbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_id_card)
    TextView mTvIdCard;
    @BindView(R.id.tv_bank_card_code)
    TextView mTvBankCardCode;
    @BindView(R.id.ll_userinfo)
    LinearLayout mLlUserinfo;
    @BindView(R.id.tv_title_goods_name)
    TextView mTvTitleGoodsName;
    @BindView(R.id.tv_goods_no)
    TextView mTvGoodsNo;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_pickup_type)
    TextView mTvPickupType;
    @BindView(R.id.ll_goods_info)
    LinearLayout mLlGoodsInfo;
    @BindView(R.id.tv_pay_method)
    TextView mTvPayMethod;
    @BindView(R.id.tv_defer_num)
    TextView mTvDeferNum;
    @BindView(R.id.tv_default_day)
    TextView mTvDefaultDay;
    @BindView(R.id.ll_pay_date)
    LinearLayout mLlPayDate;
    @BindView(R.id.ll_defer_num)
    LinearLayout mLlDeferNum;
    @BindView(R.id.ll_default_day)
    LinearLayout mLlDefaultDay;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_order_date)
    TextView mTvOrderDate;
    @BindView(R.id.ll_pay_method)
    LinearLayout mLlPayMethod;
    @BindView(R.id.tv_order_serial_number)
    TextView mTvOrderSerialNumber;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_pay_date_tip)
    TextView mTvPayDateTip;
    @BindView(R.id.tv_pay_date)
    TextView mTvPayDate;
    @BindView(R.id.tv_late_fees)
    TextView mTvLateFees;
    @BindView(R.id.ll_late_fees)
    LinearLayout mLlLateFees;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.ll_pay_info)
    LinearLayout mLlPayInfo;

    private String orderNo;
    private InvoiceDialog invoiceDialog;
    /**
     * The four invoice fields hold the values from the last dialog submission. Until a submission
     * arrives, invoiceType is 0 and the three strings are null.
     */
    private int invoiceType;
    private String invoiceTitle;
    private String receiveAddress;
    private String taxId;
    /**
     * The invoice from the latest response; it is handed to a new dialog when the dialog is built.
     */
    private OrderDetailBean.InvoiceBean invoice;
    private String agreementUrl = "";
    private boolean agreement = false;

    public static void toOrderDetailActivity(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("intent_order_no", orderNo);
        context.startActivity(intent);
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * initData and the click handler both cast the inherited presenter to this interface, so an
     * override must return an InvoiceContract.InvoicePresenter.
     */
    protected InvoiceContract.InvoicePresenter newPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected void initView() {
        // A missing extra leaves orderNo null, and getOrderNo then returns null.
        orderNo = getIntent().getStringExtra("intent_order_no");

        mTvTitle.setText("我的订单");

        ShadowDrawable.setShadowDrawable(mLlUserinfo, Color.WHITE,
                DensityUtils.dp2px(context, 5),
                ContextCompat.getColor(context, R.color.colorShadow),
                DensityUtils.dp2px(context, 9),
                0, 0);

        ShadowDrawable.setShadowDrawable(mLlGoodsInfo, Color.WHITE,
                DensityUtils.dp2px(context, 5),
                ContextCompat.getColor(context, R.color.colorShadow),
                DensityUtils.dp2px(context, 9),
                0, 0);

        // The user, goods and payment cards all get the same shadow background as in the logistics
        // screen.
        ShadowDrawable.setShadowDrawable(mLlPayInfo, Color.WHITE,
                DensityUtils.dp2px(context, 5),
                ContextCompat.getColor(context, R.color.colorShadow),
                DensityUtils.dp2px(context, 9),
                0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        // This indicator is dismissed by either getOrderDetailSucc or dataCheckFail.
        showLoading();
        //加载详情信息
        ((InvoiceContract.InvoicePresenter) presenter).loadOrderDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_text:
                // The dialog is built with the invoice value held at that moment and reused until an
                // invoice is created, which drops it so the next tap shows the new invoice.
                if (invoiceDialog == null) {
                    invoiceDialog = (InvoiceDialog) InvoiceDialog.newInstance(invoice)
                            .setMargins(40, true)
                            .setOutCancel(false)
                            .setOnViewClickListener(new BaseDialogFragment.OnViewClickListener() {
                                @Override
                                public void onViewClick(int viewId, Map<String, Object> data) {
                                    // The submitted values are stored here so the four getters
                                    // return them, and they must be in place before createInvoice
                                    // is called on the next lines.
                                    invoiceType = (int) data.get("invoiceType");
                                    invoiceTitle = (String) data.get("invoiceTitle");
                                    taxId = (String) data.get("taxId");
                                    receiveAddress = (String) data.get("receiveAddress");
                                    showLoading();
                                    ((InvoiceContract.InvoicePresenter) presenter).createInvoice();
                                }
                            });
                }
                invoiceDialog.show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void dataCheckFail(String message) {
        // Validation failures end the loading state and surface the presenter's message as a
        // toast.
        dismissLoading();
        ToastUtils.show(message);
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public int getInvoiceType() {
        return invoiceType;
    }

    @Override
    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    @Override
    public String getReceiveAddress() {
        return receiveAddress;
    }

    @Override
    public String getTaxId() {
        return taxId;
    }

    @Override
    public void getOrderDetailSucc(OrderDetailBean detailBean) {
        dismissLoading();
        // A detail response closes a dialog that is still showing, when one exists.
        if (invoiceDialog != null) {
            invoiceDialog.dismissDialog();
        }

        agreement = detailBean.isAgreement();
        agreementUrl = detailBean.getAgreementUrl();

        // Only a dialog built after this point sees the new invoice, because an existing dialog
        // was built with the earlier value.
        invoice = detailBean.getInvoice();

        //客户信息
        mTvName.setText(detailBean.getRealName());
        mTvMobile.setText(detailBean.getAccount());
        mTvIdCard.setText(detailBean.getIdentityCard());
        mTvBankCardCode.setText(detailBean.getCardCode());

        //物品信息
        mTvGoodsNo.setText(detailBean.getProductNo());
        mTvGoodsName.setText(detailBean.getProductName());
        // Concatenating with an empty string turns the number into text; passing a bare int to
        // setText would be read as a string resource id.
        mTvGoodsNum.setText("" + detailBean.getProductNum());
        mTvGoodsPrice.setText("￥" + MoneyUtils.formatMoney(detailBean.getProductMoney()));

        // Pickup types other than 0 and 1 leave the label with whatever text it already had.
        switch (detailBean.getPickUpType()) {
            case 0://提货方式（0.礼品卡 1.实物）
                mTvPickupType.setText("礼品卡");
                break;
            case 1:
                mTvPickupType.setText("实物");
                break;
        }

        //付款信息（0：赊销   1:余额   2:银行卡）
        if (detailBean.getPayWay() != null) {
            switch (detailBean.getPayWay()) {
                case 0:
                    mTvPayMethod.setText("先买后付");
                    mLlDeferNum.setVisibility(View.VISIBLE);
                    mTvDeferNum.setText(String.format("%s/%s", detailBean.getNowRollOverCount(), detailBean.getMaxRollOverCount()));
                    break;
                case 1:
                    mTvPayMethod.setText("账户余额");
                    mLlDeferNum.setVisibility(View.GONE);
                    mLlPayDate.setVisibility(View.GONE);
                    break;
                case 2:
                    mLlPayDate.setVisibility(View.GONE);
                    mTvPayMethod.setText("银行卡");
                    mLlDeferNum.setVisibility(View.GONE);
                    break;
            }
        } else {
            mLlPayMethod.setVisibility(View.GONE);
            mLlDeferNum.setVisibility(View.GONE);
            mLlPayDate.setVisibility(View.GONE);
        }
        // The creation time is parsed from its string form into a long before it is formatted.
        mTvOrderDate.setText(DateUtils.formatOrderTime(Long.valueOf(detailBean.getCreateTime())));

        // Only status 3 makes the invoice button visible. Statuses 2 and 3 relabel the pay-date
        // row, while statuses 1 and 4, and any other value, leave the label as the layout has it.
        switch (detailBean.getStatus()) {
            case 1:
                mTvOrderStatus.setText("已创建");
                break;
            case 2:
                mTvOrderStatus.setText("待支付");
                mTvPayDateTip.setText("应支付日期");
                break;
            case 3:
                mTvOrderStatus.setText("已支付");
                mTvRightText.setText("开具发票");
                mTvRightText.setVisibility(View.VISIBLE);
                mTvPayDateTip.setText("支付日期");
                break;
            case 4:
                mTvOrderStatus.setText("已取消");
                break;
        }


        mTvOrderSerialNumber.setText(detailBean.getProductOrderNo());
        mTvPayMoney.setText("￥" + MoneyUtils.formatMoney(detailBean.getPayMoney()));
        // The pay time is parsed to a long and formatted the same way as the creation time.
        mTvPayDate.setText(DateUtils.formatPayTime(Long.valueOf(detailBean.getPayTime())));

        // Builds two styled segments: the label at size 11 in color333333, followed by the amount
        // at size 15 in colorD19B4A.
        mTvTotalMoney.setText(new SpanUtils().append("支付合计:")
                .setForegroundColor(ContextCompat.getColor(context, R.color.color333333))
                .setFontSize(11, true)
                .append("￥" + MoneyUtils.formatMoney(detailBean.getPayMoney()))
                .setFontSize(15, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.colorD19B4A))
                .create());

        //活动商品的订单在已创建状态下只显示物品信息
        if (detailBean.getStatus() == 1 && detailBean.isActivityOrder()){
            // This runs after the pay-way branch, so for an activity order in the created state it
            // hides the payment rows even when that branch had shown them.
            mLlPayMethod.setVisibility(View.GONE);
            mLlDeferNum.setVisibility(View.GONE);
            mLlPayDate.setVisibility(View.GONE);
        }
    }

    @Override
    public void createInvoiceSucc(OrderDetailBean detailBean) {
        // The dialog is always closed here, and since invoiceDialog is nulled, the next tap builds
        // a fresh dialog.
        dismissLoading();
        invoiceDialog.dismiss();
        invoiceDialog = null;
        ToastUtils.show("开票申请成功");
        // The invoice from the creation response replaces the one kept from the detail load, so
        // the next dialog starts from it.
        invoice = detailBean.getInvoice();
    }
}
