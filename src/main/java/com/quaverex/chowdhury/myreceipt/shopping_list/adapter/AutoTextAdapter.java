package com.quaverex.chowdhury.myreceipt.shopping_list.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Suggests item names for the item name field. ArrayAdapter's own filter keeps the names whose
 * words start with what the user has typed.
 */
public class AutoTextAdapter extends ArrayAdapter<String> {

    public AutoTextAdapter(Context context, int layout, List<String> items) {
        // layout is the row layout used for each suggestion in the drop-down.
        super(context, layout, items);
    }
}
