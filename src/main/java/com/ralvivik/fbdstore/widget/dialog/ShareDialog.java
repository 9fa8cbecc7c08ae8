/*
 * A share dialog that can show how many more people a group buy still needs and offers two share
 * targets plus cancel. The count comes in through the argument bundle set by newInstance and is
 * read in initView. A share click dismisses the dialog first. Then, if a listener is set, the
 * chosen SHARE_MEDIA is handed over under the key shareType.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.utils.SpanUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class ShareDialog extends BaseDialogFragment {
    @BindView(R.id.tv_surplus_num)
    TextView mTvSurplusNum;
    @BindView(R.id.iv_wechat_friend)
    ImageView mIvWechatFriend;
    @BindView(R.id.iv_wechat_circle)
    ImageView mIvWechatCircle;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    private int mNum;
    /**
     * One map is reused on every share click, so the listener gets the same instance each time,
     * with its shareType entry overwritten.
     */
    private Map<String, Object> mShareTypeMap = new HashMap<>();


    public static ShareDialog newInstance(int num) {
        ShareDialog dialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("num", num);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initView() {
        // A missing argument reads as 0. For num 3, the line shows the count between two fixed
        // phrases, with a colour set right after the number is appended, and the view is visible.
        // For 0, setText is skipped and the view is hidden.
        mNum = getArguments().getInt("num", 0);
        if (mNum != 0) {
            mTvSurplusNum.setText(new SpanUtils().append("还差").append(String.valueOf(mNum)).setForegroundColor(ContextCompat.getColor(mContext, R.color.colorFF2400)).append("人，赶紧邀请好友来拼团吧！").create());
        }
        mTvSurplusNum.setVisibility(mNum != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_share;
    }


    @OnClick({R.id.tv_cancel, R.id.iv_wechat_friend, R.id.iv_wechat_circle})
    public void onViewClicked(View view) {
        // Cancel only dismisses. If no listener is set, the share buttons also only dismiss.
        switch (view.getId()) {
            case R.id.iv_wechat_friend:
                dismissDialog();
                if (mOnViewClickListener != null) {
                    mShareTypeMap.put("shareType", SHARE_MEDIA.WEIXIN);
                    mOnViewClickListener.onViewClick(R.id.iv_wechat_friend, mShareTypeMap);
                }
                break;
            case R.id.iv_wechat_circle:
                dismissDialog();
                if (mOnViewClickListener != null) {
                    mShareTypeMap.put("shareType", SHARE_MEDIA.WEIXIN_CIRCLE);
                    mOnViewClickListener.onViewClick(R.id.iv_wechat_friend, mShareTypeMap);
                }
                break;
            case R.id.tv_cancel:
                dismissDialog();
                break;
            default:
                break;
        }
    }
}
