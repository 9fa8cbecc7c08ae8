/*
 * Wires OperatorAuthFirstStepActivity to its layout: it finds and casts eight views into the
 * activity's fields and sends clicks on the back and submit buttons to onViewClicked through
 * debouncing listeners. The one-argument constructor searches from the window's decor view, so the
 * content view must already be set. unbind clears the fields and listeners, and a second call
 * throws.
 */
package com.ralvivik.fbdstore.authentication.view;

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

public class OperatorAuthFirstStepActivity_ViewBinding implements Unbinder {
  private OperatorAuthFirstStepActivity target;

  /**
   * Only the two clickable views are kept, because unbind needs them to remove their listeners.
   */
  private View viewIvBack;

  private View viewTvSubmit;

  @UiThread
  public OperatorAuthFirstStepActivity_ViewBinding(OperatorAuthFirstStepActivity target) {
    // Uses the whole window tree as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperatorAuthFirstStepActivity_ViewBinding(final OperatorAuthFirstStepActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and the message names the field and the click
    // method it was meant for.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Debouncing keeps a quick double tap from running the back navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    // The phone field is an EditText, so the user can change the number after it is filled in.
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", EditText.class);
    target.mEtServicePwd = Utils.findRequiredViewAsType(source, R.id.et_service_pwd, "field 'mEtServicePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
    viewTvSubmit = view;
    // Debouncing also keeps a double tap from sending two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatorAuthFirstStepActivity target = this.target;
    // A second unbind is an error, not a quiet no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mTvMobile = null;
    target.mEtServicePwd = null;
    target.mTvSubmit = null;
    target.mTvTip = null;

    // Removing the listeners stops the views from holding anonymous listeners that hold the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
