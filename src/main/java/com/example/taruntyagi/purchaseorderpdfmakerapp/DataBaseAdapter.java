/*
 * Writes purchase-order item rows into the "user" table of the database managed by
 * DatabaseOpenHelper. Callers construct it, call open to obtain a writable database, call
 * insertItem as needed and finish with close.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DataBaseAdapter {


    /**
     * Column names must match those created in DatabaseOpenHelper.onCreate, or inserts fail.
     */
    public static final String KEY_PRODUCTCODE = "productcode";
    public static final String KEY_ITEMDESCRIPTION = "itemdescription";
    public static final String KEY_QUANTITY = "quantity";
    public static final String KEY_UNITPRICE = "unitprice";
    public static final String KEY_ITEM="item";

    DatabaseOpenHelper dbhelper;

    SQLiteDatabase database;

    long rowId;

    public DataBaseAdapter(Context context) {

        dbhelper = new DatabaseOpenHelper(context);
    }

    /**
     * Must run before insertItem or close, because database stays null until this assigns it.
     */
    public void open(){
        database = dbhelper.getWritableDatabase();

    }

    // ---insert data to the user table---

    public long insertItem( String productcode,String itemdescription,int quantity,float unitprice) {


        // Returns the new row id, or -1 if SQLite rejects the row. If an exception is thrown
        // instead, such as when open was never called, it returns 0.
        try{
            ContentValues initialValues = new ContentValues();

            initialValues.put(KEY_PRODUCTCODE, productcode);
            initialValues.put(KEY_ITEMDESCRIPTION, itemdescription);
            initialValues.put(KEY_QUANTITY, quantity);
            initialValues.put(KEY_UNITPRICE, unitprice);


            return database.insert(DatabaseOpenHelper.TABLE_NAME, null, initialValues);
        }
        catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    public void close() {

        database.close();
    }




}
