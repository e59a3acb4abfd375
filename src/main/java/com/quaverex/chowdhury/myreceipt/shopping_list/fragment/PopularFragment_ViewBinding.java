/*
 * Looks up the RecyclerView with id rvPopular in the given layout and stores it in
 * PopularFragment's rvPopular field. unbind clears that field and throws IllegalStateException if
 * it is called a second time.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaverex.chowdhury.myreceipt.R;

public class PopularFragment_ViewBinding implements Unbinder {
  private PopularFragment target;

  @UiThread
  public PopularFragment_ViewBinding(PopularFragment target, View source) {
    this.target = target;

    // Throws at once if the view is missing or is not a RecyclerView, and the error message names
    // the field.
    target.rvPopular = Utils.findRequiredViewAsType(source, R.id.rvPopular, "field 'rvPopular'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPopular = null;
  }
}
