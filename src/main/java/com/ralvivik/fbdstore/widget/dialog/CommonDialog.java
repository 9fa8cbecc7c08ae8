/*
 * Shows a confirmation dialog with an optional title and content and with cancel and submit
 * buttons. The texts come in through newInstance arguments, are read in onCreate and applied in
 * initView: an empty title or content hides its view, and an empty submit text falls back to a
 * fixed label. Either button closes the dialog and then reports its own view ID with an empty map
 * to the click listener.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;

import java.util.HashMap;

/**
 * @Description: 通用的Dialog
 */
public class CommonDialog extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Start out empty, so initView hides or falls back correctly even before any arguments are
     * read.
     */
    private String mTitle = "";
    private String mContent = "";
    private String mRightButtonText = "";

    public static CommonDialog newInstance(String title, String content, String submit) {
        CommonDialog fragment = new CommonDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("rightButtonText", submit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Bundle.getString returns the default for a missing key or a null value, so absent texts
        // read as empty strings, which initView treats as not given.
        mTitle = bundle.getString("title", "");
        mContent = bundle.getString("content", "");
        mRightButtonText = bundle.getString("rightButtonText", "");
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    public void initView() {
        if (TextUtils.isEmpty(mTitle)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(mTitle);
        }
        if (TextUtils.isEmpty(mContent)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setText(mContent);
        }
        if (TextUtils.isEmpty(mRightButtonText)) {
            // For example, newInstance("Delete?", "", null) shows the title, hides the content and
            // puts this default label on the submit button.
            mTvSubmit.setText("确认");
        } else {
            mTvSubmit.setText(mRightButtonText);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The dialog is dismissed before the listener runs, so whatever the listener does
                // happens after the close has been requested.
                dismiss();
                if (null != mOnViewClickListener) {
                    mOnViewClickListener.onViewClick(R.id.tv_cancel, new HashMap<>());
                }
                break;
            case R.id.tv_submit:
                dismiss();
                if (null != mOnViewClickListener) {
                    mOnViewClickListener.onViewClick(R.id.tv_submit, new HashMap<>());
                }
                break;
        }
    }
}
