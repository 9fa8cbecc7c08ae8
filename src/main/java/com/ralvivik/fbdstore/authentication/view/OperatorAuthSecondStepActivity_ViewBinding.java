/*
 * ButterKnife binding for OperatorAuthSecondStepActivity. It finds each required view by id, casts
 * it and assigns it to the activity's field. The back, send-code and submit views get click
 * listeners that all call onViewClicked, which tells them apart by id. unbind reverses this: it
 * nulls every field and removes the three listeners.
 */
package com.ralvivik.fbdstore.authentication.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class OperatorAuthSecondStepActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value means the bindings are already cleared.
   */
  private OperatorAuthSecondStepActivity target;

  /**
   * References to the three clickable views, kept so unbind can detach their listeners.
   */
  private View ivBackView;
  private View tvSendMobileCodeView;
  private View tvSubmitView;

  @UiThread
  public OperatorAuthSecondStepActivity_ViewBinding(OperatorAuthSecondStepActivity target) {
    // Binding against the decor view searches the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperatorAuthSecondStepActivity_ViewBinding(final OperatorAuthSecondStepActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the message names the field and the click
    // method. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops rapid repeat clicks. All three listeners call the same
    // onViewClicked with the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", EditText.class);
    target.mEtMobileCode = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'mEtMobileCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_mobile_code, "field 'mTvSendMobileCode' and method 'onViewClicked'");
    target.mTvSendMobileCode = Utils.castView(view, R.id.tv_send_mobile_code, "field 'mTvSendMobileCode'", TextView.class);
    tvSendMobileCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlMobileCode = Utils.findRequiredViewAsType(source, R.id.ll_mobile_code, "field 'mLlMobileCode'", LinearLayout.class);
    target.mEtImageCode = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'mEtImageCode'", EditText.class);
    target.mIvImageCode = Utils.findRequiredViewAsType(source, R.id.iv_image_code, "field 'mIvImageCode'", ImageView.class);
    target.mLlImageCode = Utils.findRequiredViewAsType(source, R.id.ll_image_code, "field 'mLlImageCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatorAuthSecondStepActivity target = this.target;
    // A second call to unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mTvMobile = null;
    target.mEtMobileCode = null;
    target.mTvSendMobileCode = null;
    target.mTvSubmit = null;
    target.mLlMobileCode = null;
    target.mEtImageCode = null;
    target.mIvImageCode = null;
    target.mLlImageCode = null;

    // Removing the listeners stops these views from calling back into the activity once it is
    // unbound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendMobileCodeView.setOnClickListener(null);
    tvSendMobileCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
