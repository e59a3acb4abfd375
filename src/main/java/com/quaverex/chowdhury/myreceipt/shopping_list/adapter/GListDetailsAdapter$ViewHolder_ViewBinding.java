/*
 * Wires a GListDetailsAdapter.ViewHolder to its row views. The constructor looks up the four
 * required child views by id and stores them in the holder's fields. It sends touches on the
 * checkbox to clickCheckButton and clicks on the price to editPrice. unbind undoes this once: it
 * clears the holder's fields and removes both listeners, so the views no longer reach the holder.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.quaverex.chowdhury.myreceipt.R;

public class GListDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GListDetailsAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the touch listener from the same view it was set on.
   */
  private View cbItemTouchView;

  private View tvPriceClickView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public GListDetailsAdapter$ViewHolder_ViewBinding(final GListDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if source has no view with this id.
    view = Utils.findRequiredView(source, R.id.cbItem, "field 'cbItem' and method 'clickCheckButton'");
    target.cbItem = Utils.castView(view, R.id.cbItem, "field 'cbItem'", AnimCheckBox.class);
    cbItemTouchView = view;
    // The listener returns whatever clickCheckButton returns, so a touch is consumed only when
    // that method says so.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.clickCheckButton(touchedView, event);
      }
    });
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPrice, "field 'tvPrice' and method 'editPrice'");
    target.tvPrice = Utils.castView(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    tvPriceClickView = view;
    // The debouncing listener stops rapid repeated clicks from calling editPrice more than once in
    // a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.editPrice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GListDetailsAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbItem = null;
    target.tvItem = null;
    target.tvCount = null;
    target.tvPrice = null;

    cbItemTouchView.setOnTouchListener(null);
    cbItemTouchView = null;

    tvPriceClickView.setOnClickListener(null);
    tvPriceClickView = null;
  }
}
