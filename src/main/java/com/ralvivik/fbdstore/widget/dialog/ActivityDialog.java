/*
 * Shows a promotional popup whose banner image is loaded from the popup entry passed to
 * newInstance. Tapping join opens that entry's URL in the in-app web page and closes the dialog,
 * while the close icon only closes it. The entry travels through the fragment arguments and is
 * read back in initView, after the base class has inflated and bound the layout.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.WebActivity;
import com.ralvivik.fbdstore.entity.shop.IsShowActivityDialogBean;
import com.bumptech.glide.Glide;

/**
 * @Description: 活动弹框
 */
public class ActivityDialog extends BaseDialogFragment {
    @BindView(R.id.iv_banner)
    ImageView mIvBanner;
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    private IsShowActivityDialogBean.PopupListBean mActivity;

    /**
     * Stores the entry as a Parcelable under the "activity" key, so it is carried with the
     * fragment's arguments and is still there when the fragment is recreated.
     */
    public static ActivityDialog newInstance(IsShowActivityDialogBean.PopupListBean data) {
        ActivityDialog fragment = new ActivityDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("activity", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Runs from the base onCreateView after binding, so mIvBanner is already assigned when
        // Glide loads the popup image into it.
        mActivity = getArguments().getParcelable("activity");
        Glide.with(mContext)
                .load(mActivity.getPopupImage())
                .into(mIvBanner);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_activity;
    }

    @OnClick({R.id.tv_join, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_join:
                WebActivity.toWebActivity(mContext, mActivity.getPopupUrl());
                dismissDialog();
                break;
            case R.id.iv_close:
                dismissDialog();
                break;
        }
    }
}
