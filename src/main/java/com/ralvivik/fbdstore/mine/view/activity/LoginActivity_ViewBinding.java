/*
 * Connects LoginActivity's view fields and its click handler to the inflated layout. The
 * constructor finds each required view by id under the source view, casts it and stores it in the
 * activity. Three clickable views also get a DebouncingOnClickListener that forwards to
 * onViewClicked. Those three views are kept in fields so that unbind can remove their listeners.
 * unbind then clears every field, and a second call throws.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  private View ivImageCodeView;

  private View sendCodeView;

  private View backView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity activity, View source) {
    target = activity;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is of
    // another type.
    activity.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    activity.mEtImageCode = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'mEtImageCode'", EditText.class);
    View view;
    // Found and cast in two steps because the view is needed both as a field and as a listener
    // target.
    view = Utils.findRequiredView(source, R.id.iv_image_code, "field 'mIvImageCode' and method 'onViewClicked'");
    activity.mIvImageCode = Utils.castView(view, R.id.iv_image_code, "field 'mIvImageCode'", ImageView.class);
    ivImageCodeView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handed
    // back to the main thread, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.mEtMobileCode = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'mEtMobileCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_mobile_code, "field 'mTvSendMobileCode' and method 'onViewClicked'");
    activity.mTvSendMobileCode = Utils.castView(view, R.id.tv_send_mobile_code, "field 'mTvSendMobileCode'", SuperTextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // mTvLogin gets no listener here; its clicks are handled through RxView in the activity.
    activity.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    activity.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    activity.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    activity.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    activity.mTvRegisterAgreement = Utils.findRequiredViewAsType(source, R.id.tv_register_agreement, "field 'mTvRegisterAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMobile = null;
    target.mEtImageCode = null;
    target.mIvImageCode = null;
    target.mEtMobileCode = null;
    target.mTvSendMobileCode = null;
    target.mTvLogin = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mTvRegisterAgreement = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    ivImageCodeView.setOnClickListener(null);
    ivImageCodeView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
