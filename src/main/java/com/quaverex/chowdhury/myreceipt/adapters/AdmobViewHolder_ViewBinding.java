/*
 * Attaches the holder's required ad view from the row's layout when the binding is built, and
 * detaches it on unbind. unbind may run only once; a second call throws IllegalStateException.
 */
package com.quaverex.chowdhury.myreceipt.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.quaverex.chowdhury.myreceipt.R;

/**
 * Binds the ad view of one ad row, and is created for each AdmobViewHolder.
 */
public class AdmobViewHolder_ViewBinding implements Unbinder {
  private AdmobViewHolder target;

  @UiThread
  public AdmobViewHolder_ViewBinding(AdmobViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no adView of type AdView.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdmobViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdView = null;
  }
}
