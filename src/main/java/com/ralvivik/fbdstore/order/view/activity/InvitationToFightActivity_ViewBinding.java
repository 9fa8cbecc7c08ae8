/*
 * Assigns InvitationToFightActivity's view fields from views under a root. Taps on the back icon,
 * the invite button and the free button go to its single onViewClicked. Each id is required and
 * type-checked, so the layout must provide all eight views with the declared classes. The three
 * clickable views are held here so unbind can strip their listeners once it has nulled the
 * activity's fields. A second unbind throws because target is already null.
 */
package com.ralvivik.fbdstore.order.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.widget.MyToolbar;

public class InvitationToFightActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private InvitationToFightActivity target;

  /**
   * This and the next two fields exist only so unbind can remove the listeners set on these views.
   */
  private View viewIvBack;

  private View viewTvInvite;

  private View viewTvFree;

  @UiThread
  public InvitationToFightActivity_ViewBinding(InvitationToFightActivity target) {
    // Resolves views from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationToFightActivity_ViewBinding(final InvitationToFightActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text ends up in the exception message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", MyToolbar.class);
    target.mTvSurplusPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_surplus_people_num, "field 'mTvSurplusPeopleNum'", TextView.class);
    target.mRvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'mRvGroup'", RecyclerView.class);
    // The invite and free buttons get the same handler as back; onViewClicked switches on the view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'mTvInvite' and method 'onViewClicked'");
    target.mTvInvite = Utils.castView(view, R.id.tv_invite, "field 'mTvInvite'", SuperTextView.class);
    viewTvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'mTvFree' and method 'onViewClicked'");
    target.mTvFree = Utils.castView(view, R.id.tv_free, "field 'mTvFree'", SuperTextView.class);
    viewTvFree = view;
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
    InvitationToFightActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlToolbar = null;
    target.mTvSurplusPeopleNum = null;
    target.mRvGroup = null;
    target.mTvInvite = null;
    target.mTvFree = null;

    // Detaching the listeners ends the views' reference to the activity held by the anonymous
    // listeners.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvInvite.setOnClickListener(null);
    viewTvInvite = null;
    viewTvFree.setOnClickListener(null);
    viewTvFree = null;
  }
}
