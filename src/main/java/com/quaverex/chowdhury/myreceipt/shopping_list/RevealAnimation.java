package com.quaverex.chowdhury.myreceipt.shopping_list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

/**
 * This class provides necessary functions to run a simple reveal like animation for Build.VERSION.SDK_INT >= 21
 */

public class RevealAnimation {

    public static final String EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X";
    public static final String EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y";

    private final View mView;        //the current view
    private int revealX;             //the x co-ordinate from where we will start the circular animation
    private int revealY;            //the y co-ordinate from where we will start the circular animation
    private Activity mActivity;     //the reference to the activity from where this animation will take place

    /**
     * The view starts hidden and is only revealed once both start coordinates are in the intent
     * and API 21 or later is running; otherwise it is shown straight away.
     */
    public RevealAnimation(View view, Intent intent, Activity activity) {
        mView = view;
        mActivity=activity;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && intent.hasExtra(EXTRA_CIRCULAR_REVEAL_X) && intent.hasExtra(EXTRA_CIRCULAR_REVEAL_Y)) {
            mView.setVisibility(View.INVISIBLE);

            revealX = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_X, 0);
            revealY = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_Y, 0);

            ViewTreeObserver viewTreeObserver = mView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                // The reveal waits for the first layout pass, because before it the view has no
                // width or height to size the circle from.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        revealActivity(revealX, revealY);
                        // The listener removes itself so the reveal runs only once, not on every
                        // later layout.
                        mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }

        } else {
            mView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * this function runs the circular reveal animation from a point (x, y) co-ordinate
     *
     * @param x the x co-ordinate from where the animation will start
     * @param y the y co-ordinate from where the animation will start
     */
    public void revealActivity(int x, int y) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The radius is 10% beyond the longer side, so the circle covers the corners; for
            // example a 1000 by 600 view gives 1100.
            float finalRadius = (float) (Math.max(mView.getWidth(), mView.getHeight()) * 1.1);

            // create the animator for this view (the start radius is zero)
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(mView, x, y, 0, finalRadius);
            circularReveal.setDuration(300);
            circularReveal.setInterpolator(new AccelerateInterpolator());

            // make the view visible and start the animation
            mView.setVisibility(View.VISIBLE);
            circularReveal.start();
        } else {
            // Below API 21 there is no circular reveal, so the activity is finished instead.
            mActivity.finish();
        }
    }

    /**
     * Shrinks the circle back to the stored start point over 300 ms, then finishes without a
     * window transition; below API 21 it just finishes.
     */
    public void unRevealActivity() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mActivity.finish();
        } else {
            float finalRadius = (float) (Math.max(mView.getWidth(), mView.getHeight()) * 1.1);
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(mView, revealX, revealY, finalRadius, 0);
            circularReveal.setDuration(300);

            circularReveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mView.setVisibility(View.INVISIBLE);
                    mActivity.finish();
                    mActivity.overridePendingTransition(0, 0);
                }
            });

            circularReveal.start();
        }
    }
}
