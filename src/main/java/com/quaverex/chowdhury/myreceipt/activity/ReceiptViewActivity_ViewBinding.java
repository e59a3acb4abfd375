/*
 * Fills a ReceiptViewActivity's image view, ad view and toolbar fields by looking up their ids
 * under the source view, and nulls those fields again in unbind. No listeners are attached, so
 * unbinding only clears fields. A second unbind throws because target has already been set to
 * null.
 */
package com.quaverex.chowdhury.myreceipt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.quaverex.chowdhury.myreceipt.R;

public class ReceiptViewActivity_ViewBinding implements Unbinder {
  private ReceiptViewActivity target;

  @UiThread
  public ReceiptViewActivity_ViewBinding(ReceiptViewActivity target) {
    // The decor view stands in for the whole window, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptViewActivity_ViewBinding(ReceiptViewActivity target, View source) {
    this.target = target;

    target.ivReceipt = Utils.findRequiredViewAsType(source, R.id.ivReceipt, "field 'ivReceipt'", ImageView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReceipt = null;
    target.mAdView = null;
    target.mToolbar = null;
  }
}
