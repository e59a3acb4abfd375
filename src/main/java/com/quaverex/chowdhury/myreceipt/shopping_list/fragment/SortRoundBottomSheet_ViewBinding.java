/*
 * Ties SortRoundBottomSheet to its layout. For each of btAlpha, btCategory and btPrice, the
 * constructor finds the view, casts it to AppCompatButton, stores it in the sheet and sets a click
 * listener that calls the matching sort method. The click views are also kept here so unbind can
 * detach their listeners. unbind clears the sheet's button fields, removes the three listeners and
 * throws IllegalStateException if called after the bindings were cleared.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaverex.chowdhury.myreceipt.R;

public class SortRoundBottomSheet_ViewBinding implements Unbinder {
  private SortRoundBottomSheet target;

  private View btAlphaClickView;

  private View btCategoryClickView;

  private View btPriceClickView;

  @UiThread
  public SortRoundBottomSheet_ViewBinding(final SortRoundBottomSheet target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the message names the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.btAlpha, "field 'btAlpha' and method 'sortAlpha'");
    // A view that is not an AppCompatButton makes castView throw, so the buttons after it are
    // never bound.
    target.btAlpha = Utils.castView(view, R.id.btAlpha, "field 'btAlpha'", AppCompatButton.class);
    btAlphaClickView = view;
    // Debouncing drops a second tap that comes too soon after an accepted one, so sortAlpha and
    // its dismiss run once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sortAlpha();
      }
    });
    view = Utils.findRequiredView(source, R.id.btCategory, "field 'btCategory' and method 'sortCategory'");
    target.btCategory = Utils.castView(view, R.id.btCategory, "field 'btCategory'", AppCompatButton.class);
    btCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sortCategory();
      }
    });
    view = Utils.findRequiredView(source, R.id.btPrice, "field 'btPrice' and method 'sortPrice'");
    target.btPrice = Utils.castView(view, R.id.btPrice, "field 'btPrice'", AppCompatButton.class);
    btPriceClickView = view;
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
    SortRoundBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind call fail at the check above instead of
    // touching views that were already released.
    this.target = null;

    target.btAlpha = null;
    target.btCategory = null;
    target.btPrice = null;

    // Each listener is removed before its view reference is dropped, so the button no longer calls
    // back into the sheet.
    btAlphaClickView.setOnClickListener(null);
    btAlphaClickView = null;
    btCategoryClickView.setOnClickListener(null);
    btCategoryClickView = null;
    btPriceClickView.setOnClickListener(null);
    btPriceClickView = null;
  }
}
