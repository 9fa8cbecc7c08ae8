/*
 * Looks up the camera, album and cancel text views in ImageSelectDialog's layout, stores them in
 * the dialog's fields and sends clicks on all three to onViewClicked through debounced listeners.
 * The views are also kept here so unbind can detach those listeners. unbind clears every field and
 * may run only once, throwing on a second call.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.fbdstore.R;

public class ImageSelectDialog_ViewBinding implements Unbinder {
  private ImageSelectDialog target;

  /**
   * Held only so unbind can remove the click listener from the same view.
   */
  private View viewTvCamera;

  private View viewTvAlbum;

  private View viewTvCancel;

  @UiThread
  public ImageSelectDialog_ViewBinding(final ImageSelectDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing ID fails at once with a message naming both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.tv_camera, "field 'mTvCamera' and method 'onViewClicked'");
    // Fails with a message naming the field if the view found under this ID is not a TextView.
    target.mTvCamera = Utils.castView(view, R.id.tv_camera, "field 'mTvCamera'", TextView.class);
    viewTvCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "field 'mTvAlbum' and method 'onViewClicked'");
    target.mTvAlbum = Utils.castView(view, R.id.tv_album, "field 'mTvAlbum'", TextView.class);
    viewTvAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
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
    ImageSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.mTvCamera = null;
    target.mTvAlbum = null;
    target.mTvCancel = null;

    // Detaching the listeners stops these views from calling back into a dialog whose fields have
    // just been set to null.
    viewTvCamera.setOnClickListener(null);
    viewTvCamera = null;
    viewTvAlbum.setOnClickListener(null);
    viewTvAlbum = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
