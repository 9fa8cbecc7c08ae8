/*
 * Gives the app's dialog fragments a shared lifecycle. onCreateView inflates the subclass layout
 * from setLayoutId, binds its views, notifies the optional init listener and then calls initView,
 * and onDestroyView releases the bindings. Size, margin, animation, gravity and cancelability are
 * set through chained setters before showing and are applied to the dialog window in onStart.
 * Subclasses report button presses through the shared OnViewClickListener with a view ID and a map
 * of values.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.utils.DensityUtils;

import java.util.Map;

/**
 * @Description: 对话框基类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Assigned in onCreate.
     */
    protected Context mContext;

    /**
     * Root of the inflated layout, handed to the binder and to the init listener.
     */
    private View mView;

    private Unbinder unbinder;

    /**
     * Zero means not set: onStart then uses the screen width minus both margins for the width, and
     * wrap-content for the height.
     */
    private int mWidth = 0;

    private int mHeight = 0;

    /**
     * Subtracted once on each side, and only when no explicit width is set; for example, a 1080 px
     * screen with a 30 px margin gives a 1020 px wide window.
     */
    private int mMargin = 0;

    /**
     * Zero leaves the window's default animations in place.
     */
    private int mAnimStyle = 0;

    private int mGravity = Gravity.CENTER;

    /**
     * Passed to setCancelable in onStart and false by default, so the back key and outside taps do
     * not close the dialog unless this is enabled.
     */
    private boolean mOutCancel = false;


    /**
     * 对话框初始化完成后回调接口
     */
    protected OnViewInitListener mOnViewInitListener;

    protected OnViewClickListener mOnViewClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // A ColorDrawable with no color set gives the window a transparent background, so only
            // what the inflated layout draws is visible.
            window.setBackgroundDrawable(new ColorDrawable());
            if (0 == mWidth) {
                params.width = DensityUtils.getScreenWidth(mContext) - 2 * mMargin;
            } else {
                params.width = mWidth;
            }
            if (0 == mHeight) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = mHeight;
            }
            params.gravity = mGravity;
            if (0 != mAnimStyle) {
                window.setWindowAnimations(mAnimStyle);
            }
            // The params are changed on a copy from getAttributes, so they take effect only when
            // written back here.
            window.setAttributes(params);

        }
        setCancelable(mOutCancel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(setLayoutId(), container, false);
        // Binding comes before the init listener and initView, so both can already use the
        // subclass's bound fields.
        unbinder = ButterKnife.bind(this, mView);
        if (null != mOnViewInitListener) {
            mOnViewInitListener.initSucc(mView);
        }
        initView();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment does not keep references to them after its view
        // is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 设置对话框长宽（change为true时单位为dp）
     */
    public BaseDialogFragment setSize(int width, int height, boolean change) {
        // With change true, both values are converted from dp to pixels through the app context;
        // with change false they are used as pixels, and 0 keeps the default width or height rule
        // in onStart.
        if (change) {
            mWidth = DensityUtils.dp2px(App.getContext(), width);
            mHeight = DensityUtils.dp2px(App.getContext(), height);
        } else {
            mWidth = width;
            mHeight = height;
        }
        return this;
    }

    /**
     * 设置对话框边距（change为true时单位为dp）
     */
    public BaseDialogFragment setMargins(int margin, boolean change) {
        if (change) {
            mMargin = DensityUtils.dp2px(App.getContext(), margin);
        } else {
            mMargin = margin;
        }
        return this;
    }

    /**
     * 设置对话框动画
     */
    public BaseDialogFragment setAnimStyle(@StyleRes int AnimStyle) {
        mAnimStyle = AnimStyle;
        return this;
    }

    /**
     * 设置对话框外点击是否可取消
     */
    public BaseDialogFragment setOutCancel(boolean outCancel) {
        mOutCancel = outCancel;
        return this;
    }

    /**
     * 设置对话框重心
     */
    public BaseDialogFragment setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    /**
     * 添加操作到事务管理器上并提交
     */
    public BaseDialogFragment show(FragmentManager manager) {
        // Uses the current time in milliseconds as the fragment tag, so each call gets its own
        // tag. Returns this so it can end a setter chain.
        super.show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }

    /**
     * 关闭对话框
     */
    public void dismissDialog() {
        // Skips dismissing when the dialog was never created or is no longer showing.
        if (getDialog() != null && getDialog().isShowing()) {
            dismiss();
        }
    }

    /**
     * 初始化完成后的接口回调
     */
    public BaseDialogFragment setOnViewInitListener(OnViewInitListener listener) {
        mOnViewInitListener = listener;
        return this;
    }

    /**
     * 布局控件点击接口回调
     */
    public BaseDialogFragment setOnViewClickListener(OnViewClickListener listener) {
        mOnViewClickListener = listener;
        return this;
    }

    /**
     * Subclasses pass the ID of the pressed view and, where a form is involved, its values keyed
     * by name; otherwise they pass an empty map.
     */
    public interface OnViewClickListener {
        void onViewClick(int viewId, Map<String, Object> map);
    }

    /**
     * Called from onCreateView with the inflated root, after binding and before initView.
     */
    public interface OnViewInitListener {
        void initSucc(View view);
    }

    /**
     * 设置布局ID
     *
     * @return 布局ID
     */
    @LayoutRes
    public abstract int setLayoutId();

    /**
     * 初始化UI
     */
    public abstract void initView();

}
