/*
 * Holds the banner ad view of one ad row in the list, binding the AdView field from the inflated
 * row layout through ButterKnife when the holder is built.
 */
package com.quaverex.chowdhury.myreceipt.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.quaverex.chowdhury.myreceipt.R;

public class AdmobViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.adView)
    public AdView mAdView;

    public AdmobViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);

    }
}
