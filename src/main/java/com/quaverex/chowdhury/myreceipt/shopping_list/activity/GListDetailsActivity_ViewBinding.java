/*
 * Connects GListDetailsActivity's annotated fields to views found in its window. It wires four
 * views to methods: the add button to addItems, and the category, share and sort icons to
 * clickCategory, shareList and displaySortoptions. Each click goes through ButterKnife's
 * DebouncingOnClickListener, which ignores rapid repeated clicks. The four clicked views are kept
 * in fields so unbind can remove their listeners after it clears every bound field on the
 * activity. unbind may run only once; a second call throws.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.quaverex.chowdhury.myreceipt.R;

/**
 * One binding per activity instance; holding the target lets unbind clear the same activity it
 * filled.
 */
public class GListDetailsActivity_ViewBinding implements Unbinder {
  private GListDetailsActivity target;

  /**
   * Kept only so unbind can detach the listener set in the constructor; the same holds for the
   * three view fields below.
   */
  private View fabAddClickView;

  private View ivCategoryClickView;

  private View ivShareClickView;

  private View ivSortClickView;

  /**
   * Looks views up in the whole window's decor view, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public GListDetailsActivity_ViewBinding(GListDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GListDetailsActivity_ViewBinding(final GListDetailsActivity target, View source) {
    // Set first, so unbind has a target; each lookup below throws at the first missing or wrongly
    // typed view, and the fields after it stay unbound.
    this.target = target;

    // Reused for each view that has both a field and a click method.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.autoTvSuggestion = Utils.findRequiredViewAsType(source, R.id.autoTvSuggestion, "field 'autoTvSuggestion'", AutoCompleteTextView.class);
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.etQuantity, "field 'etQuantity'", AppCompatEditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", AppCompatEditText.class);
    // findRequiredView followed by castView makes the same checks as findRequiredViewAsType but
    // keeps the plain View for setting the listener.
    view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'addItems'");
    target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
    fabAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addItems();
      }
    });
    // Field names and view ids differ here: tvTotalUncheckedPrice takes R.id.tvUnCheckedPrice,
    // tvTotalCheckedPrice takes tvCheckedPrice, and tvToalPrice takes tvTotalPrice.
    target.tvTotalUncheckedPrice = Utils.findRequiredViewAsType(source, R.id.tvUnCheckedPrice, "field 'tvTotalUncheckedPrice'", TextView.class);
    target.tvTotalCheckedPrice = Utils.findRequiredViewAsType(source, R.id.tvCheckedPrice, "field 'tvTotalCheckedPrice'", TextView.class);
    target.tvToalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvToalPrice'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.llTotal, "field 'llTotal'", LinearLayout.class);
    target.rvListItems = Utils.findRequiredViewAsType(source, R.id.rvListItems, "field 'rvListItems'", RecyclerView.class);
    target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tvEmptyMessage, "field 'tvEmptyMessage'", TextView.class);
    target.ivEmptyCart = Utils.findRequiredViewAsType(source, R.id.ivEmptyCart, "field 'ivEmptyCart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivCategory, "field 'ivCategory' and method 'clickCategory'");
    target.ivCategory = Utils.castView(view, R.id.ivCategory, "field 'ivCategory'", ImageView.class);
    ivCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCategory();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'shareList'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'displaySortoptions'");
    target.ivSort = Utils.castView(view, R.id.ivSort, "field 'ivSort'", ImageView.class);
    ivSortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.displaySortoptions();
      }
    });
    // Likewise collapsingToolbarLayout, nestedScrollView and coordinatorLayout take the ids
    // collapsing_toolbar, scrollView and gListDetailsCoordLayout.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.gListDetailsCoordLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GListDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails the null check above.
    this.target = null;

    // Drops every bound view reference so the activity no longer holds them.
    target.mToolbar = null;
    target.autoTvSuggestion = null;
    target.etQuantity = null;
    target.etPrice = null;
    target.fabAdd = null;
    target.tvTotalUncheckedPrice = null;
    target.tvTotalCheckedPrice = null;
    target.tvToalPrice = null;
    target.llTotal = null;
    target.rvListItems = null;
    target.tvEmptyMessage = null;
    target.ivEmptyCart = null;
    target.ivCategory = null;
    target.ivShare = null;
    target.ivSort = null;
    target.collapsingToolbarLayout = null;
    target.mAdView = null;
    target.nestedScrollView = null;
    target.coordinatorLayout = null;

    // Each listener is removed before its stored view is dropped; clearing the view first would
    // lose the handle needed to detach it.
    fabAddClickView.setOnClickListener(null);
    fabAddClickView = null;
    ivCategoryClickView.setOnClickListener(null);
    ivCategoryClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    ivSortClickView.setOnClickListener(null);
    ivSortClickView = null;
  }
}
