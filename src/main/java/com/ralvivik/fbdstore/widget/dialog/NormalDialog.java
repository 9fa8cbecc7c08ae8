/*
 * Shows a plain message dialog whose title, content and button text come from newInstance
 * arguments. onCreate copies the arguments into fields, and initView applies them to the bound
 * views, hiding title or content when they are empty. Close and confirm both dismiss the dialog,
 * and only confirm notifies the inherited listener.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;

import java.util.HashMap;

public class NormalDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    /**
     * title 标题
     * content 内容
     * buttonText 按钮文本
     */
    private String mTitle;
    private String mContent;
    private String mButtonText;

    /**
     * The values travel in the arguments Bundle, which the fragment framework restores on
     * recreation, so the dialog can be rebuilt with the same text.
     */
    public static NormalDialog newInstance(String title, String content, String buttonText) {
        NormalDialog dialog = new NormalDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("buttonText", buttonText);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Requires creation through newInstance, because the arguments are read here without a
        // null check.
        mTitle = bundle.getString("title");
        mContent = bundle.getString("content");
        mButtonText = bundle.getString("buttonText");
    }

    @Override
    public void initView() {

        // TextUtils.isEmpty treats null and "" alike, so a missing title removes the view with
        // GONE rather than leaving an empty line.
        if (TextUtils.isEmpty(mTitle)){
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(mTitle);
        }
        if (TextUtils.isEmpty(mContent)){
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setText(mContent);
        }
        // With no button text, the label from the layout stays unchanged.
        if (!TextUtils.isEmpty(mButtonText)){
            mTvConfirm.setText(mButtonText);
        }
        // Line count is only known after layout, so the check is posted to run after the content
        // view has been measured. For example, a one-line message is centered and a message that
        // wraps to two lines is left-aligned.
        mTvContent.post(new Runnable() {
            @Override
            public void run() {
                if (mTvContent.getLineCount() > 1){
                    mTvContent.setGravity(Gravity.LEFT);
                } else {
                    mTvContent.setGravity(Gravity.CENTER_HORIZONTAL);
                }
            }
        });
    }

    @OnClick({R.id.tv_confirm, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Dismisses first, then reports the tv_confirm id with an empty map, because this
                // dialog has no extra data to pass.
                dismiss();
                if (mOnViewClickListener != null){
                    mOnViewClickListener.onViewClick(R.id.tv_confirm, new HashMap<String, Object>());
                }
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_normal;
    }


}
