/*
 * Holds one shopping list: its display name, a key made distinct by a creation timestamp, a date,
 * and its items. Instances pass between Android components as Parcelables. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, and items are delegated to
 * ListItemModel's own parceling. The natural ordering puts later dates first, and getTotalPrice
 * and getAllItemNames walk the items in their current list order.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.quaverex.chowdhury.myreceipt.Utilities.Utility;

import java.util.ArrayList;
import java.util.List;

public class GListModel implements Parcelable, Comparable<GListModel> {
    private long date;
    private String listName;
    private String listNameKey;

    /**
     * Shares its reference with whatever list was passed to the second constructor or to setItems.
     */
    private List<ListItemModel> items;

    public GListModel(String listName, long date) {
        this.listName = listName;
        // Appending the construction time in milliseconds separates lists with the same name. For
        // example, "Weekly" built at 1000 ms gets the key "Weekly_1000".
        this.listNameKey = listName + "_" + System.currentTimeMillis();
        this.date = date;
        this.items = new ArrayList<>();
    }

    public GListModel(String listName, long date, List<ListItemModel> items) {
        this.listName = listName;
        this.listNameKey = listName + "_" + System.currentTimeMillis();
        this.date = date;
        // Keeps the caller's list object itself, so a later change through either reference shows
        // in both.
        this.items = items;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The key is restored rather than
     * regenerated, so a list keeps its key across parceling.
     */
    protected GListModel(Parcel in) {
        date = in.readLong();
        listName = in.readString();
        listNameKey = in.readString();
        items = in.createTypedArrayList(ListItemModel.CREATOR);
    }

    public List<String> getAllItemNames() {
        List<String> names = new ArrayList<>();
        for (ListItemModel item : items) {
            names.add(item.getItemName());
        }
        return names;
    }

    public long getDate() {
        return date;
    }
    public void setDate(long date) {
        this.date = date;
    }

    public String getListName() {
        return listName;
    }
    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getListNameKey() {
        return listNameKey;
    }
    public void setListNameKey(String listNameKey) {
        this.listNameKey = listNameKey;
    }

    public List<ListItemModel> getItems() {
        return items;
    }
    public void setItems(List<ListItemModel> items) {
        this.items = items;
    }

    /**
     * Sums quantity times unit price of every item, as the price comparator in Sort weighs them.
     */
    public String getTotalPrice() {
        int tPrice = 0;
        for(ListItemModel item: items) {
            // For example, a line with quantity 3 at price 250 adds 750.
            tPrice += item.getQuantity() * item.getPrice();
        }
        return Utility.getPriceInCurrency(tPrice);
    }


    @Override
    public String toString() {
        return "GListModel{" +
                "listNameKey='" + listNameKey + '\'' +
                ", items=" + items.size() +
                '}';
    }

    public static final Creator<GListModel> CREATOR = new Creator<GListModel>() {
        @Override
        public GListModel createFromParcel(Parcel in) {
            return new GListModel(in);
        }

        @Override
        public GListModel[] newArray(int size) {
            return new GListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(date);
        dest.writeString(listName);
        dest.writeString(listNameKey);
        dest.writeTypedList(items);
    }

    @Override
    public int compareTo(@NonNull GListModel o) {
        // The arguments are swapped so the later date sorts first: dates 100 and 200 sort as 200,
        // then 100.
        return Long.compare(o.getDate(), this.getDate());
    }
}
