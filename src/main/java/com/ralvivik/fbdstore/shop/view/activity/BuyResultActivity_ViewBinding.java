/*
 * Connects BuyResultActivity's annotated fields and handlers to the views of its layout using
 * Butter Knife. The constructor looks up each required view by id and casts it into the matching
 * field. It attaches click listeners that call onViewClicked for the back and copy buttons, and a
 * long-click listener that calls onViewLongClick for the QR image. unbind reverses this: it clears
 * every bound field, detaches the three listeners and drops the target, so it can run only once.
 */
package com.ralvivik.fbdstore.shop.view.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class BuyResultActivity_ViewBinding implements Unbinder {
  private BuyResultActivity target;

  /**
   * The three views that carry listeners are kept so that unbind can remove them.
   */
  private View viewIvBack;

  private View viewIvConversionCode;

  private View viewTvCopy;

  @UiThread
  public BuyResultActivity_ViewBinding(BuyResultActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyResultActivity_ViewBinding(final BuyResultActivity target, View view) {
    this.target = target;

    View found;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    found = Utils.findRequiredView(view, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(found, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = found;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // on back runs onViewClicked once.
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(view, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(view, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    target.mTvResultTip = Utils.findRequiredViewAsType(view, R.id.tv_result_tip, "field 'mTvResultTip'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvConversionCode = Utils.findRequiredViewAsType(view, R.id.tv_conversion_code, "field 'mTvConversionCode'", TextView.class);
    found = Utils.findRequiredView(view, R.id.iv_conversion_code_img, "field 'mIvConversionCodeImg' and method 'onViewLongClick'");
    target.mIvConversionCodeImg = Utils.castView(found, R.id.iv_conversion_code_img, "field 'mIvConversionCodeImg'", ImageView.class);
    viewIvConversionCode = found;
    found.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The activity's return value is passed through, so its true consumes the long press.
        return target.onViewLongClick(v);
      }
    });
    found = Utils.findRequiredView(view, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
    target.mTvCopy = Utils.castView(found, R.id.tv_copy, "field 'mTvCopy'", SuperTextView.class);
    viewTvCopy = found;
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyResultActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mTvResultTip = null;
    target.mTvContent = null;
    target.mTvConversionCode = null;
    target.mIvConversionCodeImg = null;
    target.mTvCopy = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvConversionCode.setOnLongClickListener(null);
    viewIvConversionCode = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
