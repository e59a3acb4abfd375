/*
 * Wires a data row holder to its views: the constructor looks up the menu icon and three text
 * views in the row layout and stores them in the holder's fields. It also routes debounced clicks
 * on the icon to the holder's clickMenu. unbind must follow construction and run only once; it
 * clears those fields and the click listener, and a second call throws.
 */
package com.quaverex.chowdhury.myreceipt.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaverex.chowdhury.myreceipt.R;

public class RvAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private RvAdapter.DataViewHolder target;

  private View menuIconView;

  @UiThread
  public RvAdapter$DataViewHolder_ViewBinding(RvAdapter.DataViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivMenuIcon, "field 'ivMenuIcon' and method 'clickMenu'");
    target.ivMenuIcon = Utils.castView(view, R.id.ivMenuIcon, "field 'ivMenuIcon'", ImageView.class);
    // The icon view is kept here so that unbind can still remove its click listener after the
    // holder's field has been cleared.
    menuIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickMenu();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenuIcon = null;
    target.tvDate = null;
    target.tvStoreName = null;
    target.tvPrice = null;

    menuIconView.setOnClickListener(null);
    menuIconView = null;
  }
}
