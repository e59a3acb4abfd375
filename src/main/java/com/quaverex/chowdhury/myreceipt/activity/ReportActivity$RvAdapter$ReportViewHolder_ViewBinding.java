/*
 * Binds the date, store name and price text views of one report row to a ReportViewHolder's
 * fields. ReportViewHolder's constructor calls ButterKnife.bind(this, view), which reaches this
 * constructor with the inflated row as the source. Each row needs all three ids, or the required
 * lookups throw.
 */
package com.quaverex.chowdhury.myreceipt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaverex.chowdhury.myreceipt.R;

public class ReportActivity$RvAdapter$ReportViewHolder_ViewBinding implements Unbinder {
  private ReportActivity.RvAdapter.ReportViewHolder target;

  @UiThread
  public ReportActivity$RvAdapter$ReportViewHolder_ViewBinding(ReportActivity.RvAdapter.ReportViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity.RvAdapter.ReportViewHolder target = this.target;
    // A holder can be unbound only once; after target is cleared, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvStoreName = null;
    target.tvPrice = null;
  }
}
