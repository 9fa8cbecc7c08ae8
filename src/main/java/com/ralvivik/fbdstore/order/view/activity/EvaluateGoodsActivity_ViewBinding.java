/*
 * Wires EvaluateGoodsActivity's view fields to the views under a root view, and sends clicks on
 * the back icon and the submit button to the activity's onViewClicked. The constructor looks up
 * each id in turn. It stops with an exception if a view is missing or has the wrong class, so the
 * layout must contain all nine ids. The two clickable views are kept in fields because unbind has
 * to detach their listeners after it nulls the activity's fields. unbind works once and throws on
 * a second call.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.ralvivik.fbdstore.widget.RatingBar;

public class EvaluateGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private EvaluateGoodsActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View viewIvBack;

  private View viewTvSubmit;

  @UiThread
  public EvaluateGoodsActivity_ViewBinding(EvaluateGoodsActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs, otherwise the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateGoodsActivity_ViewBinding(final EvaluateGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Back and submit share one handler; the activity tells them apart by the id of the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    target.mEtEvaluateContent = Utils.findRequiredViewAsType(source, R.id.et_evaluate_content, "field 'mEtEvaluateContent'", EditText.class);
    target.mRvSelectImage = Utils.findRequiredViewAsType(source, R.id.rv_selectImage, "field 'mRvSelectImage'", RecyclerView.class);
    target.mRbDescription = Utils.findRequiredViewAsType(source, R.id.rb_description, "field 'mRbDescription'", RatingBar.class);
    target.mRbLogistics = Utils.findRequiredViewAsType(source, R.id.rb_logistics, "field 'mRbLogistics'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateGoodsActivity target = this.target;
    // Checking and nulling the field before anything else makes a second unbind fail at once
    // instead of reaching the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mEtEvaluateContent = null;
    target.mRvSelectImage = null;
    target.mRbDescription = null;
    target.mRbLogistics = null;
    target.mTvSubmit = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
