package com.quaverex.chowdhury.myreceipt.shopping_list.activity;

import com.quaverex.chowdhury.myreceipt.shopping_list.model.ListItemModel;

/**
 * The catalog's adapters report each item change to the activity that holds the list.
 */
public interface OnCatalogInteractionCallback {
    /**
     * Called by the catalog's adapters for each item they add, remove or edit.
     */
    void addGListItem(ListItemModel listItem);

    void removeGListItem(int position);

    void editGListItem(int position, int updatedQuantity);
}
