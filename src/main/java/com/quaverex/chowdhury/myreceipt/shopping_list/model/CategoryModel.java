package com.quaverex.chowdhury.myreceipt.shopping_list.model;

import java.util.List;

/**
 * One catalog category: its heading and the names of its items.
 */
public class CategoryModel {
    /**
     * Nothing in this class assigns either field, so both read as null until filled from outside
     * it.
     */
    private String heading;
    private List<String> itemList;

    public String getHeading() {
        return heading;
    }

    public List<String> getItemList() {
        return itemList;
    }
}
