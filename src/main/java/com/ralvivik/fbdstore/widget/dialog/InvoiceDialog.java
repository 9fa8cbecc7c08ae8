/*
 * Collects or displays invoice details: the type (company or person), the title, the tax ID and
 * the mailing address. When an existing invoice is passed to newInstance, initView fills the
 * fields from it, checks the matching radio button and disables every input and the submit button,
 * so the dialog is read-only. Without one, it starts as a company invoice and pre-fills the
 * address from the current user's saved receiving address. In both cases the radio group listener
 * keeps mInvoiceType and the tax ID row in step, and submit hands the current values to the click
 * listener as a map.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.entity.order.OrderDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 发票信息弹窗
 */
public class InvoiceDialog extends BaseDialogFragment {
    @BindView(R.id.tv_invoice_type_tip)
    TextView mTvInvoiceTypeTip;
    @BindView(R.id.rb_person)
    RadioButton mRbPerson;
    @BindView(R.id.rb_company)
    RadioButton mRbCompany;
    @BindView(R.id.rg_invoice_type)
    RadioGroup mRgInvoiceType;
    @BindView(R.id.et_invoice_title)
    EditText mEtInvoiceTitle;
    @BindView(R.id.tv_tax_id_tip)
    TextView mTvTaxIdTip;
    @BindView(R.id.et_tax_id)
    EditText mEtTaxId;
    @BindView(R.id.et_receiver_address)
    EditText mEtReceiverAddress;
    @BindView(R.id.barrier)
    Barrier mBarrier;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;
    @BindView(R.id.tv_invoice_title_tip)
    TextView mTvInvoiceTitleTip;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_receive_address_tip)
    TextView mTvReceiveAddressTip;

    /**
     * 发票信息
     */
    private OrderDetailBean.InvoiceBean mInvoiceBean;

    /**
     * 发票类型
     */
    private int mInvoiceType;

    /**
     * The invoice may be null; a null invoice makes initView open the dialog in editable mode.
     */
    public static InvoiceDialog newInstance(OrderDetailBean.InvoiceBean bean) {
        InvoiceDialog fragment = new InvoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_invoice_data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so it is ready before onCreateView calls initView.
        mInvoiceBean = getArguments().getParcelable("intent_invoice_data");
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_invoice;
    }

    @Override
    public void initView() {
        if (mInvoiceBean != null) {
            mInvoiceType = mInvoiceBean.getInvoiceType();
            // Type 1 checks company and shows the tax ID row; type 2 checks person and hides it.
            // Any other value checks neither button and leaves the row as the layout defines it.
            switch (mInvoiceType) {
                case 1:
                    mRbCompany.setChecked(true);
                    mTvTaxIdTip.setVisibility(View.VISIBLE);
                    mEtTaxId.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mRbPerson.setChecked(true);
                    mTvTaxIdTip.setVisibility(View.GONE);
                    mEtTaxId.setVisibility(View.GONE);
                    break;
            }
            mEtInvoiceTitle.setText(mInvoiceBean.getInvoiceFront());
            // The tax ID text is set even for a person invoice, where its row stays hidden.
            mEtTaxId.setText(mInvoiceBean.getEin());
            mEtReceiverAddress.setText(mInvoiceBean.getPostAddress());

            // Inputs are disabled after they are filled, so the shown invoice cannot be edited.
            mRbPerson.setEnabled(false);
            mRbCompany.setEnabled(false);
            mEtInvoiceTitle.setEnabled(false);
            mEtTaxId.setEnabled(false);
            mEtReceiverAddress.setEnabled(false);
            // Recolors the button through its shape settings, then disables it so presses no
            // longer reach onViewClicked.
            mTvSubmit.setShapeSolidColor(ContextCompat.getColor(mContext, R.color.colorE8CDA5))
                    .setShapeSelectorNormalColor(ContextCompat.getColor(mContext, R.color.colorE8CDA5))
                    .useShape();
            mTvSubmit.setEnabled(false);
        } else {
            // A new invoice starts as type 1 (company); no radio button is checked here, so the
            // visible selection comes from the layout.
            mInvoiceType = 1;
            // The user info and its account must be present here; only the receiving address may
            // be null, in which case the address field stays empty.
            UserInfoBean.AccountBean.ReceiveAddressBean receiveAddress = App.getUserInfo().getAccount().getReceiveAddress();
            if (receiveAddress != null) {
                // Province, city, district and detail are concatenated with no separator, so the
                // parts "A", "B", "C" and "1 Road" become "ABC1 Road".
                mEtReceiverAddress.setText(receiveAddress.getProvince()
                        + receiveAddress.getCity()
                        + receiveAddress.getDistrict()
                        + receiveAddress.getDetailAddress());
            }
        }
        // Registered in both modes; in read-only mode the disabled buttons keep taps from changing
        // the selection.
        mRgInvoiceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_company:
                        // Uses the same mapping as initView: company is 1 and shows the tax ID
                        // row, person is 2 and hides it.
                        mInvoiceType = 1;
                        mTvTaxIdTip.setVisibility(View.VISIBLE);
                        mEtTaxId.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_person:
                        mInvoiceType = 2;
                        mTvTaxIdTip.setVisibility(View.GONE);
                        mEtTaxId.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.tv_submit:
                // Values are gathered only when a listener is set, and the dialog does not dismiss
                // itself on submit.
                if (mOnViewClickListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    // Put under the keys invoiceType (Integer 1 or 2), invoiceTitle, taxId and
                    // receiveAddress; taxId is sent even when its row is hidden for a person
                    // invoice.
                    map.put("invoiceType", mInvoiceType);
                    map.put("invoiceTitle", mEtInvoiceTitle.getText().toString());
                    map.put("taxId", mEtTaxId.getText().toString());
                    map.put("receiveAddress", mEtReceiverAddress.getText().toString());
                    mOnViewClickListener.onViewClick(R.id.tv_submit, map);
                }
                break;
        }
    }
}
