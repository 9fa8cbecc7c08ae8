/*
 * Wires IdCardAuthActivity to its layout: it finds each annotated view, casts it into the matching
 * field, and sends clicks on the back button, both photo views and the submit button to
 * onViewClicked. The one-argument constructor uses the window's decor view as the root, so it
 * needs the content view to be set already. unbind undoes every assignment and listener, and a
 * second call fails.
 */
package com.ralvivik.fbdstore.authentication.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class IdCardAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is how a second unbind is caught.
   */
  private IdCardAuthActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener; the same goes for the other
   * three.
   */
  private View viewIvBack;

  private View viewIvSfzZm;

  private View viewIvSfzFm;

  private View viewTvSubmit;

  @UiThread
  public IdCardAuthActivity_ViewBinding(IdCardAuthActivity target) {
    // Uses the whole window tree as the search root for all lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardAuthActivity_ViewBinding(final IdCardAuthActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and the message names the field and the click
    // method it was meant for.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView fails with the same kind of message if the view is not an ImageView.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap cannot open the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step, with no listener to track.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_sfz_zm, "field 'mIvSfzZm' and method 'onViewClicked'");
    target.mIvSfzZm = Utils.castView(view, R.id.iv_sfz_zm, "field 'mIvSfzZm'", ImageView.class);
    viewIvSfzZm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_fm, "field 'mIvSfzFm' and method 'onViewClicked'");
    target.mIvSfzFm = Utils.castView(view, R.id.iv_sfz_fm, "field 'mIvSfzFm'", ImageView.class);
    viewIvSfzFm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    IdCardAuthActivity target = this.target;
    // Clearing the bindings twice is an error, not a quiet no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields go back to null, so the activity must not touch them after unbind.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mIvSfzZm = null;
    target.mIvSfzFm = null;
    target.mTvSubmit = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSfzZm.setOnClickListener(null);
    viewIvSfzZm = null;
    viewIvSfzFm.setOnClickListener(null);
    viewIvSfzFm = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
