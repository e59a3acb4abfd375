package com.quaverex.chowdhury.myreceipt.models;

/**
 * One saved receipt: its row id, date (yyyy-MM-dd), shop, amount and the file name of its picture
 * ("" when it has none).
 */
public class DataModel {
    /**
     * All fields are strings as read from the cursor, the id included.
     */
    private String id, date, shop, amount, receipt;

    /**
     * Argument order matches the column order of DataAdapter's query.
     */
    public DataModel(String id, String date, String shop, String amount, String receipt) {
        this.id = id;
        this.date = date;
        this.shop = shop;
        this.amount = amount;
        this.receipt = receipt;
    }

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getShop() {
        return shop;
    }

    public String getAmount() {
        return amount;
    }

    public String getReceipt() {
        return receipt;
    }
}
