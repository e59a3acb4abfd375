/*
 * Connects a ColorDataViewHolder to the views of its row layout and routes taps on the add and
 * remove icons to the holder's addQuantity and reduceQuantity. The constructor fills the holder's
 * fields and keeps the two clickable views. unbind undoes both, so it must come after construction
 * and may run only once.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaverex.chowdhury.myreceipt.R;

public class RvPopularAdapter$ColorDataViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which checks it to refuse a second call.
     */
    private RvPopularAdapter.ColorDataViewHolder target;

    /**
     * Kept only so that unbind can detach the click listener from the add icon.
     */
    private View ivAddClickView;

    private View ivRemoveClickView;

    @UiThread
    public RvPopularAdapter$ColorDataViewHolder_ViewBinding(final RvPopularAdapter.ColorDataViewHolder target,
                                                            View source) {
        this.target = target;

        View view;
        // Throws if the source has no view with this id, so the row layout must contain tvItem,
        // tvCount, ivAdd and ivRemove.
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'addQuantity'");
        // The ivAdd view must be an AppCompatImageView here, or castView fails.
        target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", AppCompatImageView.class);
        ivAddClickView = view;
        // The debouncing listener drops a click that follows another too quickly, so a fast double
        // tap changes the count once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addQuantity();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRemove, "field 'ivRemove' and method 'reduceQuantity'");
        target.ivRemove = Utils.castView(view, R.id.ivRemove, "field 'ivRemove'", AppCompatImageView.class);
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
        RvPopularAdapter.ColorDataViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItem = null;
        target.tvCount = null;
        target.ivAdd = null;
        target.ivRemove = null;

        // Clearing the listeners stops later taps from reaching the released holder.
        ivAddClickView.setOnClickListener(null);
        ivAddClickView = null;
        ivRemoveClickView.setOnClickListener(null);
        ivRemoveClickView = null;
    }
}
