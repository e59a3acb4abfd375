/*
 * Ties SortBottomSheetFragment to its layout. For each of tvAlpha, tvCategory and tvPrice, the
 * constructor finds the view, casts it to TextView, stores it in the fragment and sets a click
 * listener that calls the matching sort method. Each click view is also kept here so unbind can
 * detach its listener. unbind clears the fragment's fields, removes the three listeners and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaverex.chowdhury.myreceipt.R;

public class SortBottomSheetFragment_ViewBinding implements Unbinder {
  private SortBottomSheetFragment target;

  private View tvAlphaClickView;

  private View tvCategoryClickView;

  private View tvPriceClickView;

  @UiThread
  public SortBottomSheetFragment_ViewBinding(final SortBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout. The message names both the field and the click
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.tvAlpha, "field 'tvAlpha' and method 'sortAlpha'");
    target.tvAlpha = Utils.castView(view, R.id.tvAlpha, "field 'tvAlpha'", TextView.class);
    tvAlphaClickView = view;
    // The debouncing listener ignores a click that comes too soon after one it accepted, so a
    // quick double tap reports the sort only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sortAlpha();
      }
    });
    // The same find, cast, store and listen steps repeat for the category view and then the price
    // view; a failure on any one stops the binding of those after it.
    view = Utils.findRequiredView(source, R.id.tvCategory, "field 'tvCategory' and method 'sortCategory'");
    target.tvCategory = Utils.castView(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    tvCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sortCategory();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrice, "field 'tvPrice' and method 'sortPrice'");
    target.tvPrice = Utils.castView(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    tvPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sortPrice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SortBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before anything else, so a second unbind fails at the check above.
    this.target = null;

    target.tvAlpha = null;
    target.tvCategory = null;
    target.tvPrice = null;

    // Listeners are removed as well as the fields cleared, so the views no longer hold a reference
    // back to the fragment.
    tvAlphaClickView.setOnClickListener(null);
    tvAlphaClickView = null;
    tvCategoryClickView.setOnClickListener(null);
    tvCategoryClickView = null;
    tvPriceClickView.setOnClickListener(null);
    tvPriceClickView = null;
  }
}
