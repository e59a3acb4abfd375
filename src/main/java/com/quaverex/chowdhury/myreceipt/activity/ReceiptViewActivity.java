/*
 * Decodes the picture file named by the starting intent from the app's private files directory
 * into the image view. It also loads a banner ad, and Up closes the screen.
 */
package com.quaverex.chowdhury.myreceipt.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quaverex.chowdhury.myreceipt.R;

import java.io.File;

/**
 * Shows the picture saved in the app's files under the "receiptName" extra.
 */
public class ReceiptViewActivity extends AppCompatActivity {
    @BindView(R.id.ivReceipt)
    ImageView ivReceipt;
    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_view);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAdView.loadAd(new AdRequest.Builder().build());

        // BitmapFactory.decodeFile returns null when the path can't be decoded, and the view then
        // shows no image.
        File receipt = new File(getFilesDir(), getIntent().getStringExtra("receiptName"));
        ivReceipt.setImageBitmap(BitmapFactory.decodeFile(receipt.getAbsolutePath()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
