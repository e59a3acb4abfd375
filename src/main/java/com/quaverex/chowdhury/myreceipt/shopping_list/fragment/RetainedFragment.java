/*
 * Holds a receipt's date, shop name, amount and image in a fragment that asks to be retained
 * across configuration changes. The four values are static fields, so every instance shares them
 * and they outlive any single instance; each setter writes through this to those statics.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class RetainedFragment extends Fragment {


    private static String pdate,shop_name,amount;
    private static Bitmap receiptImage;


    public static RetainedFragment newInstance() {
        RetainedFragment fragment = new RetainedFragment();



        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance alive when the activity is recreated.
        setRetainInstance(true);
    }

    public String getPdate() {
        return pdate;
    }

    public void setPdate(String pdate) {
        this.pdate = pdate;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Bitmap getReceiptImage() {
        return receiptImage;
    }

    public void setReceiptImage(Bitmap receiptImage) {
        this.receiptImage = receiptImage;
    }
}
