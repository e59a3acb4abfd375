/*
 * Connects CategoryFragment to its inflated layout. The constructor looks up the RecyclerView and
 * the back image by id, stores them in the fragment's fields and routes back-image clicks to
 * goBack. unbind reverses all of this and may run only once: a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaverex.chowdhury.myreceipt.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  private View ivBackClickView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.rvAnim = Utils.findRequiredViewAsType(source, R.id.rvAnim, "field 'rvAnim'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'goBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    // The click view is kept so unbind can remove its listener.
    ivBackClickView = view;
    // DebouncingOnClickListener drops a click that comes too soon after one it accepted, so a
    // quick double tap runs goBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAnim = null;
    target.ivBack = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
