/*
 * Connects ReportActivity's toolbar, list, PDF button and total label to their fields, and sends
 * PDF-button clicks to clickCreatePdf. The constructor finds each view by id under the source, and
 * a missing id makes the required lookup throw. The button's view is kept in btPdfClickView so
 * that unbind can detach its listener after clearing the fields. unbind works once and throws on
 * any later call, because it nulls target first.
 */
package com.quaverex.chowdhury.myreceipt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaverex.chowdhury.myreceipt.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View btPdfClickView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // ReportActivity calls ButterKnife.bind(this) after setContentView, which reaches this form;
    // the lookups then search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.butPdf, "field 'btPdf' and method 'clickCreatePdf'");
    target.btPdf = Utils.castView(view, R.id.butPdf, "field 'btPdf'", Button.class);
    btPdfClickView = view;
    // The listener captures target, so the button keeps the activity reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCreatePdf();
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
    target.btPdf = null;
    target.tvTotal = null;

    // Removing the listener here, as well as clearing the fields, is what releases the activity
    // from the button.
    btPdfClickView.setOnClickListener(null);
    btPdfClickView = null;
  }
}
