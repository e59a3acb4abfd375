/*
 * Binds a DataViewHolder, the plain row for names not yet in the list, to its tvItem, tvCount,
 * ivAdd and ivRemove views, and sends icon clicks to the holder's addQuantity and reduceQuantity.
 * The constructor sets the fields and remembers the clickable views. unbind clears them and may
 * run only once after construction.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaverex.chowdhury.myreceipt.R;

public class RvPopularAdapter$DataViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind, which is how a repeated unbind is detected and rejected.
     */
    private RvPopularAdapter.DataViewHolder target;

    private View ivAddClickView;

    private View ivRemoveClickView;

    @UiThread
    public RvPopularAdapter$DataViewHolder_ViewBinding(final RvPopularAdapter.DataViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'addQuantity'");
        // Both icons are cast to plain ImageView here, matching the DataViewHolder field types.
        target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        ivAddClickView = view;
        // The click is debounced, so taps in quick succession reach addQuantity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addQuantity();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRemove, "field 'ivRemove' and method 'reduceQuantity'");
        target.ivRemove = Utils.castView(view, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
        ivRemoveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.reduceQuantity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RvPopularAdapter.DataViewHolder target = this.target;
        // A second unbind finds target null and throws instead of dereferencing the click views it
        // nulled before.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItem = null;
        target.tvCount = null;
        target.ivAdd = null;
        target.ivRemove = null;

        // Removes the listeners so the anonymous classes no longer reach the holder.
        ivAddClickView.setOnClickListener(null);
        ivAddClickView = null;
        ivRemoveClickView.setOnClickListener(null);
        ivRemoveClickView = null;
    }
}
