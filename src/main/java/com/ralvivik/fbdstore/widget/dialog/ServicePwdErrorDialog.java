/*
 * A dialog that shows a fixed message about a wrong service password and closes when its confirm
 * view is clicked.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;

public class ServicePwdErrorDialog extends BaseDialogFragment {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    public static ServicePwdErrorDialog newInstance() {
        return new ServicePwdErrorDialog();
    }

    @Override
    public void initView() {
        // Two fixed sentences, shown on separate lines by the newline placed between them.
        mTvContent.setText("服务密码错误，请确认后重新输入。" + "\n" + "如果您不知道服务密码，可与通讯运营商的客服联系、咨询。");
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_service_pwd_error;
    }


    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        dismiss();
    }

}
