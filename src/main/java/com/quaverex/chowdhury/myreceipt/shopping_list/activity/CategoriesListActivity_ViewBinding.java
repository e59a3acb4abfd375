/*
 * Binds CategoriesListActivity's RecyclerView, Done button and toolbar by id, and routes Done
 * clicks to reload. The button view is kept in btDoneView so unbind can remove its click listener;
 * otherwise the listener would still call reload after the activity's fields were cleared.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaverex.chowdhury.myreceipt.R;

public class CategoriesListActivity_ViewBinding implements Unbinder {
  private CategoriesListActivity target;

  private View btDoneView;

  @UiThread
  public CategoriesListActivity_ViewBinding(CategoriesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoriesListActivity_ViewBinding(final CategoriesListActivity target, View source) {
    this.target = target;

    View view;
    target.rvAnim = Utils.findRequiredViewAsType(source, R.id.rvAnim, "field 'rvAnim'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btDone, "field 'btDone' and method 'reload'");
    target.btDone = Utils.castView(view, R.id.btDone, "field 'btDone'", Button.class);
    btDoneView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap saves and closes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reload();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesListActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAnim = null;
    target.btDone = null;
    target.toolbar = null;

    btDoneView.setOnClickListener(null);
    btDoneView = null;
  }
}
