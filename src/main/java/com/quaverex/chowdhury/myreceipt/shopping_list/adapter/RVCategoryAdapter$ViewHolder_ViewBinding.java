/*
 * Wires an RVCategoryAdapter row holder to its layout. The constructor looks up the item text, the
 * count text and the add and remove icons in the row view and stores them in the holder, and
 * unbind clears them again. Each lookup is required, so a missing or mistyped id fails at bind
 * time rather than later.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaverex.chowdhury.myreceipt.R;

public class RVCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RVCategoryAdapter.ViewHolder target;

  @UiThread
  public RVCategoryAdapter$ViewHolder_ViewBinding(RVCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", AppCompatImageView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RVCategoryAdapter.ViewHolder target = this.target;
    // A second unbind is rejected because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.tvCount = null;
    target.ivAdd = null;
    target.ivRemove = null;
  }
}
