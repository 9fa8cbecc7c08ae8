/*
 * Shows an error message passed through newInstance, with a close icon and a submit button. Submit
 * closes the dialog and opens BindBankCardActivity. onCreate copies the arguments into fields when
 * they are present, and initView puts the message into the content view.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.mine.view.activity.BindBankCardActivity;

public class PrivilegeAuthenticationDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;
    private String mErrorCode;
    private String mErrorMsg;

    /**
     * The code and message travel in the arguments Bundle, so they are restored if the fragment is
     * recreated.
     */
    public static PrivilegeAuthenticationDialog newInstance(String errorCode, String errorMsg) {
        PrivilegeAuthenticationDialog privilegeAuthenticationDialog = new PrivilegeAuthenticationDialog();
        Bundle bundle = new Bundle();
        bundle.putString("intent_error_code", errorCode);
        bundle.putString("intent_error_msg", errorMsg);
        privilegeAuthenticationDialog.setArguments(bundle);
        return privilegeAuthenticationDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments the fields stay null, and setText(null) in initView then shows empty
        // text.
        if (arguments != null) {
            mErrorCode = arguments.getString("intent_error_code");
            mErrorMsg = arguments.getString("intent_error_msg");
        }
    }

    @Override
    public void initView() {
        mTvContent.setText(mErrorMsg);
        // The button label is set in code rather than taken from the layout.
        mTvSubmit.setCenterString("去绑定");
    }

    @OnClick({R.id.iv_close, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_submit:
                // Dismisses before launching the activity, so the dialog is not left over the new
                // screen on return. mContext comes from the base class.
                dismiss();
                startActivity(new Intent(mContext, BindBankCardActivity.class));
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_privilege_authentication;
    }
}
