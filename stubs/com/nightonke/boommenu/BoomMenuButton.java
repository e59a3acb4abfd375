/*
 * Stand-in for com.nightonke:boommenu's BoomMenuButton (not served): a button that, tapped, lists
 * the choices added to it and calls back the one picked.
 */
package com.nightonke.boommenu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class BoomMenuButton extends Button {

    public interface OnBoomListener {
        void onClicked(int index);
    }

    private final List<String> labels = new ArrayList<>();
    private OnBoomListener listener;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap opens a plain list dialog of the added labels, while the library's button bursts
        // out its boom buttons with an animation.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getContext())
                        .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onClicked(which);
                            }
                        })
                        .show();
            }
        });
    }

    public void addChoice(String label) {
        labels.add(label);
    }

    public void setOnBoomListener(OnBoomListener listener) {
        this.listener = listener;
    }
}
