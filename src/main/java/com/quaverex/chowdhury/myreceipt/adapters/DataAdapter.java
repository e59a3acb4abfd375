/*
 * Wraps one SQLite table of receipts: callers construct it, call open, run inserts or queries,
 * then call close. open stores the writable database in mDb, which every query method uses, so
 * those methods need open to have run first. The list queries all go through query, which orders
 * rows by their date text; getTotal sums the amounts in SQL.
 */
package com.quaverex.chowdhury.myreceipt.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quaverex.chowdhury.myreceipt.models.DataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The receipts store. Dates are yyyy-MM-dd strings, so a range is a plain string comparison.
 */
public class DataAdapter {
    private static final String TABLE = "receipts";

    private final DbHelper mHelper;
    /**
     * Null until open runs; close closes the helper's database but leaves this reference set.
     */
    private SQLiteDatabase mDb;

    public DataAdapter(Context context) {
        mHelper = new DbHelper(context);
    }

    public void open() {
        mDb = mHelper.getWritableDatabase();
    }

    public void close() {
        mHelper.close();
    }

    public long insertData(String date, String shop, String amount, String receipt) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("shop", shop);
        values.put("amount", amount);
        values.put("receipt", receipt);
        // Returns the new row id, or -1 if SQLite refuses the insert.
        return mDb.insert(TABLE, null, values);
    }

    public List<DataModel> getAllData() {
        return query(null, null);
    }

    /** The receipts dated from fromDate to toDate, both included. */
    public List<DataModel> getAllReportDataInObject(String fromDate, String toDate) {
        return query("date BETWEEN ? AND ?", new String[]{fromDate, toDate});
    }

    /** The sum of the amounts of the receipts from fromDate to toDate, both included. */
    public String getTotal(String fromDate, String toDate) {
        // amount is a TEXT column; SQLite's SUM reads text that looks like a number as a number,
        // so "12.50" and "3" add up to 15.5.
        Cursor cursor = mDb.rawQuery("SELECT SUM(amount) FROM " + TABLE + " WHERE date BETWEEN ? AND ?",
                new String[]{fromDate, toDate});
        // An aggregate query returns exactly one row, so moveToFirst always has a row; when
        // nothing matches, SUM gives NULL.
        cursor.moveToFirst();
        // Two decimals with a '.' in every locale, so 15.5 becomes "15.50".
        String total = String.format(Locale.US, "%.2f", cursor.getDouble(0));
        cursor.close();
        return total;
    }

    public int deleteRecord(int id) {
        // Returns how many rows were deleted, 0 when no row has that id.
        return mDb.delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
    }

    private List<DataModel> query(String selection, String[] selectionArgs) {
        List<DataModel> list = new ArrayList<>();
        // Ascending date text, which for yyyy-MM-dd is oldest first; the column order matches the
        // DataModel constructor's argument order.
        Cursor cursor = mDb.query(TABLE, new String[]{"_id", "date", "shop", "amount", "receipt"},
                selection, selectionArgs, null, null, "date");
        while (cursor.moveToNext()) {
            list.add(new DataModel(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        return list;
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, "myreceipt.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file is first created; every column except _id is TEXT,
            // amount included.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, shop TEXT,"
                    + " amount TEXT, receipt TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
