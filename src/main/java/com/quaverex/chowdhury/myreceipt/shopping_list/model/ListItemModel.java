/*
 * Represents one entry on a shopping list. It carries the owning list's key and name, the item's
 * name and category, its purchase state, quantity, position and unit price. It is parceled field
 * by field so it can sit inside GListModel's typed list. Equality treats entries with the same
 * name and category as the same item, and the natural ordering sorts by purchase state.
 */
package com.quaverex.chowdhury.myreceipt.shopping_list.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class ListItemModel implements Parcelable, Comparable<ListItemModel> {
    private String listNameKey;

    private String listName;
    private String itemName;
    private String itemCategory;
    /**
     * Boxed so that null can act as a third state, which the parcel encoding keeps distinct from
     * true and false.
     */
    private Boolean purchased;
    private int quantity;
    private int listPosition;
    private int price;

    /**
     * Leaves every field at its default, so the strings and purchased start as null and the ints
     * start at 0.
     */
    public ListItemModel() {}

    public ListItemModel(String listNameKey, String listName, String itemName, String itemCategory, Boolean purchased, int quantity, int listPosition, int price) {
        this.listNameKey = listNameKey;
        this.listName = listName;
        this.itemName = itemName;
        this.itemCategory = itemCategory;
        this.purchased = purchased;
        this.quantity = quantity;
        this.listPosition = listPosition;
        this.price = price;
    }


    public String getListNameKey() {
        return listNameKey;
    }
    public void setListNameKey(String listNameKey) {
        this.listNameKey = listNameKey;
    }

    public String getListName() {
        return listName;
    }
    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getItemName() {
        return itemName;
    }
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemCategory() {
        return itemCategory;
    }
    public void setItemCategory(String itemCategory) {
        this.itemCategory = itemCategory;
    }

    public Boolean getPurchased() {
        return purchased;
    }
    public void setPurchased(Boolean purchased) {
        this.purchased = purchased;
    }

    public int getQuantity() {
        return quantity;
    }
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getListPosition() {
        return listPosition;
    }
    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public int getPrice() {
        return price;
    }
    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ListItemModel) {
            ListItemModel n = (ListItemModel) o;

            // Only category and name are compared, so the same product is still equal with a
            // different quantity, price, purchase state or list. For example, contains finds
            // "Milk" in "Dairy" whatever its quantity.
            if (n.getItemCategory().equals(this.getItemCategory()) && n.getItemName().equals(this.getItemName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal items share a hash code.
        return 31 * itemCategory.hashCode() + itemName.hashCode();
    }

    protected ListItemModel(Parcel in) {
        listNameKey = in.readString();
        listName = in.readString();
        itemName = in.readString();
        itemCategory = in.readString();
        byte tmpPurchased = in.readByte();
        // Byte 0 maps back to null, 1 to true, and any other value to false, which reverses the
        // encoding in writeToParcel.
        purchased = tmpPurchased == 0 ? null : tmpPurchased == 1;
        quantity = in.readInt();
        listPosition = in.readInt();
        price = in.readInt();
    }

    public static final Creator<ListItemModel> CREATOR = new Creator<ListItemModel>() {
        @Override
        public ListItemModel createFromParcel(Parcel in) {
            return new ListItemModel(in);
        }

        @Override
        public ListItemModel[] newArray(int size) {
            return new ListItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly, because parcel data carries
        // no field names.
        dest.writeString(listNameKey);
        dest.writeString(listName);
        dest.writeString(itemName);
        dest.writeString(itemCategory);
        // Encodes the three states as 0 for null, 1 for true and 2 for false, so null survives the
        // round trip.
        dest.writeByte((byte) (purchased == null ? 0 : purchased ? 1 : 2));
        dest.writeInt(quantity);
        dest.writeInt(listPosition);
        dest.writeInt(price);
    }

    @Override
    public int compareTo(@NonNull ListItemModel o) {
        // Boolean ordering puts false before true, so sorting moves unpurchased items ahead of
        // purchased ones.
        return Boolean.compare(this.purchased, o.purchased);
    }

    @Override
    public String toString() {
        // Only the name is returned, so anything that renders items through toString shows just
        // the item name.
        return itemName;
    }
}
