package com.quaverex.chowdhury.myreceipt.Utilities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaverex.chowdhury.myreceipt.R;
import com.quaverex.chowdhury.myreceipt.shopping_list.model.CategoryModel;

import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers shared by the receipt and shopping list screens.
 */
public class Utility {

    public static String getDate(long timeInMillis) {
        // A new SimpleDateFormat per call, since a shared one is not thread safe. The month name
        // follows the device locale.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(timeInMillis));
    }

    public static Drawable getAppCompatDrawable(Context context, int drawableId) {
        // AppCompatResources also inflates vector drawables on API levels without native support
        // for them.
        return AppCompatResources.getDrawable(context, drawableId);
    }

    /**
     * Reads the catalog's categories, each a heading and its item names, from res/raw/categories.json.
     */
    public static List<CategoryModel> loadCategories(Context context) {
        InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.categories));
        // The TypeToken carries the generic List<CategoryModel> type, which a plain class literal
        // would lose to erasure.
        return new Gson().fromJson(reader, new TypeToken<List<CategoryModel>>() {}.getType());
    }

    /**
     * Formats a price kept in cents as a plain decimal, e.g. 250 gives "2.50", with a '.' in every
     * locale so that Float.parseFloat reads it back.
     */
    public static String getPriceInCurrency(int priceInCent) {
        // Negative cents keep their sign, e.g. -5 gives "-0.05".
        return String.format(Locale.US, "%.2f", priceInCent / 100.0);
    }
}
