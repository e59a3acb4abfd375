/*
 * Spins image buttons a full turn and swaps their icon halfway through, and replays RecyclerView
 * layout animations. Each rotate method starts an 800 ms ObjectAnimator on the view and posts the
 * drawable change to the caller's Handler 400 ms later. The two FAB variants also replace the
 * view's tag string. The two layout-animation methods differ only in the animation resource they
 * load before refreshing the category adapter.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.Utilities.Utility;
import com.quaverex.chowdhury.myreceipt.shopping_list.adapter.RVCategoryAdapter;

/**
 * This utility class houses animation methods
 */
public class AnimationUtil {
    /**
     * Turns the add button to its blue icon. The swap runs on whatever thread owns the given
     * Handler, so that Handler must belong to the UI thread for the view change to be allowed.
     */
    public static void rotateAddButtonToBlue(final ImageView ivAdd, Handler handler)
    {
        // Rotation goes from 0 to 360 degrees over 800 ms. With ObjectAnimator's default
        // accelerate-decelerate interpolation, the view is at 180 degrees at 400 ms, which is when
        // the posted swap fires.
        ObjectAnimator.ofFloat(ivAdd, "rotation", 0.0F, 360.0F).setDuration(800). start();
        handler.postDelayed(new Runnable() { public void run() {
            ivAdd.setImageDrawable(Utility.getAppCompatDrawable(ivAdd.getContext(),R.drawable.ic_add_circle_blue_36dp));
        }}, 400L);
    }

    /**
     * Same spin, ending on the black add icon. If this is called before an earlier 400 ms swap has
     * fired, both posted swaps stay queued and the one posted later runs last, so its icon is what
     * remains.
     */
    public static void rotateAddButtonToBlack(final ImageView ivAdd,Handler handler)
    {
        ObjectAnimator.ofFloat(ivAdd, "rotation", 0.0F, 360.0F).setDuration(800).start();
        handler.postDelayed(new Runnable() {public void run() { ivAdd.setImageDrawable(Utility.getAppCompatDrawable(ivAdd.getContext(),R.drawable.ic_add_circle_black_36dp)); }}, 400L);
    }

    /**
     * The red and black minus variants mirror the add pair; only the drawable differs.
     */
    public static void rotateMinusButtonToRed(final ImageView ivRemove, Handler handler)
    {
        ObjectAnimator.ofFloat(ivRemove,"rotation", 0.0F, 360.0F).setDuration(800).start();
        handler.postDelayed(new Runnable() { public void run() {
            ivRemove.setImageDrawable(Utility.getAppCompatDrawable(ivRemove.getContext(),R.drawable.ic_remove_circle_red_36dp));
        }}, 400L);
    }

    public static void rotateMinusButtonToBlack(final ImageView ivRemove, Handler handler)
    {
        ObjectAnimator.ofFloat(ivRemove,"rotation", 0.0F, 360.0F).setDuration(800).start();
        handler.postDelayed(new Runnable() { public void run() {
            ivRemove.setImageDrawable(Utility.getAppCompatDrawable(ivRemove.getContext(),R.drawable.ic_remove_circle_black_36dp));
        }}, 400L);
    }

    /**
     * Loads the from-left layout animation and replays it over every row. runLayoutAnimation below
     * does the same with the from-right resource.
     */
    public static void runBackLayoutAnimation(RecyclerView mRecyclerView, RVCategoryAdapter mRecyclerViewAdapter) {
        final Context context = mRecyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils
                .loadLayoutAnimation(context, R.anim.layout_animation_from_left);
        mRecyclerView.setLayoutAnimation(controller);
        // Rebinding every row causes a new layout pass. scheduleLayoutAnimation then animates that
        // next layout with whatever controller the RecyclerView holds, so the controller has to be
        // set first.
        mRecyclerViewAdapter.notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
    }

    public static void runLayoutAnimation(RecyclerView mRecyclerView, RVCategoryAdapter mRecyclerViewAdapter) {
        final Context context = mRecyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils
                .loadLayoutAnimation(context, R.anim.layout_animation_from_right);
        mRecyclerView.setLayoutAnimation(controller);
        mRecyclerViewAdapter.notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
    }

    /**
     * Puts the save icon on the FAB and sets its tag to the edit string, both at the 400 ms mark.
     * Until then the old icon and tag remain, so a tag read during the spin still sees the
     * previous state.
     */
    public static void rotateFabAddButton(final ImageView fabAdd,final Context context,Handler handler) {
        ObjectAnimator.ofFloat(fabAdd, "rotation", 0.0F, 360.0F).setDuration(800).start();
        handler.postDelayed(new Runnable() {
            public void run() {
                fabAdd.setImageDrawable(Utility.getAppCompatDrawable(context,R.drawable.ic_save_black_36dp));
                fabAdd.setTag(context.getResources().getString(R.string.edit));
            }
        }, 400L);
    }

    /**
     * Reverse of rotateFabAddButton: ends on the add icon with the add string as its tag.
     */
    public static void rotateFabSaveButton(final ImageView fabAdd,final Context context,Handler handler) {
        ObjectAnimator.ofFloat(fabAdd, "rotation", 0.0F, 360.0F).setDuration(800).start();
        handler.postDelayed(new Runnable() {
            public void run() {
                fabAdd.setImageDrawable(Utility.getAppCompatDrawable(context,R.drawable.ic_add_black_36dp));
                fabAdd.setTag(context.getResources().getString(R.string.add));
            }
        }, 400L);
    }
}
