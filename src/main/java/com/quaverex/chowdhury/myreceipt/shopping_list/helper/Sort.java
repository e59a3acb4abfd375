/*
 * Three ascending comparators for shopping-list items: by item name, by category, and by line
 * total, which is unit price times quantity. Each is stateless, so one instance can be reused for
 * any number of sorts.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.helper;

import com.quaverex.chowdhury.myreceipt.shopping_list.model.ListItemModel;

import java.util.Comparator;

public class Sort {
    public static class AlphabeticComparator implements Comparator<ListItemModel> {
        @Override
        public int compare(ListItemModel e1, ListItemModel e2) {
            String itemName1 = e1.getItemName();
            String itemName2 = e2.getItemName();
            // String ordering is case-sensitive by character code, so "Zucchini" sorts before
            // "apple".
            return itemName1.compareTo(itemName2);
        }
    }

    public static class CategoryComparator implements Comparator<ListItemModel> {
        @Override
        public int compare(ListItemModel e1, ListItemModel e2) {
            String category1 = e1.getItemCategory();
            String category2 = e2.getItemCategory();
            return category1.compareTo(category2);
        }
    }

    public static class PriceComparator implements Comparator<ListItemModel> {
        @Override
        public int compare(ListItemModel e1, ListItemModel e2) {
            // Compares line totals. For example, price 200 with quantity 2 gives 400, and price
            // 150 with quantity 3 gives 450, so the result is -50 and the first item sorts ahead.
            return (e1.getPrice() * e1.getQuantity()) - (e2.getPrice() * e2.getQuantity());
        }
    }

}
