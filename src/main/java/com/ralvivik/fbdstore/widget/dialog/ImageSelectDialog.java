/*
 * Offers a camera choice, an album choice and cancel, with no arguments and nothing to set up in
 * initView. Camera and album close the dialog and report their view ID with an empty map to the
 * click listener, while cancel only closes it.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.fbdstore.R;

import java.util.HashMap;

/**
 * @Description: 选择图片方式Dialog
 */
public class ImageSelectDialog extends BaseDialogFragment {
    @BindView(R.id.tv_camera)
    TextView mTvCamera;
    @BindView(R.id.tv_album)
    TextView mTvAlbum;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    public static ImageSelectDialog newInstance() {
        return new ImageSelectDialog();
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_image_select;
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.tv_camera, R.id.tv_album, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                // dismissDialog skips the dismiss when the dialog is absent or already hidden; the
                // listener is told after that.
                dismissDialog();
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(R.id.tv_camera, new HashMap<>());
                }
                break;
            case R.id.tv_album:
                dismissDialog();
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(R.id.tv_album, new HashMap<>());
                }
                break;
            // Cancel reports nothing to the listener, so callers only hear about the camera or
            // album choices.
            case R.id.tv_cancel:
                dismissDialog();
                break;
        }
    }

}
