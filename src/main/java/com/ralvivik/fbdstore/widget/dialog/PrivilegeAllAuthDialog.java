/*
 * Shows a fixed two-line prompt with cancel and confirm buttons. Both buttons only dismiss the
 * dialog, and neither calls a listener.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;

/**
 * 先买后付五项认证完成提示界面
 */
public class PrivilegeAllAuthDialog extends BaseDialogFragment {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Takes no arguments, so there is no state to restore if the fragment is recreated.
     */
    public static PrivilegeAllAuthDialog newInstance() {
        return new PrivilegeAllAuthDialog();
    }

    @Override
    public void initView() {
        // The newline in the literal splits the prompt over two lines.
        mTvContent.setText("您的先买后付特权五项认证已完成\n确认提交申请吗？");
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // Confirm has the same effect as cancel here.
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_privilege_all_auth;
    }

}
