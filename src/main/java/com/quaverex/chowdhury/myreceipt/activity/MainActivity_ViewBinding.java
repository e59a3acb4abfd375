/*
 * Connects a MainActivity's views to its fields and click handlers, then undoes that in unbind.
 * The constructor looks up every view by id under the source view, and ButterKnife's required
 * lookups throw if a view is absent or has the wrong type. Three of the views also get debouncing
 * click listeners that call methods on the activity. Those three views are kept in fields so that
 * unbind can detach their listeners after it clears the activity's fields. unbind works only once,
 * because it nulls target and then rejects a second call.
 */
package com.quaverex.chowdhury.myreceipt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.nightonke.boommenu.BoomMenuButton;
import com.quaverex.chowdhury.myreceipt.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can remove the listener set on the header image. The two fields below
   * serve the camera button and the save button in the same way.
   */
  private View headerImageClickView;

  private View fabCameraClickView;

  private View btSaveReceiptClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching the decor view covers the whole window, so the activity must have called
    // setContentView before this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    // One lookup serves both the field and the listener. The description names both members, so a
    // failed lookup reports everything that depended on this id.
    view = Utils.findRequiredView(source, R.id.headerImage, "field 'headerImage' and method 'clickReceipt'");
    target.headerImage = Utils.castView(view, R.id.headerImage, "field 'headerImage'", ImageView.class);
    headerImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickReceipt();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabCamera, "field 'fabCamera' and method 'fabCameraClicked'");
    target.fabCamera = Utils.castView(view, R.id.fabCamera, "field 'fabCamera'", FloatingActionButton.class);
    fabCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // castParam checks that the clicked view is a FloatingActionButton before it is passed to
        // fabCameraClicked.
        target.fabCameraClicked(Utils.castParam(clicked, "doClick", 0, "fabCameraClicked", 0, FloatingActionButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btSaveReceipt, "field 'btSaveReceipt' and method 'saveReceipt'");
    target.btSaveReceipt = Utils.castView(view, R.id.btSaveReceipt, "field 'btSaveReceipt'", AppCompatButton.class);
    btSaveReceiptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveReceipt();
      }
    });
    target.etDate = Utils.findRequiredViewAsType(source, R.id.etDate, "field 'etDate'", EditText.class);
    target.etSpent = Utils.findRequiredViewAsType(source, R.id.etSpentWhere, "field 'etSpent'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.bmb = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes unbind one-shot: any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAdView = null;
    target.headerImage = null;
    target.fabCamera = null;
    target.btSaveReceipt = null;
    target.etDate = null;
    target.etSpent = null;
    target.etAmount = null;
    target.bmb = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    headerImageClickView.setOnClickListener(null);
    headerImageClickView = null;
    fabCameraClickView.setOnClickListener(null);
    fabCameraClickView = null;
    btSaveReceiptClickView.setOnClickListener(null);
    btSaveReceiptClickView = null;
  }
}
