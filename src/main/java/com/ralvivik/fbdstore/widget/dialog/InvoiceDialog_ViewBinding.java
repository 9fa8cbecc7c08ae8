/*
 * Connects an InvoiceDialog to its inflated layout. The constructor looks up every required view
 * by id, casts it to the type of the matching field and stores it on the dialog. It also attaches
 * click listeners to the close and submit views, and both forward to the dialog's onViewClicked.
 * The binding keeps the dialog and those two clickable views so that unbind can later clear the
 * dialog's view fields and detach the listeners. unbind works once; a second call throws.
 */
package com.ralvivik.fbdstore.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Barrier;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;

public class InvoiceDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target is how a repeated unbind is detected.
   */
  private InvoiceDialog target;

  /**
   * Kept only so that unbind can remove the click listener attached to it.
   */
  private View viewIvClose;

  private View viewTvSubmit;

  @UiThread
  public InvoiceDialog_ViewBinding(InvoiceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so a layout without it fails
    // here at bind time rather than with a later null dereference. The description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Combines the lookup and the cast; a view of another class makes this throw instead of
    // assigning a mismatched type.
    target.mTvInvoiceTypeTip = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type_tip, "field 'mTvInvoiceTypeTip'", TextView.class);
    target.mTvInvoiceTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title_tip, "field 'mTvInvoiceTitleTip'", TextView.class);
    target.mTvTaxIdTip = Utils.findRequiredViewAsType(source, R.id.tv_tax_id_tip, "field 'mTvTaxIdTip'", TextView.class);
    target.mTvReceiveAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_receive_address_tip, "field 'mTvReceiveAddressTip'", TextView.class);
    target.mRbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'mRbCompany'", RadioButton.class);
    target.mRbPerson = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'mRbPerson'", RadioButton.class);
    target.mRgInvoiceType = Utils.findRequiredViewAsType(source, R.id.rg_invoice_type, "field 'mRgInvoiceType'", RadioGroup.class);
    target.mEtInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'mEtInvoiceTitle'", EditText.class);
    target.mEtTaxId = Utils.findRequiredViewAsType(source, R.id.et_tax_id, "field 'mEtTaxId'", EditText.class);
    target.mEtReceiverAddress = Utils.findRequiredViewAsType(source, R.id.et_receiver_address, "field 'mEtReceiverAddress'", EditText.class);
    target.mBarrier = Utils.findRequiredViewAsType(source, R.id.barrier, "field 'mBarrier'", Barrier.class);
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
    InvoiceDialog target = this.target;
    // A second unbind on the same binding ends here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then clears the dialog's fields through the local
    // copy.
    this.target = null;

    target.mIvClose = null;
    target.mTvInvoiceTypeTip = null;
    target.mTvInvoiceTitleTip = null;
    target.mTvTaxIdTip = null;
    target.mTvReceiveAddressTip = null;
    target.mRbCompany = null;
    target.mRbPerson = null;
    target.mRgInvoiceType = null;
    target.mEtInvoiceTitle = null;
    target.mEtTaxId = null;
    target.mEtReceiverAddress = null;
    target.mBarrier = null;
    target.mTvSubmit = null;

    // Detaching the listeners means any view that outlives the dialog no longer calls back into
    // it.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
